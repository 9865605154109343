/*
 * Pairable item holding a left and a right hearing device.
 */
package devices

data class HiPair(
    val left: HearingDevice,
    val right: HearingDevice
) : PairableItem()
