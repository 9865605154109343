/*
 * Tracks the battery charge as level divided by scale, taken from battery broadcasts and exposed
 * as a read-only StateFlow.
 */
package battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.domain.StateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BatteryReceiver : BroadcastReceiver(), StateHolder<Double> {
    /**
     * Holds 100.0 until the first broadcast arrives.
     */
    private val mutableLevel = MutableStateFlow(100.0)
    val level: StateFlow<Double> = mutableLevel.asStateFlow()

    override fun getState(): StateFlow<Double> = level

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

            // For example, level 50 and scale 100 give 0.5, and if both extras are missing they
            // default to -1, giving 1.0.
            mutableLevel.value = level.toDouble() / scale
        }
    }
}
