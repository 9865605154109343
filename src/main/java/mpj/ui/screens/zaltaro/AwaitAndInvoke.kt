package mpj.ui.screens.zaltaro

import mpj.sdk.api.common.awaitStopResult
import zaltaro.state.RemoteSessionController

/**
 * Waits for stop and then invokes the provided completion action.
 *
 * @param session Active remote-support session.
 * @param onFinished Callback invoked after stop result is observed.
 * @return `Unit` after the completion action has been invoked.
 */
internal suspend fun awaitAndInvoke(
    session: RemoteSessionController,
    onFinished: () -> Unit
) {
    // If waiting for the stop throws or is cancelled, onFinished is never called.
    session.awaitStopResult()
    onFinished()
}
