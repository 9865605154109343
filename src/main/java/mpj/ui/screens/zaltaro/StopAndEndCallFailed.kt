package mpj.ui.screens.zaltaro

import kotlinx.coroutines.flow.update
import mpj.sdk.api.common.awaitStopResult
import zaltaro.state.RemoteSessionController

/**
 * Waits for the stop outcome and then navigates up once the failed call was confirmed.
 *
 * @param session Active remote-support session.
 * @return `Unit` after the navigation state is published.
 */
internal suspend fun ZaltaRoCallViewModel.stopAndEndCallFailed(
    session: RemoteSessionController
) {
    // The state is published only after the stop result arrives, so navigation never starts while
    // stopping.
    session.awaitStopResult()
    // Clearing the dialog and setting the direction in one update avoids a dialog over navigation.
    mutableState.update {
        it.copy(
            alertDialog       = null,
            navDirection      = RsNavDirection.UP
        )
    }
}
