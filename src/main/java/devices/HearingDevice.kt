/*
 * Immutable record of one hearing device, usable wherever a PairableItem is expected, with a
 * factory that needs only a name, side and serial number. Because PairableItem's equals and
 * hashCode are open, Kotlin still generates data class versions here that compare all eleven
 * properties. Two devices with the same serial number but different names are therefore unequal.
 */
package devices

import mpj.domain.msdk.services.common.CrosIdentification
import mpj.domain.msdk.services.common.Distributor
import mpj.domain.msdk.services.common.FittingType
import mpj.domain.msdk.services.common.HearingSystemType
import mpj.domain.msdk.services.common.MainBrand
import mpj.domain.msdk.services.common.PrivateLabel
import mpj.domain.msdk.common.Side

data class HearingDevice(
    val binauralGroupId: UInt?,
    val bluetoothName: String,
    val hearingSystemType: HearingSystemType,
    val crosIdentification: CrosIdentification,
    val mainBrand: MainBrand,
    val privateLabel: PrivateLabel,
    val distributor: Distributor,
    val fittingType: FittingType,
    val productId: ProductId,
    val serialNumber: String,
    val side: Side
) : PairableItem() {

    companion object {

        /**
         * Fills every property it is not given with a default: a monaural, non-CROS PHONAK device
         * with no binaural group, no private label, no distributor, customer fitting, and a
         * product id of hardware type 000-000 and firmware version 0, 0, 0, "0".
         */
        fun create(
            bluetoothName: String,
            side: Side,
            serialNumber: String,
            binauralGroupId: UInt? = null,
            hearingSystemType: HearingSystemType = HearingSystemType.MONAURAL,
            crosIdentification: CrosIdentification = CrosIdentification.NO_CROS,
            mainBrand: MainBrand = MainBrand.PHONAK,
            privateLabel: PrivateLabel = PrivateLabel.NO,
            distributor: Distributor = Distributor.NONE,
            fittingType: FittingType = FittingType.CUSTOMER,
            productId: ProductId = ProductId("000-000;0.0.0.0", "000-000", FirmwareVersion(0, 0, 0, "0"))
        ): HearingDevice = HearingDevice(
            binauralGroupId = binauralGroupId,
            bluetoothName = bluetoothName,
            hearingSystemType = hearingSystemType,
            crosIdentification = crosIdentification,
            mainBrand = mainBrand,
            privateLabel = privateLabel,
            distributor = distributor,
            fittingType = fittingType,
            productId = productId,
            serialNumber = serialNumber,
            side = side
        )
    }
}
