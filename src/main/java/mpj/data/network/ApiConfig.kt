package mpj.data.network

/**
 * Backend endpoints and client credentials shared by the network layer. The system properties
 * mpj.identity.url, mpj.api.url, mpj.dispatcher.url and mpj.signaling.url, when set, replace the
 * built-in hosts (e.g. with the local stand-in server).
 */
object ApiConfig {
    const val isDebug: Boolean = false
    const val placeholder: String = ""

    @JvmField val rendezvousUrl = System.getProperty("mpj.api.url", "https://api.backend.example/") + "features/rendezvous"

    @JvmField val fittingStateUrl = System.getProperty("mpj.api.url", "https://api.backend.example/") + "features/fitting-processing/fittingstate"

    const val m2mClientId: String = "YOUR_M2M_CLIENT_ID"

    @JvmField val tokenUrl = System.getProperty("mpj.identity.url", "https://identity.backend.example/") + "connect/token"

    @JvmField val identityBaseUrl: String = System.getProperty("mpj.identity.url", "https://identity.backend.example/")

    @JvmField val baseUrl: String = System.getProperty("mpj.api.url", "https://api.backend.example/")

    @JvmField val signalingUrl: String = System.getProperty("mpj.signaling.url", "https://signaling-liveswitch.backend.example")

    @JvmField val dispatcherUrl: String = System.getProperty("mpj.dispatcher.url", "https://dispatcher.backend.example")

    const val appId = "YOUR_APP_ID"

    /**
     * OAuth 2.0 client credentials grant, the token request sent to tokenUrl.
     */
    const val grantType = "client_credentials"

    const val clientSecret = "YOUR_CLIENT_SECRET"
}
