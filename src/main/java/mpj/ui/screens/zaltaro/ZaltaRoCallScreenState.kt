/*
 * Immutable UI state for the ZaltaRo call screen. It holds call and mute flags, an optional alert
 * dialog, the fitting service state, navigation and finish signals, a pair of levels and the local
 * video view.
 */
package mpj.ui.screens.zaltaro

import hearing.Level
import kotlin.Pair
import mpj.domain.msdk.services.common.ServiceState
import mpj.model.AlertDialogModel
import zaltaro.state.VideoView

/**
 * The defaults describe the screen before anything happens: still looking for an HCP, no call
 * running, fitting stopped, controls disabled, device section collapsed, and both levels null.
 */
data class ZaltaRoCallScreenState(
    val phoneCallRunning: Boolean = false,
    val isLookingForHcp: Boolean = true,
    val isClientVideoMuted: Boolean = false,
    val isClientAudioMuted: Boolean = false,
    val alertDialog: AlertDialogModel? = null,
    val fittingState: ServiceState = ServiceState.STOPPED,
    val isControlEnabled: Boolean = false,
    val isDeviceSectionCollapsed: Boolean = true,
    val navDirection: RsNavDirection? = null,
    val navigateCallEnded: Boolean = false,
    val isFirstScreenLaunch: Boolean = true,
    val finishActivity: Boolean = false,
    val statesPair: Pair<Level?, Level?> = Pair<Level?, Level?>(null, null),
    val localVideoView: VideoView? = null
)
