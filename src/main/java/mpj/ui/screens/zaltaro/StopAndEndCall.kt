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
    session.awaitStopResult()
    // This differs from the failed-stop variant only in direction; both clear any open dialog.
    mutableState.update {
        it.copy(
            alertDialog       = null,
            navDirection      = RsNavDirection.CALL_ENDED
        )
    }
}
