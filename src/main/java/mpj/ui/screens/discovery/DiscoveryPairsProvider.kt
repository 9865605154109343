/*
 * Supplies preview data as a sequence holding one list of five DiscoveredPairModel entries that
 * cover the states the discovery list can show. The entries mix one two-device HiPair with single
 * HearingDevice groups. They use each pairing status (Enabled, Disabled, and Compatible with
 * DISTRIBUTOR), and searching and blinking are either both false or both true. One device is
 * created with CrosIdentification.CROS_TX. Compose tooling reads values and passes each list to a
 * preview whose parameter is List<DiscoveredPairModel>.
 */
package mpj.ui.screens.discovery

import devices.HiPair as DevicePair
import devices.HearingDevice
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import mpj.domain.msdk.services.common.CrosIdentification
import mpj.domain.msdk.common.Side
import mpj.domain.compatibility.Compatibility

/**
 * The type argument must match the preview's parameter type, List<DiscoveredPairModel>, or the
 * tooling cannot supply these values.
 */
internal class DiscoveryPairsProvider : PreviewParameterProvider<List<DiscoveredPairModel>> {
    /**
     * The sequence has a single element, so a preview using this provider renders once with all
     * five rows. Adding another listOf to the sequence would add another preview variant.
     */
    override val values = sequenceOf(
        listOf(
            DiscoveredPairModel(
                hiGroup = DevicePair(
                    left = HearingDevice.create(
                        bluetoothName = "Alex's left device #1",
                        side = Side.LEFT,
                        serialNumber = "1",
                    ),
                    right = HearingDevice.create(
                        bluetoothName = "Alex's right device #2",
                        side = Side.RIGHT,
                        serialNumber = "2",
                    )
                ),
                pairingStatus = DiscoveryPairingStatus.Enabled,
                searching = false,
                blinking = false,
            ),
            DiscoveredPairModel(
                hiGroup = HearingDevice.create(
                    bluetoothName = "Alex's device #3",
                    side = Side.LEFT,
                    serialNumber = "3",
                ),
                pairingStatus = DiscoveryPairingStatus.Compatible(
                    compatibility = Compatibility.DISTRIBUTOR,
                ),
                searching = false,
                blinking = false,
            ),
            DiscoveredPairModel(
                hiGroup = HearingDevice.create(
                    bluetoothName = "Alex's left device #4",
                    side = Side.LEFT,
                    serialNumber = "4",
                ),
                pairingStatus = DiscoveryPairingStatus.Enabled,
                searching = true,
                blinking = true,
            ),
            DiscoveredPairModel(
                hiGroup = HearingDevice.create(
                    bluetoothName = "Alex's left device #5",
                    side = Side.RIGHT,
                    serialNumber = "5",
                ),
                pairingStatus = DiscoveryPairingStatus.Disabled,
                searching = true,
                blinking = true,
            ),
            DiscoveredPairModel(
                hiGroup = HearingDevice.create(
                    bluetoothName = "Alex's left tx device #6",
                    side = Side.RIGHT,
                    serialNumber = "6",
                    crosIdentification = CrosIdentification.CROS_TX,
                ),
                pairingStatus = DiscoveryPairingStatus.Compatible(
                    compatibility = Compatibility.DISTRIBUTOR,
                ),
                searching = false,
                blinking = false,
            ),
        ),
    )
}
