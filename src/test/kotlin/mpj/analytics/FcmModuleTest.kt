/*
 * Registers a push token with the backend served by BackendStandIn: identity and API clients point
 * at the server's URL, and the API client takes its bearer token from the identity client's
 * anonymous token. FcmService first gets a new-token intent for "token-2", then the token handler
 * from FcmModule registers. The test polls the server's fcmTokens for up to 5 s and expects
 * exactly that token.
 */
package mpj.analytics

import android.content.Intent
import ci.TokenRegistrar
import com.google.firebase.messaging.FirebaseMessagingService
import mpj.backend.api.ApiServerApiFactory
import mpj.backend.api.ApiServerConfig
import mpj.backend.identity.IdentityServerApiFactory
import mpj.backend.identity.IdentityServerConfig
import mpj.data.EmptyLogger
import mpj.data.network.BackendRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = FcmTestApp::class)
class FcmModuleTest {
    @Test
    fun theTokenTheServiceWasGivenIsRegisteredWithTheBackend() {
        // use closes the server when the block ends, also after a failed assertion.
        BackendStandIn.start().use { server ->
            val identity = IdentityServerApiFactory.create(
                IdentityServerConfig("${server.url}/", "client", "secret", "client_credentials", "test"),
            ) { _, _ -> }
            val backend = BackendRepository(
                identity,
                ApiServerApiFactory.create(ApiServerConfig("${server.url}/", "key", "test"), { _, _ -> }) {
                    identity.getAnonymousToken().accessToken
                },
            )
            Robolectric.buildService(FcmService::class.java).create().get()
                .onStartCommand(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-2"), 0, 1)
            (FcmModule.provideTokenHandler(backend, EmptyLogger()) as TokenRegistrar).register()
            val until = System.currentTimeMillis() + 5_000
            while (server.fcmTokens.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
            assertEquals(listOf("token-2"), server.fcmTokens)
        }
    }
}
