package battery

import mpj.observable.Observable

/**
 * The phone's battery level as a fraction (0.45 for 45 %). It is followed only between [start]
 * and [stop].
 */
interface BatteryLevelRepository {
    val level: Double

    fun observeLevel(): Observable<Double>

    fun start()

    fun stop()
}
