/*
 * Checks that BatteryRepository, used through the BatteryLevel type, turns battery-changed
 * broadcasts into a level fraction between start() and stop(). Robolectric delivers broadcasts
 * only when the main looper is idled, so each send is followed by idle() before the level is read.
 */
package battery

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import power.BatteryLevel

@RunWith(RobolectricTestRunner::class)
class BatteryRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Builds a battery-changed intent with the given level over a fixed scale of 200. A level of
     * 90 should then read as 90 / 200 = 0.45.
     */
    private fun battery(level: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 200)

    @Test
    fun followsThePhoneBatteryFromStartUntilStop() {
        context.sendStickyBroadcast(battery(90))
        val phone: BatteryLevel = BatteryRepository(context)
        phone.start()
        shadowOf(Looper.getMainLooper()).idle()
        // The sticky broadcast gives the level at once, as a fraction of the scale.
        assertEquals(0.45, phone.level, 1e-9)
        context.sendBroadcast(battery(30))
        shadowOf(Looper.getMainLooper()).idle()
        // observeLevel().value must agree with level: 30 of 200 gives 0.15.
        assertEquals(0.15, phone.observeLevel().value, 1e-9)
        phone.stop()
        phone.stop() // a second stop does not unregister again
        // This broadcast comes after stop. It would give 200 / 200 = 1.0, so a level that stays at
        // 0.15 shows the receiver no longer hears broadcasts.
        context.sendBroadcast(battery(200))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0.15, phone.level, 1e-9)
    }
}
