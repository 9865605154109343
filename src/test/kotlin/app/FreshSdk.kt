package app

import com.galvemex.health.component.service.sync.state.SharedSyncProgressStateManager
import com.galvemex.health.component.service.sync.state.SharedSyncSettingsManager
import com.galvemex.health.db.HealthDatabaseHelper
import com.galvemex.mobilesdk.GalvemexMobile
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test scope only: on a device each process configures the SDK once, when PediatricApp starts.
 * Robolectric keeps one process for many tests and creates a PediatricApp for each, so the SDK the
 * previous test's application configured is disposed before the next application is created.
 * The health component's process-wide singletons (the shared sync settings and progress, bound to the previous
 * test's handler thread, and the database helper's database) are dropped with it.
 * Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
class FreshSdk : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        runCatching { GalvemexMobile.shared }.getOrNull()?.dispose()
        for (shared in listOf(SharedSyncSettingsManager::class.java, SharedSyncProgressStateManager::class.java))
            shared.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        HealthDatabaseHelper::class.java.getDeclaredField("healthDatabase").apply { isAccessible = true }.set(HealthDatabaseHelper, null)
    }
}
