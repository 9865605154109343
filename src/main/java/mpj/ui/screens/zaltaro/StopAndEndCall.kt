package mpj.ui.screens.zaltaro

import kotlinx.coroutines.flow.update
import mpj.sdk.api.common.awaitStopResult
import zaltaro.state.RemoteSessionController

/**
 * Waits for the stop outcome and shows the normal ended-call UI.
 *
 * @param session Active remote-support session.
 * @return `Unit` after the ended state is published.
 */
internal suspend fun ZaltaRoCallViewModel.stopAndEndCall(
    session: RemoteSessionController
) {
    awaitStopResult(session)
    // This differs from the failed-stop variant only in direction; both clear any open dialog.
    uiState.update {
        it.copy(
            dialogType        = null,
            direction         = RsNavDirection.CALL_ENDED
        )
    }
}
