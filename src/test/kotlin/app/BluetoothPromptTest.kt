/*
 * Drives the Bluetooth prompt under Robolectric. The shadow adapter starts enabled, with the
 * user's Bluetooth preference set, and MainActivity is launched and settled. Then the adapter is
 * switched off and a state-change broadcast is sent. The main looper is idled after each step, so
 * the receiver's delivery and the navigation it starts run before the destination and the dialog
 * are checked.
 */
package app

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Bluetooth turned off while the app runs: the Bluetooth receiver feeds MainActivity, which shows its Bluetooth prompt. */
@RunWith(RobolectricTestRunner::class)
class BluetoothPromptTest {

    @Test
    fun bluetoothOffShowsThePrompt() {
        val app = ApplicationProvider.getApplicationContext<PediatricApp>()
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        // The prompt is for users who switched Bluetooth on for the app (pairing does this).
        app.prefs.isBluetoothEnabled = true
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Two seconds of main-looper time let posted start-up work run before the destination is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val nav = activity.findNavController(R.id.nav_host_fragment)
        assertTrue(nav.currentDestination?.id != R.id.bluetooth_disabled)

        // The adapter is switched off before the broadcast, so code that reads the adapter when
        // the broadcast arrives sees it off, matching the STATE_OFF extra.
        shadowOf(adapter).setEnabled(false)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.bluetooth_disabled, nav.currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // single() fails on zero or on more than one prompt fragment, so a duplicate prompt also
        // fails the test.
        val prompt = host.childFragmentManager.fragments.filterIsInstance<app.pairing.PairingBluetoothDialogFragment>().single()
        assertTrue(prompt.dialog!!.isShowing)
    }
}
