package mpj.ui.screens.zaltaro

import zaltaro.state.RemoteSessionController

/**
 * Forwards battery charge updates to the session.
 *
 * @param session Active remote-support session.
 * @param batteryCharge Battery charge of the phone.
 */
internal suspend fun ZaltaRoCallViewModel.setBatteryCharge(
    session: RemoteSessionController,
    batteryCharge: Double
) {
    // The charge is passed through unchanged, with no range check or conversion.
    session.setMobileBatteryCharge(batteryCharge)
}
