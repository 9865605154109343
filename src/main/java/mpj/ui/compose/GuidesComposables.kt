/*
 * Stores six composable lambdas as values. Each one forwards to a single object's composable
 * function, so callers can pass fixed guide content without writing a new lambda. Only
 * contentPaddingLambda takes an argument, the PaddingValues.
 */
package mpj.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object GuidesComposables {
    /**
     * The AnimatedVisibilityScope receiver goes unused, because AnimatedContentLambda.content
     * takes no scope.
     */
    val animatedContentLambda: @Composable AnimatedVisibilityScope.() -> Unit = { AnimatedContentLambda.content() }
    val contentPaddingLambda: @Composable (PaddingValues) -> Unit = { cp -> ContentPaddingLambda.composeContent(cp) }
    val pairingNonRechargeableLambda: @Composable () -> Unit = { PairingNonRechargeableLambda.composeContent() }
    val speechFocusLambda: @Composable () -> Unit = { SpeechFocusLambda.composeContent() }
    val howToUseHearingAidLambda: @Composable () -> Unit = { HowToUseHearingAidLambda.composeContent() }
    val guideContentLambda: @Composable () -> Unit = { GuideContentLambda.composeContent() }
}
