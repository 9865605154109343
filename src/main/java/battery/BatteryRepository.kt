/*
 * Serves BatteryLevel through BroadcastRepository, which registers a BatteryReceiver for the
 * filter below and supplies currentState and observeState.
 */
package battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import mpj.data.BroadcastRepository
import mpj.observable.Observable
import power.BatteryLevel

class BatteryRepository(context: Context) : BroadcastRepository<BatteryReceiver, Double>(context), BatteryLevel {
    override val level: Double
        get() = currentState

    override fun observeLevel(): Observable<Double> = observeState()

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so the latest status is delivered as soon as
     * the receiver registers.
     */
    override fun createIntentFilter(): IntentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

    override fun createReceiver(): BatteryReceiver = BatteryReceiver()
}
