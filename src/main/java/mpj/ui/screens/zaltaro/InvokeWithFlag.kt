package mpj.ui.screens.zaltaro

import zaltaro.state.ConferenceState2 as ConferenceState
import zaltaro.state.RemoteSessionController

/**
 * Handles the flag invocation flow for phone-offline and device config updates.
 *
 * @param session Active remote-support session.
 * @param isNormalLiveCall When unset, the phone-offline state is shown unless the call has ended;
 * when set and the conference has started, the connection info is applied.
 * @return `Unit` after flag handling completes.
 */
internal suspend fun ZaltaRoCallViewModel.invokeWithFlag(
    session: RemoteSessionController,
    isNormalLiveCall: Boolean
) {
    // The offline state is skipped once the call has ended, so the ended state stays.
    if (!isNormalLiveCall && !session.conferenceState.isEndState()) {
        showPhoneOffline()
    }
    // The flag makes the two branches exclusive; connection info is read only for a started live
    // call.
    if (isNormalLiveCall && session.conferenceState == ConferenceState.Started) {
        val connectionInfo = getConnectionInfo()
        onDeviceConfigChanged(session, connectionInfo)
    }
}
