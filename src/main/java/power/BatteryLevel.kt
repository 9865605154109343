package power

import mpj.observable.Observable

/**
 * The phone's battery level as a fraction (0.45 for 45 %), read from the system's battery
 * broadcasts between [start] and [stop]. Implemented by battery.BatteryRepository.
 */
interface BatteryLevel {
    val level: Double

    fun observeLevel(): Observable<Double>

    /** Registers for the battery broadcasts; the sticky broadcast gives the current level at once. */
    fun start()

    fun stop()
}
