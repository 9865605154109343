/*
 * Runs the onboarding sequence as a navigation graph: a splash route, then welcome, theme
 * selection and guide screens, a privacy notice, parental consent, help-us-improve and an FDA
 * agreement route. Some screens move on by calling the shared controller directly. Others, such as
 * the privacy notice, hand a navigate function to the caller, which picks the next route. Theme,
 * background, consent and agreement choices go up through callbacks, and the FDA dialog is drawn
 * over the host when the caller sets the flag.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import mpj.domain.customization.CustomBackground
import mpj.ui.theme.Theme
import mpj.ui.compose.navigation.AnimatedNavHost
import mpj.ui.screens.SplashScreen

@Composable
fun OnboardingFlow(
    onPrivacyNoticeAgreeClick: ((String) -> Unit) -> Unit,
    onHelpImproveClick: (Boolean) -> Unit,
    onLetsStartClick: () -> Unit,
    onFdaAgreementProceedClick: () -> Unit,
    onFdaAgreementUrlClick: (String) -> Unit,
    onDialogConfirmButton: ((String) -> Unit) -> Unit,
    onDialogCancelButton: () -> Unit,
    onBackgroundColorSelected: (CustomBackground) -> Unit,
    onThemeSelected: (Theme) -> Unit,
    modifier: Modifier = Modifier,
    isSplashVisible: Boolean = false,
    showFdaDialog: Boolean,
    startDestination: String = "Onboarding.splash"
){
    // Remembered so the same controller and back stack survive recomposition; every route lambda
    // and the FDA dialog share this one instance.
    val navController = rememberNavController()

    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ){
        composable(route = "Onboarding.splash"){
            SplashScreen(
                isLoading = isSplashVisible
            )
        }

        composable(route = "Onboarding.main"){
            WelcomeScreen(
                onDiscoverClick = {
                    navController.navigate("Onboarding.theme_select")
                }
            )
        }

        composable(route = "Onboarding.theme_select"){
            OnboardingThemeSelectionScreen(
                onBackgroundColorChanged = onBackgroundColorSelected,
                onThemeChanged = onThemeSelected,
                onCustomizeClick = {
                    navController.navigate("Onboarding.guide")
                },
                onNavIconClick = navController::navigateUp
            )
        }

        composable(route = "Onboarding.guide"){
            OnboardingAppInstructionsScreen(
                onLetsStartClick = {
                    onLetsStartClick()
                    // Clear the whole back stack so the user cannot return to the intro screens
                    navController.navigate("Onboarding.privacy_notice"){
                        // Popping by the graph id with inclusive also removes the graph's start
                        // entry, so going back cannot reach the splash or welcome routes either.
                        popUpTo(navController.graph.id){
                            inclusive = true
                        }
                    }
                },
                onNavIconClick = navController::navigateUp
            )
        }



        composable(route = "Onboarding.privacy_notice"){
            OnboardingPrivacyNoticeScreen(
                onAgreeClick = {
                    onPrivacyNoticeAgreeClick { navController.navigate(it) }
                }
            )
        }

        composable(route = "Onboarding.parental_consent"){
            ParentalConsentScreen(
                onAgreeClick = { navController.navigate("Onboarding.help_us_improve") },
                onNavIconClick = navController::navigateUp
            )
        }

        // Nothing here navigates away on the choice; moving past this route is left to whatever
        // the caller does in onHelpImproveClick.
        composable(route = "Onboarding.help_us_improve"){
            HelpUsImproveScreen(
                onHelpImproveClick = onHelpImproveClick,
                onBackClick = navController::navigateUp
            )
        }


        // Proceed and link clicks go straight to the caller; only the nav icon moves within the
        // graph from this route.
        composable(route = "Onboarding.fda_agreement"){
            OnboardingFdaAgreementScreen(
                onProceed = onFdaAgreementProceedClick,
                onUrlClick = onFdaAgreementUrlClick,
                onNavIconClick = navController::navigateUp
            )
        }

    }


    // Composed after the host so it draws above the current route, and it is given the same
    // controller the routes use.
    if(showFdaDialog) {
        FdaAlertDialog(
            onCancelButton = onDialogCancelButton,
            onConfirmButton = onDialogConfirmButton,
            navController = navController
        )
    }
}
