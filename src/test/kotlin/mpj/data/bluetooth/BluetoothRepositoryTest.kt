/*
 * Checks BluetoothRepository against Robolectric's Bluetooth: bluetooth() broadcasts an adapter
 * state change and idles the main looper, so the repository's receiver has run before each
 * assertion. Preferences are kept in a SharedPreferences file named "bt".
 */
package mpj.data.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.preferences.PreferenceStore
import com.russhwolf.settings.SharedPreferencesSettings
import mpj.data.preferences.PreferencesRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.PreferencesConfig

@RunWith(RobolectricTestRunner::class)
class BluetoothRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = PreferencesRepository(
        PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("bt", Context.MODE_PRIVATE))),
        PreferencesConfig(),
    )

    private fun bluetooth(state: Int) {
        context.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bluetoothOnAndOffReachTheObservableOnlyWhileTheAppUsesBluetooth() {
        prefs.isBluetoothEnabled = true
        val repository = BluetoothRepository(context, prefs)
        bluetooth(BluetoothAdapter.STATE_OFF)
        assertFalse(repository.enabledObservable.value)
        bluetooth(BluetoothAdapter.STATE_TURNING_ON) // only settled states count
        assertFalse(repository.enabledObservable.value)
        bluetooth(BluetoothAdapter.STATE_ON)
        assertTrue(repository.enabledObservable.value)
        // With isBluetoothEnabled false, the OFF broadcast leaves the observable at true: the last
        // value is kept while the app does not use Bluetooth.
        prefs.isBluetoothEnabled = false
        bluetooth(BluetoothAdapter.STATE_OFF)
        assertTrue(repository.enabledObservable.value)
    }

    /** Guards the fault where asking whether Bluetooth is available switched it on. */
    @Test
    fun askingWhetherBluetoothIsAvailableLeavesItOff() {
        // The adapter is disabled first, so isEnabled giving false after isAvailable shows the
        // check left it off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val repository = BluetoothRepository(context, prefs)
        assertTrue(repository.isAvailable())
        assertFalse(repository.isEnabled())
    }
}
