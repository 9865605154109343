/*
 * Keeps one composable lambda, created once, that draws OnboardingAppInstructionsScreen.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.runtime.Composable

/** Singleton wrapper cluster for OnboardingAppInstructionsScreenKt. */
internal object OnboardingAppInstructionsScreenSingletons {
    /**
     * Both click callbacks are empty, so taps here do nothing.
     */
    val instructionsLambda: @Composable () -> Unit = {
        OnboardingAppInstructionsScreen(
            onNavIconClick = {},
            onLetsStartClick = {},
        )
    }
}
