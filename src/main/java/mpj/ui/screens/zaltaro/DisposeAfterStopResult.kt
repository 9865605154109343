package mpj.ui.screens.zaltaro

import mpj.sdk.api.common.awaitStopResult
import zaltaro.state.RemoteSessionController

/**
 * Waits for stop completion and disposes session resources.
 *
 * @param session Active remote-support session.
 * @return `Unit` after disposal completes.
 */
internal suspend fun disposeAfterStopResult(session: RemoteSessionController) {
    session.awaitStopResult()
    // Disposal waits for the stop result, so resources are not released mid-stop.
    session.dispose()
}
