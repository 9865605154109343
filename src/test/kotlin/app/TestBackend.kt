package app

import datalake.DataLakeFixture
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test scope only: every test's PediatricApp builds the app's data lake (DataLakeModule), and the
 * data lake's internals keep the first configuration they are used with for the whole JVM. So the
 * app's data lake, identity and API servers are pointed at the same backend stand-in as the data lake
 * tests' (DataLakeFixture.server), set before each application is created (the property names are
 * the ones DataLakeModule, BackendModule and ApiConfig read).
 * Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
class TestBackend : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        System.setProperty("mpj.identity.url", "${DataLakeFixture.server.url}/")
        System.setProperty("mpj.dispatcher.url", "${DataLakeFixture.server.url}/")
        System.setProperty("mpj.api.url", "${DataLakeFixture.server.url}/") // device images for customising
    }
}
