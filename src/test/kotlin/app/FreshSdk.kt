package app

import com.galvemex.mobilesdk.GalvemexMobile
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test scope only: on a device each process configures the SDK once, when PediatricApp starts.
 * Robolectric keeps one process for many tests and creates a PediatricApp for each, so the SDK the
 * previous test's application configured is disposed before the next application is created.
 * Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
class FreshSdk : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        runCatching { GalvemexMobile.shared }.getOrNull()?.dispose()
    }
}
