/*
 * Singleton that exposes whether Bluetooth is on, as a state flow and as an observable built from
 * that flow. The flow starts from the adapter's state at construction. After that, a receiver
 * registered on the application context for adapter state changes updates it, but only when the
 * Bluetooth preference is enabled at the time a broadcast arrives.
 */
package mpj.data.bluetooth

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build.VERSION_CODES
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.core.content.getSystemService
import dagger.hilt.android.qualifiers.ApplicationContext
import feature.Toggleable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import app.domain.StateHolder
import mpj.observablex.fromStateFlow
import preferences.Preferences

@Singleton
class BluetoothRepository @Inject constructor(
    @ApplicationContext context: Context,
    prefs: Preferences
) : Toggleable, StateHolder<Boolean> {

    /**
     * requireNotNull throws during construction if the system returns no BluetoothManager.
     */
    private val adapter = requireNotNull(context.getSystemService<BluetoothManager>()).adapter

    /**
     * Field order matters here: adapter is initialised above, because isEnabled reads it to seed
     * the flow.
     */
    private val stateFlow = MutableStateFlow(isEnabled())

    init {
        context.registerReceiver(
            BluetoothStateReceiver(
                prefs = prefs,
                callback = { stateFlow.value = it }
            ), IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
    }

    override val enabledObservable = stateFlow.fromStateFlow()

    override fun getState() = stateFlow

    @RequiresPermission(BLUETOOTH_CONNECT)
    @RequiresApi(VERSION_CODES.S)
    override fun isAvailable() =
        adapter != null

    override fun isEnabled() =
        adapter.isEnabled
}
