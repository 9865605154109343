/*
 * Keeps one shared composable lambda that renders OnboardingThemeSelectionScreen with four empty
 * callbacks and a null fifth argument, using the same skip-or-draw check with optional trace
 * markers.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object `ComposableSingletons$OnboardingThemeSelectionScreenKt` {

    @Suppress("UNCHECKED_CAST")
    val lambda1: (Composer, Int) -> Unit = composableLambdaInstance(
        1061609082, false,
        { composer: Composer, changed: Int ->
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.skipping) {
                // When skipped, the group's earlier output stays in place and the screen is not
                // called.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1061609082, changed, -1,
                        "mpj.ui.screens.onboarding.welcome.ComposableSingletons\$OnboardingThemeSelectionScreenKt.lambda-1.<anonymous> (OnboardingThemeSelectionScreen.kt:75)"
                    )
                }
                // Each callback is an empty lambda, so actions routed through these callbacks have
                // no effect outside the screen.
                OnboardingThemeSelectionScreen({}, {}, {}, {}, null, composer, 3510, 16)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit
}
