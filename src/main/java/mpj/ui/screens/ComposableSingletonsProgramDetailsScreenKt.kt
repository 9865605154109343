/*
 * Holds one shared composable lambda that shows ProgramDetailsScreenContent with fixed sample text
 * and a no-op name callback.
 */
package mpj.ui.screens

import androidx.compose.runtime.Composable

internal object ComposableSingletonsProgramDetailsScreenKt {
    private val `content-long`: @Composable () -> Unit = {
        ProgramDetailsScreenContent(
            "Lorem Ipsum",
            "Dolor Sit Amet",
            "Consectetur",
            true, onProgramNameChanged = {}
        )
    }
    /**
     * Each read returns the same stored lambda instance.
     */
    val content: @Composable () -> Unit
        get() = `content-long`
}
