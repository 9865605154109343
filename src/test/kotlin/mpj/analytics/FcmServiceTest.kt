package mpj.analytics

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import bi.IncomingCallNotifier
import ci.TokenRegistrar
import com.google.firebase.messaging.FirebaseMessagingService
import mpj.network.models.FcmModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val registered = mutableListOf<FcmModel>()
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    private fun deliver(intent: Intent) {
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.platform = IncomingCallNotifier(context)
        service.tokenHandler = TokenRegistrar({ "token-1" }) { registered += it }
        service.onStartCommand(intent, 0, 1)
    }

    private fun message(vararg extras: Pair<String, String>) = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).apply {
        extras.forEach { (key, value) -> putExtra(key, value) }
    }

    @Test
    fun incomingCallMessageRaisesTheCallNotification() {
        deliver(message("type" to "incomingCall", "from" to "sender"))
        val notification = notifications.getNotification(5)
        assertNotNull(notification)
        assertEquals(IncomingCallNotifier.CHANNEL_ID, notification.channelId)
    }

    @Test
    fun otherMessagesAndSystemKeysRaiseNothing() {
        deliver(message("type" to "survey"))
        deliver(message("google.type" to "incomingCall"))
        assertNull(notifications.getNotification(5))
    }

    @Test
    fun newTokenIsRegistered() {
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-1"))
        assertEquals(listOf(FcmModel("token-1")), registered)
    }
}
