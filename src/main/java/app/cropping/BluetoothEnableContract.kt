/*
 * Activity result contract that asks the system to turn Bluetooth on, taking no input.
 */
package app.cropping

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class BluetoothEnableContract : ActivityResultContract<Unit, Boolean>() {
  override fun createIntent(
      context: Context,
      input: Unit,
  ) = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)

  /**
   * True only for RESULT_OK; the returned intent is ignored.
   */
  override fun parseResult(
      resultCode: Int,
      intent: Intent?,
  ) = resultCode == Activity.RESULT_OK
}
