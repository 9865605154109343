/*
 * Implements LocalStorage by posting and cancelling Android notifications for battery warnings,
 * monitoring messages, a settings reminder and remote support, and also builds a remote-control
 * notification for callers. Construction registers four channels and prebuilds one
 * NotificationCompat builder per channel. Each show method builds from its builder and notifies
 * under a fixed id from the companion, and each hide method cancels that id. The battery methods
 * turn a level, optionally with a side, into a string and reuse the monitoring path. Because of
 * this, battery and monitoring messages replace one another in a single notification.
 */
package app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Builder
import androidx.core.content.getSystemService
import mpj.domain.battery.BatteryLevel
import mpj.domain.msdk.common.Side
import mpj.ui.AppResources
import notifications.LocalStorage

class AndroidNotificationsRepository(
    appContext: Context,
) : LocalStorage {

    private val context: Context = appContext

    /**
     * requireNotNull makes construction fail at once with IllegalArgumentException if the system
     * service is unavailable.
     */
    private val notificationManager: NotificationManager =
        requireNotNull(appContext.getSystemService<NotificationManager>())

    /**
     * Never posted by this class; buildRemoteControlNotification returns its output. Tapping it
     * opens MainActivity through an immutable PendingIntent whose request code equals
     * REMOTE_CONTROL_NOTIFICATION_ID.
     */
    private val remoteControlBuilder: Builder =
        Builder(appContext, REMOTE_CONTROL_CHANNEL_ID)
            .setContentTitle(appContext.getString(AppResources.Strings.remote_control_notification))
            .setContentText(appContext.getString(AppResources.Strings.remote_control_notification))
            .setSmallIcon(AppResources.Drawables.ic_notification)
            .setAutoCancel(true)
            .setNumber(0)
            .setShowWhen(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    appContext,
                    REMOTE_CONTROL_NOTIFICATION_ID,
                    Intent(
                        appContext,
                        MainActivity::class.java,
                    ),
                    PendingIntent.FLAG_IMMUTABLE,
                ),
            )

    /**
     * No content is set here. showMonitoringNotification writes text and style into this same
     * builder on every call, so the builder keeps the last message it was given.
     */
    private val monitoringBuilder: Builder =
        Builder(appContext, MONITORING_CHANNEL_ID)
            .apply {
                setSmallIcon(AppResources.Drawables.ic_notification)
                // remove the notification after a user taps on it
                setAutoCancel(true)
                // Re-posting under MONITORING_NOTIFICATION_ID updates the visible notification
                // without alerting the user again.
                setOnlyAlertOnce(true)
                setNumber(0)
                setPriority(NotificationCompat.PRIORITY_MAX)
            }

    /**
     * Tapping opens MainActivity with FROM_ADJUST_SETTINGS_WARNING_EXTRA set to true in the
     * intent, using request code 0.
     */
    private val adjustSettingsBuilder: Builder =
        Builder(appContext, ADJUST_SETTINGS_CHANNEL_ID)
            .setContentTitle(appContext.getString(AppResources.Strings.adjust_settings_notification_title))
            .setSmallIcon(AppResources.Drawables.ic_notification)
            .setAutoCancel(true)
            .setNumber(0)
            .setContentIntent(
                PendingIntent.getActivity(
                    appContext,
                    0,
                    Intent(
                        appContext,
                        MainActivity::class.java,
                    )
                        .putExtra(FROM_ADJUST_SETTINGS_WARNING_EXTRA, true),
                    PendingIntent.FLAG_IMMUTABLE,
                ),
            )
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    appContext.getString(
                        AppResources.Strings.adjust_settings_notification_text,
                    ),
                ),
            )
            .setContentText(appContext.getString(AppResources.Strings.adjust_settings_notification_text))

    /**
     * Not auto-cancelled, so it stays until setZaltaRoNotificationVisible(false) cancels it.
     */
    private val supportBuilder: Builder =
        Builder(appContext, SUPPORT_CHANNEL_ID)
            .setContentTitle(appContext.getString(AppResources.Strings.remote_support_notification_title))
            .setSmallIcon(AppResources.Drawables.ic_notification)
            .setAutoCancel(false)
            .setNumber(0)
            .setContentIntent(
                PendingIntent.getActivity(
                    appContext,
                    SUPPORT_NOTIFICATION_ID,
                    Intent(
                        appContext,
                        MainActivity::class.java,
                    ),
                    PendingIntent.FLAG_IMMUTABLE,
                ),
            )
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    appContext.getString(
                        AppResources.Strings.remote_support_notification_text,
                    ),
                ),
            )
            .setContentText(appContext.getString(AppResources.Strings.remote_support_notification_text))

    init {
        // Channels are created for each new instance. Creating a channel whose id already exists
        // does not reset the user's settings for that channel. The remote-control channel gets
        // importance value 3, and the other three get 4.
        val notificationChannels = listOf<NotificationChannel>(
            NotificationChannel(REMOTE_CONTROL_CHANNEL_ID, "Remote Control", 3).apply {
                setShowBadge(false)
                enableVibration(false)
            },
            NotificationChannel(MONITORING_CHANNEL_ID, "Monitoring", 4).apply {
                setShowBadge(false)
            },
            NotificationChannel(ADJUST_SETTINGS_CHANNEL_ID, "Adjust settings", 4).apply {
                setShowBadge(false)
            },
            NotificationChannel(SUPPORT_CHANNEL_ID, "Remote Support", 4).apply {
                setShowBadge(false)
            },
        )
        for (channel in notificationChannels) {
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun hideAdjustSettingsNotification() {
        notificationManager.cancel(ADJUST_SETTINGS_NOTIFICATION_ID)
    }

    override fun showBatteryLevelNotification(level: BatteryLevel) {
        // Only LOW and VERY_LOW produce a notification. Any other level returns early and neither
        // posts nor cancels anything.
        val message: String = when (level) {
            BatteryLevel.LOW ->
                context.getString(AppResources.Strings.battery_low)

            BatteryLevel.VERY_LOW ->
                context.getString(AppResources.Strings.battery_very_low)

            else -> return
        }
        showMonitoringNotification(message)
    }

    override fun setZaltaRoNotificationVisible(show: Boolean) {
        if (show) {
            notificationManager.notify(SUPPORT_NOTIFICATION_ID, supportBuilder.build())
        } else if (!show) {
            notificationManager.cancel(SUPPORT_NOTIFICATION_ID)
        }
    }

    /**
     * The same text is used for the collapsed line and for the expanded BigTextStyle, so long
     * messages can be read in full when expanded.
     */
    override fun showMonitoringNotification(contentText: String) {
        notificationManager.notify(
            MONITORING_NOTIFICATION_ID,
            monitoringBuilder
                .setContentText(contentText)
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(contentText),
                )
                .build(),
        )
    }

    override fun showAdjustSettingsNotification() {
        val notification = adjustSettingsBuilder.build()
        notificationManager.notify(ADJUST_SETTINGS_NOTIFICATION_ID, notification)
    }

    override fun hideMonitoringNotification() {
        notificationManager.cancel(MONITORING_NOTIFICATION_ID)
    }

    override fun showSideBatteryLevelNotification(side: Side, level: BatteryLevel) {
        // an unmatched combination resolves to no resource, so nothing is shown
        val message = runCatching {
            when {
                side == Side.LEFT && level == BatteryLevel.VERY_LOW ->
                    AppResources.Strings.left_battery_very_low

                side == Side.LEFT && level == BatteryLevel.LOW ->
                    AppResources.Strings.left_battery_low

                side == Side.RIGHT && level == BatteryLevel.VERY_LOW ->
                    AppResources.Strings.right_battery_very_low

                side == Side.RIGHT && level == BatteryLevel.LOW ->
                    AppResources.Strings.right_battery_low

                else -> 0
            }.let { context.getString(it) }
        }.getOrNull()
        if (message != null) {
            showMonitoringNotification(message)
        }
    }

    /**
     * Removes every notification this app has posted, including the support one that is not
     * auto-cancelled.
     */
    override fun cancelAllNotifications() {
        notificationManager.cancelAll()
    }

    /**
     * Builds a fresh Notification from the shared remote-control builder on each call; nothing is
     * posted here.
     */
    fun buildRemoteControlNotification(): Notification {
        return remoteControlBuilder.build()
    }

    /**
     * Posting with an id replaces any earlier notification with that id, so at most one
     * notification of each kind is visible. The channel ids must stay unchanged, because a new id
     * would create a separate channel.
     */
    companion object {
        const val REMOTE_CONTROL_NOTIFICATION_ID = 1
        const val MONITORING_NOTIFICATION_ID = 2
        const val ADJUST_SETTINGS_NOTIFICATION_ID = 3
        const val SUPPORT_NOTIFICATION_ID = 4
        const val REMOTE_CONTROL_CHANNEL_ID = "eb35a2c0-57a6-4096-8986-33f4f24ed465"
        const val MONITORING_CHANNEL_ID = "6d456bbb-4d1f-4d32-91b9-e9e59bec5c5c"
        const val ADJUST_SETTINGS_CHANNEL_ID = "94069cb8-c416-4bda-b2de-9f709c97cbf7"
        const val SUPPORT_CHANNEL_ID = "bb22d0d2-a9e7-4934-90f1-a10df6d5b181"

        const val FROM_ADJUST_SETTINGS_WARNING_EXTRA = "from_adjust_settings_warning"
    }
}
