package app

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test scope only: Compose dispatches its main-thread work through one process-wide AndroidUiDispatcher,
 * which posts a message to the main looper once and waits for it. Robolectric empties the main looper
 * between tests, so a message the previous test left pending is lost and the dispatcher would wait for ever
 * (the next test's screens never recompose). Its work still queued runs at its next dispatch.
 * Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
class FreshCompose : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Only once an earlier test has made it: the first test makes it on its own main looper.
        val made = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!made.isInitialized()) return
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
    }
}
