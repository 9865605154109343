/*
 * FcmTestApp does Hilt's work for the service: its generated component hands out a builder whose
 * component injects FcmService with an IncomingCallNotifier and a TokenRegistrar that reads
 * "token-1" and appends each registered FcmModel to the app's list. Each delivery creates a new
 * service through Robolectric and passes one intent to onStartCommand, and notifications are read
 * from the shadow NotificationManager.
 */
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
import org.robolectric.annotation.Config
import android.app.Application
import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/** Plays the app's component: the service component injects the service as the app's graph does. */
class FcmTestApp : Application(), GeneratedComponentManager<Any> {
    val registered = mutableListOf<FcmModel>()
    override fun generatedComponent(): Any = object : ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
        override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
            // The builder ignores the service it is given and returns itself.
            override fun service(service: Service) = this
            override fun build(): ServiceComponent = object : ServiceComponent, FcmServiceComponent, GeneratedComponent {
                override fun injectFcmService(service: FcmService) {
                    service.platform = IncomingCallNotifier(this@FcmTestApp)
                    // The list lives on the application, so registrations from every service
                    // instance in a test collect in one place.
                    service.tokenHandler = TokenRegistrar({ "token-1" }) { registered += it }
                }
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = FcmTestApp::class)
class FcmServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val registered get() = (context as FcmTestApp).registered
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    private fun deliver(intent: Intent) {
        Robolectric.buildService(FcmService::class.java).create().get().onStartCommand(intent, 0, 1)
    }

    /**
     * Each pair becomes a string extra on an ACTION_MESSAGING_EVENT intent.
     */
    private fun message(vararg extras: Pair<String, String>) = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).apply {
        extras.forEach { (key, value) -> putExtra(key, value) }
    }

    @Test
    fun incomingCallMessageRaisesTheCallNotification() {
        deliver(message("type" to "incomingCall", "from" to "sender"))
        // The notification is looked up by id 5 and must be on the IncomingCallNotifier channel.
        val notification = notifications.getNotification(5)
        assertNotNull(notification)
        assertEquals(IncomingCallNotifier.CHANNEL_ID, notification.channelId)
    }

    @Test
    fun otherMessagesAndSystemKeysRaiseNothing() {
        deliver(message("type" to "survey"))
        // A key with the "google." prefix must not count as the message type, and a type other
        // than incomingCall raises nothing either.
        deliver(message("google.type" to "incomingCall"))
        assertNull(notifications.getNotification(5))
    }

    @Test
    fun newTokenIsRegistered() {
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-1"))
        assertEquals(listOf(FcmModel("token-1")), registered)
    }
}
