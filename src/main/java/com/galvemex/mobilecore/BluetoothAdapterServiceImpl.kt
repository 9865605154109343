/*
 * Passes Bluetooth adapter on/off changes from the stack adapter to registered observers, and
 * answers isEnabled from the adapter's current state. The first get call creates one shared
 * instance and keeps that call's adapter. dispose clears the observers and drops the instance. The
 * stack adapter is initialized with this object when the first observer registers, and with nulls
 * when the last one leaves.
 */
package com.galvemex.mobilecore

import java.util.ArrayList

internal class BluetoothAdapterServiceImpl : BluetoothAdapterService, BluetoothAdapterCallback {
  companion object {
    var instance: BluetoothAdapterServiceImpl? = null

    /**
     * Later calls return the existing instance and ignore the adapter argument.
     */
    fun get(adapter: BluetoothStackAdapter): BluetoothAdapterServiceImpl {
      if (instance == null) {
        instance = BluetoothAdapterServiceImpl()
        instance!!.bluetoothStackAdapter = adapter
      }

      return instance as BluetoothAdapterServiceImpl
    }
  }

  fun dispose() {
    observers.clear()
    instance = null
  }

  private lateinit var bluetoothStackAdapter: BluetoothStackAdapter

  private val observers = ArrayList<BluetoothAdapterService.Observer>()
  internal val btAdapterLock = Any()

  /**
   * Indicates if the Bluetooth adapter is enabled.
   */
  override val isEnabled
    get() = bluetoothStackAdapter.getAdapterState() == BluetoothAdapterState.ENABLED

  // region BluetoothAdapterService implementation

  override fun onBluetoothAdapterStateChanged(previousState: BluetoothAdapterState?,
                                              newState: BluetoothAdapterState?) {
    (newState == BluetoothAdapterState.ENABLED).let { enabled ->
      synchronized(btAdapterLock) { ArrayList(observers) }.forEach { it.onBluetoothAdapterStateChanged(enabled) }
    }
  }

  override fun registerObserver(observer: BluetoothAdapterService.Observer) =
      synchronized(btAdapterLock) {
        if (observer !in observers) {
          observers.add(observer)
          if (observers.size == 1) {
            // Only the first observer triggers initialize; later registrations reuse that setup.
            bluetoothStackAdapter.initialize(this, null)
          }
        }
        Unit
      }

  override fun unregisterObserver(observer: BluetoothAdapterService.Observer) =
      synchronized(btAdapterLock) {
        if (observer in observers) {
          observers.remove(observer)
          if (observers.size == 0) {
            // An empty list resets the adapter with nulls; the next register call initializes it
            // with this object again.
            bluetoothStackAdapter.initialize(null, null)
          }
        }
        Unit
      }

  // endregion
}
