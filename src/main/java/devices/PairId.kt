package devices

/**
 * A single device is identified by its serial number alone.
 */
fun PairableItem.pairID(): String {
    return when(this) {
        is HearingDevice -> serialNumber
        // A pair is identified by both serial numbers joined together.
        is HiPair -> left.serialNumber + right.serialNumber
    }
}
