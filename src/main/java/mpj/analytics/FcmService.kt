/*
 * Firebase messaging service that turns incoming-call data messages into a local notification and
 * re-registers on token refresh. onMessageReceived first makes sure the message has a data map,
 * rebuilding it from the raw bundle when it is absent, then checks the type entry. onNewToken
 * ignores the token value and delegates to the injected handler.
 */
package mpj.analytics

import bi.IncomingCallNotifier
import ci.TokenHandler
import ci.TokenRegistrar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.collection.ArrayMap
import com.google.firebase.messaging.RemoteMessage

@AndroidEntryPoint
class FcmService : HiltFcmServiceBase() {

    @Inject internal lateinit var tokenHandler: TokenHandler
    @Inject internal lateinit var platform: IncomingCallNotifier

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
            // When data is null, only String bundle values under non-system keys are copied; for
            // example type=incomingCall, from=x and a google.sent_time entry yield just type.
            if (remoteMessage.data == null) {
                remoteMessage.data = ArrayMap<String, String>().apply {
                    remoteMessage.bundle.run {
                        for (key in keySet()) {
                            get(key).let { value ->
                                val isSystemKey = key.startsWith("google.")
                                        || key.startsWith("gcm.")
                                        || key == "from"
                                        || key == "message_type"
                                        || key == "collapse_key"
                                if (value is String && !isSystemKey) {
                                    put(key, value)
                                }
                            }
                        }
                    }
                }
            }
            remoteMessage.data["type"].let { type ->
                if (type == "incomingCall") {
                    // The fixed id 5 means a second incoming-call message replaces the earlier
                    // notification instead of stacking.
                    platform.notificationManager.notify(
                        5,
                        platform.notificationBuilder.build()
                    )
                }
            }
    }

    /**
     * The injected TokenHandler must also be a TokenRegistrar, or this cast throws
     * ClassCastException.
     */
    override fun onNewToken(newFcmToken: String) {
        (tokenHandler as TokenRegistrar).register()
    }
}
