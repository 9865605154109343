/*
 * Runs a four-step parental-control setup in its own navigation graph: an intro screen, PIN entry,
 * a backup question and a confirmation screen. Each step reports user actions to the caller's
 * callbacks and then moves the local back stack itself, so the caller hears events but does not
 * drive navigation. The PIN typed so far is kept at flow level rather than inside a destination.
 */
package mpj.ui.screens.onboarding.parentalcontrol

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import mpj.ui.compose.rememberMutableStateOf
import mpj.ui.compose.navigation.AnimatedNavHost

@Composable
fun ParentalControlActivationFlow(
    onMoreInfoClick: () -> Unit,
    onActivateClick: () -> Unit,
    onSkipActivationClick: () -> Unit,
    onPinCodeChanged: (String) -> Unit,
    onBackupAnswerChanged: (String, String) -> Unit,
    onActivationCompleteClick: () -> Unit,
    onActivationComplete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered per composition, so the flow's back stack belongs to it alone and restarts if
    // this composable leaves composition.
    val navController = rememberNavController()
    // Held outside the PIN destination, so returning from the backup question shows the PIN
    // already entered.
    val pinCode = rememberMutableStateOf("")

    AnimatedNavHost(
        navController = navController,
        startDestination = "Onboarding.ParentalControl.main",
        modifier = modifier
    ) {
        // The caller is notified before the flow moves to PIN entry.
        composable("Onboarding.ParentalControl.main") {
            FtuParentalControlMainScreen(
                onMoreInfoClick = onMoreInfoClick,
                onActivateClick = {
                    onActivateClick()
                    navController.navigate("Onboarding.ParentalControl.pin_code")
                },
                onSkipClick = onSkipActivationClick
            )
        }
        composable("Onboarding.ParentalControl.pin_code") {
            FtuParentalControlPinCodeScreen(
                pinCode = pinCode.value,
                onBackPressed = { navController.popBackStack() },
                onPinCodeChanged = {
                    onPinCodeChanged(it)
                    pinCode.value = it
                },
                onContinueClick = {
                    navController.navigate("Onboarding.ParentalControl.backup_question")
                }
            )
        }
        // The answer is reported before the completion callback, and only then does the flow show
        // the confirmation.
        composable("Onboarding.ParentalControl.backup_question") {
            FtuParentalControlBackupQuestionScreen(
                onBackPressed = { navController.popBackStack() },
                onContinueClick = { question, answer ->
                    onBackupAnswerChanged(question, answer)
                    onActivationComplete()
                    navController.navigate("Onboarding.ParentalControl.activated")
                }
            )
        }
        // This screen only reports the click; no navigation happens here.
        composable("Onboarding.ParentalControl.activated") {
            FtuParentalControlActivatedScreen(
                onActivationCompleteClick = onActivationCompleteClick
            )
        }
    }
}
