/*
 * Extension helpers that treat a PairableItem as a single HearingDevice or a DevicePair with left
 * and right members. They test, pick and visit the contained devices, and handle CROS transmitters
 * separately. They also group a flat collection of devices into binaural pairs. Devices are
 * matched when they share a binauralGroupId and have different serial numbers. Getters that cast
 * with `as DevicePair` assume that any item that is not a HearingDevice is a pair.
 */
package mpj.sdk.api.common

import devices.HiPair as DevicePair
import devices.HearingDevice
import devices.PairableItem
import mpj.domain.msdk.services.common.CrosIdentification
import mpj.domain.msdk.services.common.HearingSystemType
import mpj.domain.msdk.common.Side

/**Determine whether any of contained devices match the predicate.*/
inline fun PairableItem.anyMatch(predicate: (HearingDevice?) -> Boolean) : Boolean {
    // A single device is tested once; for a pair, left is tested before right and the first match
    // returns. Any other PairableItem gives false.
    if (this is HearingDevice) {
        if (predicate(this)) {
            return true
        }
    } else if (this is DevicePair) {

        if (predicate(left)) {
            return true
        }

        if (predicate(right)) {
            return true
        }
    }

    return false
}

/**Get name which is suitable for UI design.*/
val HearingDevice.displayName : String get() {

    val name = this.bluetoothName

    // A CROS transmitter gets a suffix, so a bluetoothName of "X" becomes "X (CROS)"; any other
    // device keeps its plain name.
    return if (this.isCrosTx) {
        "$name (CROS)"
    } else {
        name
    }
}

/**Determine whether the device is CROS device.*/
val HearingDevice.isCrosTx : Boolean get() {
    return this.crosIdentification == CrosIdentification.CROS_TX
}

/**Get [HearingDevice] which is not CROS device.*/
val PairableItem.nonCrosTxDevice : HearingDevice get() {
    return if (this is HearingDevice) {
        // Throws IllegalStateException when the lone device is itself a CROS transmitter.
        check(!isCrosTx)
        this
    } else {
        // Takes right when left is a CROS transmitter, otherwise left; the right member is never
        // checked.
        if ((this as DevicePair).left.isCrosTx) right else left
    }
}

/**Determine whether any of the contained devices is not a CROS device.*/
val PairableItem.hasNonCrosTx : Boolean get() {
    if (this is HearingDevice) {
        if (!isCrosTx) {
            return true
        }
    } else if (this is DevicePair) {
        // True when at least one side is not a CROS transmitter.
        if (!left.isCrosTx || !right.isCrosTx) {
            return true
        }
    }

    return false
}

/**Determine whether one of the contained devices is CROS device.*/
val PairableItem.hasCrosTx : Boolean get() {
    if (this is HearingDevice) {
        if (isCrosTx) {
            return true
        }
    } else if (this is DevicePair) {
        if (left.isCrosTx || right.isCrosTx) {
            return true
        }
    }

    return false
}

/**
 * A single device counts as left only when its side is LEFT; otherwise null.
 */
val PairableItem.leftDevice : HearingDevice? get() {
    return if (this is HearingDevice) {
        if (side == Side.LEFT) this else null
    } else {
        (this as DevicePair).left
    }
}

/**
 * A single device counts as right only when its side is RIGHT; otherwise null.
 */
val PairableItem.rightDevice : HearingDevice? get() {
    return if (this is HearingDevice) {
        if (side == Side.RIGHT) this else null
    } else {
        (this as DevicePair).right
    }
}

/**
 * @exclude
 */
val Collection<HearingDevice>.binauralGroups : List<PairableItem> get() {
    // Each device adds one group, so both members of a pair add a DevicePair with the same
    // left/right order.
    val groups = ArrayList<PairableItem>(size)
    for(currentDevice in this) {
        var group: PairableItem = currentDevice

        val matchingDevice = currentDevice.findOppositeDevice(this)

        // A device stays a single group when no opposite device is found or its side is neither
        // LEFT nor RIGHT. For example, L1 and R1 sharing a group id each give DevicePair(L1, R1).
        when(currentDevice.side) {
            Side.LEFT -> if (matchingDevice != null) group = DevicePair(currentDevice, matchingDevice)
            Side.RIGHT -> if (matchingDevice != null) group = DevicePair(matchingDevice, currentDevice)
        }

        groups.add(group)
    }
    // distinct() keeps one of each group that compares equal, so a duplicate DevicePair(L1, R1)
    // collapses into one entry.
    return groups.distinct().toList()
}

/**
 * @exclude
 */
val PairableItem.binauralGroupId get() = leftDevice?.binauralGroupId ?: rightDevice?.binauralGroupId

/**
 * Gives 1 for a single device and 2 for anything else.
 */
val PairableItem.pairKind : Int get() {
    return if (this is HearingDevice) 1 else 2
}

/**
 * A pair visits left and then right; any other PairableItem visits nothing.
 */
inline fun PairableItem.forEachDevice(action: (HearingDevice) -> Unit) {
    if (this is HearingDevice) {
        action(this)
    } else if (this is DevicePair) {
        action(this.left)
        action(this.right)
    }
}

fun HearingDevice.findOppositeDevice(allDevices: Collection<HearingDevice>) : HearingDevice? {
    // Only binaural or bimodal devices search. The result is the first device with the same
    // binauralGroupId and a different serial number, or null.
    return if (hasContra) {
        allDevices.firstOrNull() { device ->
            binauralGroupId == device.binauralGroupId && serialNumber != device.serialNumber
        }
    } else null
}


/**
 * @exclude
 */
val HearingDevice.hasContra : Boolean get() {
    return hearingSystemType == HearingSystemType.BINAURAL || hearingSystemType == HearingSystemType.BIMODAL
}

/**Whether the device belongs to a two-sided system: binaural (two hearing aids) or bimodal.*/
fun HearingDevice.isBinauralOrBimodal(): Boolean =
    hearingSystemType == HearingSystemType.BINAURAL || hearingSystemType == HearingSystemType.BIMODAL
