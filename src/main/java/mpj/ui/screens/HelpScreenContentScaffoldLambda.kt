package mpj.ui.screens

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import mpj.ui.model.MultiGuideModel
import mpj.ui.screens.help.HelpScreenState

/** Scaffold of the help screen, transparent so the screen background stays visible. */
internal fun helpScreenContentScaffold(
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
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            HelpScreenTopBar(
                onBack = onBack
            )
        },
        snackbarHost = { SnackbarHost(it) { data -> Snackbar(snackbarData = data) } },
        backgroundColor = Color.Transparent,
        content = helpScreenContentPadding(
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
