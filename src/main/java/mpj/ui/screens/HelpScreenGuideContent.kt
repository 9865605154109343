/*
 * Picks the page to draw from the help state's current guide and hands each page only the
 * callbacks it uses. The pin-code page is the only one that receives onNext, onForgotPin and
 * onZaltaRo.
 */
package mpj.ui.screens

import androidx.compose.runtime.Composable
import app.guide.AskPinCodeModel
import app.guide.AskPinCodeScreen
import app.guide.HowToStreamKey
import app.guide.MultiGuideScreen
import app.guide.WearingTimeGuideScreen
import mpj.ui.compose.HowToStreamGuide
import mpj.ui.compose.MultiGuideModelPage
import mpj.ui.compose.WearingTimeGuide
import mpj.ui.screens.help.HelpScreenState
import mpj.ui.screens.parentalcontrol.AskPinCodeSingleGuidePage

/**
 * The guide the help screen shows over itself. A null guide draws nothing.
 */
@Composable
internal fun HelpScreenGuideContent(
    state: HelpScreenState,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onForgotPin: () -> Unit,
    onZaltaRo: () -> Unit,
) {
    // Guide types not listed below fall to the else branch and draw nothing. The pin page's model
    // is built anew from state.pinCode each time this runs.
    state.screen?.let { guide ->
        when (guide) {
            is MultiGuideScreen -> MultiGuideModelPage(guide.model, onBack)
            is AskPinCodeScreen -> AskPinCodeSingleGuidePage(
                AskPinCodeModel(state.pinCode),
                onBack,
                onButtonClick = onNext,
                onForgotPinClick = onForgotPin,
                onWrongPinCodeEntered = onZaltaRo,
            )
            // Matched by equality with this single value, unlike the type checks on the other
            // branches.
            HowToStreamKey -> HowToStreamGuide(onBack)
            is WearingTimeGuideScreen -> WearingTimeGuide(onBack, guide.model)
            else -> Unit
        }
    }
}
