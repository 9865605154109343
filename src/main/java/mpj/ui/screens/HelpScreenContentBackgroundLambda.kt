package mpj.ui.screens

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mpj.domain.customization.CustomBackground
import mpj.ui.compose.AppColors
import mpj.ui.compose.screen.ScreenWithBackground
import mpj.ui.model.MultiGuideModel
import mpj.ui.screens.help.HelpScreenState

/** Draws the custom background of the help screen with the scaffold on top of it. */
internal fun helpScreenContentBackground(
    modifier: Modifier,
    background: CustomBackground,
    scaffoldState: ScaffoldState,
    onBack: () -> Unit,
    openAppSettings: () -> Unit,
    openSystemInfo: () -> Unit,
    state: HelpScreenState,
    openZaltaRo: () -> Unit,
    openMultiGuide: (MultiGuideModel) -> Unit,
    openEmailClient: () -> Unit,
    openProgramAInstructions: () -> Unit,
    openProgramBInstructions: () -> Unit,
    openProgramCInstructions: () -> Unit,
    openProgramDInstructions: () -> Unit,
): @Composable () -> Unit = {
    ScreenWithBackground(
        modifier,
        AppColors.screenBackground,
        { HelpScreenBackground(background) },
        helpScreenContentScaffold(
            scaffoldState = scaffoldState,
            onBack = onBack,
            openAppSettings = openAppSettings,
            openSystemInfo = openSystemInfo,
            state = state,
            openZaltaRo = openZaltaRo,
            openMultiGuide = openMultiGuide,
            openEmailClient = openEmailClient,
            openProgramAInstructions = openProgramAInstructions,
            openProgramBInstructions = openProgramBInstructions,
            openProgramCInstructions = openProgramCInstructions,
            openProgramDInstructions = openProgramDInstructions,
        )
    )
}
