package mpj.data.network

/**
 * Backend endpoints and client credentials shared by the network layer.
 */
object ApiConfig {
    const val isDebug: Boolean = false
    const val placeholder: String = ""

    const val rendezvousUrl = "https://api.backend.example/features/rendezvous"

    const val fittingStateUrl = "https://api.backend.example/features/fitting-processing/fittingstate"

    const val m2mClientId: String = "YOUR_M2M_CLIENT_ID"

    const val tokenUrl = "https://identity.backend.example/connect/token"

    const val identityBaseUrl = "https://identity.backend.example/"

    const val baseUrl = "https://api.backend.example/"

    const val signalingUrl = "https://signaling-liveswitch.backend.example"

    const val dispatcherUrl = "https://dispatcher.backend.example"

    const val appId = "YOUR_APP_ID"

    /**
     * OAuth 2.0 client credentials grant, the token request sent to tokenUrl.
     */
    const val grantType = "client_credentials"

    const val clientSecret = "YOUR_CLIENT_SECRET"
}
