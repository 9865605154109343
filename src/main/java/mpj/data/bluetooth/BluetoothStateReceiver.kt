/*
 * Broadcast receiver that turns adapter state-change broadcasts into a boolean callback, and only
 * does so while the Bluetooth preference is enabled.
 */
package mpj.data.bluetooth

import android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED
import android.bluetooth.BluetoothAdapter.EXTRA_STATE
import android.bluetooth.BluetoothAdapter.STATE_OFF
import android.bluetooth.BluetoothAdapter.STATE_ON
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import preferences.Preferences

class BluetoothStateReceiver(
    private val prefs: Preferences,
    private val callback: (Boolean) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        if (ACTION_STATE_CHANGED == intent?.action && prefs.isBluetoothEnabled) {

            // A missing extra gives -1. That value, and transitional states such as turning on or
            // off, match no branch, so the callback is not called for them.
            when (intent.getIntExtra(EXTRA_STATE, -1)) {

                STATE_ON -> callback(true)
                STATE_OFF -> callback(false)
            }
        }
    }
}
