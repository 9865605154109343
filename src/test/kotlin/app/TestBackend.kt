package app

import datalake.DataLakeFixture
import standin.BackendStandIn
import javax.net.ssl.HttpsURLConnection
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test scope only: every test's PediatricApp builds the app's data lake (DataLakeModule), and the
 * data lake's internals keep the first configuration they are used with for the whole JVM. So the
 * app's data lake, identity and API servers are pointed at the same backend stand-in as the data lake
 * tests' (DataLakeFixture.server), set before each application is created (the property names are
 * the ones DataLakeModule, BackendModule and ApiConfig read). The remote support SDK's rendezvous
 * requests (HTTPS only, SdkModule) go to the stand-in's TLS side, whose certificate HTTPS connections trust.
 * Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
class TestBackend : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        System.setProperty("mpj.identity.url", "${DataLakeFixture.server.url}/")
        System.setProperty("mpj.dispatcher.url", "${DataLakeFixture.server.url}/")
        System.setProperty("mpj.rendezvous.url", "${DataLakeFixture.server.httpsUrl}/features/rendezvous")
        HttpsURLConnection.setDefaultSSLSocketFactory(BackendStandIn.tls.socketFactory)
        System.setProperty("mpj.api.url", "${DataLakeFixture.server.url}/") // device images for customising
    }
}
