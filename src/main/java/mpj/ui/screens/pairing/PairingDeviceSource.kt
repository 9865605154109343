/*
 * Supplies Compose previews with four sample pairing-device screen states. Each sample gives a
 * left and a right DeviceState and an optional Retry, and together they cover none, connecting,
 * connected and disconnected connectivity on both sides. A side in NoneState always has a null
 * name, while every other side carries a sample name.
 */
package mpj.ui.screens.pairing

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import hearing.ConnectionState2

class PairingDeviceSource : PreviewParameterProvider<PairingDevicesScreenState> {
    /**
     * Retry is null in the two samples where a side is connecting. With one side disconnected,
     * oneSideOnly is true when the other side is connected (third sample) and false when the other
     * side is NoneState (fourth sample).
     */
    override val values: Sequence<PairingDevicesScreenState> = sequenceOf(
        PairingDevicesScreenState(
            left = DeviceState(
                connectivity = ConnectionState2.ConnectingState,
                name = "LE_L-Example hearing aid"
            ),
            right = DeviceState(
                connectivity = ConnectionState2.NoneState,
                name = null
            ),
            retry = null
        ),
        PairingDevicesScreenState(
            left = DeviceState(
                connectivity = ConnectionState2.ConnectedState,
                name = "LE_L-Example hearing aid"
            ),
            right = DeviceState(
                connectivity = ConnectionState2.ConnectingState,
                name = "LE_R-Example hearing aid"
            ),
            retry = null
        ),
        PairingDevicesScreenState(
            left = DeviceState(
                connectivity = ConnectionState2.DisconnectedState,
                name = "LE_L-Example hearing aid"
            ),
            right = DeviceState(
                connectivity = ConnectionState2.ConnectedState,
                name = "LE_R-Example hearing aid"
            ),
            retry = Retry(oneSideOnly = true)
        ),
        PairingDevicesScreenState(
            left = DeviceState(
                connectivity = ConnectionState2.NoneState,
                name = null
            ),
            right = DeviceState(
                connectivity = ConnectionState2.DisconnectedState,
                name = "LE_R-Example hearing aid"
            ),
            retry = Retry(oneSideOnly = false)
        )
    )
}
