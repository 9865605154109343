package mpj.ui.screens.zaltaro

import zaltaro.state.RemoteSessionController

/**
 * Reads connection info and applies it to the active session.
 *
 * @param session Active remote-support session.
 */
internal suspend fun ZaltaRoCallViewModel.applyConnectionInfo(
    session: RemoteSessionController
) {
    // Unlike invokeWithFlag, this applies connection info without checking the conference state.
    val connectionInfo = getConnectionInfo()
    onDeviceConfigChanged(session, connectionInfo)
}
