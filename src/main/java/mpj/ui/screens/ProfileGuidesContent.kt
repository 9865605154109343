/*
 * Picks which guide page to compose from the profile screen state: either the parental-control
 * first-entry guide or the PIN-code prompt. Each page is wired to the callbacks given at
 * construction. The class is itself a composable lambda with a j_2 receiver, so it can be passed
 * wherever such content is expected.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Composable
import app.guide.AskPinCodeModel
import app.guide.AskPinCodeScreen
import app.guide.ParentalControlFtuGuide
import mpj.ui.model.MultiGuideModel
import mpj.ui.compose.multiGuideModelPage
import mpj.ui.screens.parentalcontrol.AskPinCodeSingleGuidePage
import mpj.ui.screens.profile.ProfileScreenState

class ProfileGuidesContent(
    private val state: ProfileScreenState,
    private val onParental: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onForgotPinCode: () -> Unit,
    private val onBack: () -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable j_2.() -> Unit {
    @Composable
    override fun invoke(p1: j_2) {
        // The PIN model is rebuilt from state.pinCode on each recomposition, and any other guide
        // value composes nothing.
        when (state.guide) {
            is ParentalControlFtuGuide -> multiGuideModelPage(
                MultiGuideModel.PARENTAL_CONTROL_FIRST_ENTER,
                onParental
            )

            is AskPinCodeScreen -> AskPinCodeSingleGuidePage(
                AskPinCodeModel(state.pinCode),
                onConfirm,
                onForgotPinCode = onForgotPinCode,
                onBack = onBack,
                onDismiss = onDismiss,
            )

            else -> Unit
        }
    }
}
