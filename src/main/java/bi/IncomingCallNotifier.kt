/*
 * Builds a high-priority call notification once per instance and exposes its builder and the
 * notification manager. The shown code never posts it. The constructor creates the channel first,
 * on Android O and later, and then builds against the same channel id.
 */
package bi

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The notification of an incoming remote support call: high priority on the remote support
 * channel, opening the app's launch screen.
 */
class IncomingCallNotifier @Inject constructor(@ApplicationContext context: Context) {

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val notificationBuilder: NotificationCompat.Builder

    init {
        // Notification channels exist only from Android O. On earlier versions the priority set on
        // the builder applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(mpj.ui.R.string.zaltaro_incoming_call_channel), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // When the package has no launch intent, an empty Intent is used, so the builder still
        // gets a content intent.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        // setAutoCancel removes the notification when it is tapped. FLAG_IMMUTABLE keeps the
        // PendingIntent from being changed by others, and FLAG_UPDATE_CURRENT updates a matching
        // existing one.
        notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.sym_call_incoming)
            .setContentTitle(context.getString(mpj.ui.R.string.zaltaro_incoming_call_title))
            .setContentText(context.getString(mpj.ui.R.string.zaltaro_incoming_call_text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 5, launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
    }

    companion object {
        /**
         * This id links the builder to the channel created in init. Changing it creates a new
         * channel instead of renaming the existing one.
         */
        const val CHANNEL_ID = "remote_support_incoming_call"
    }
}
