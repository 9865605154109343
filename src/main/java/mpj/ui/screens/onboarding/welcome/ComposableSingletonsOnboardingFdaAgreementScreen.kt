/*
 * Keeps one shared composable lambda that renders OnboardingFdaAgreementScreen with three empty
 * callbacks and a null fourth argument, skipping work when recomposition allows and emitting trace
 * markers only while a trace is running.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object `ComposableSingletons$OnboardingFdaAgreementScreenKt` {

    /**
     * Built once when the object initializes, so every caller reuses the same instance under key
     * 236838645.
     */
    @Suppress("UNCHECKED_CAST")
    val lambda1: (Composer, Int) -> Unit = composableLambdaInstance(
        236838645, false,
        { composer: Composer, changed: Int ->
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Start and end sit behind the same check so the trace events stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        236838645, changed, -1,
                        "mpj.ui.screens.onboarding.welcome.ComposableSingletons\$OnboardingFdaAgreementScreenKt.lambda-1.<anonymous> (OnboardingFdaAgreementScreen.kt:95)"
                    )
                }
                OnboardingFdaAgreementScreen({}, {}, {}, null, composer, 438, 8)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit
}
