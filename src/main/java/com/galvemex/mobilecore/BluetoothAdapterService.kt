package com.galvemex.mobilecore

/**
 * The mobile device Bluetooth adapter, also called radio, manages the low level technology that allows device to device
 * communication. It is a root service that has to be first turned on before it can offer any functionalities. It also
 * holds the device pairing information to differentiate the peripheral devices and manages their connection.
 */
interface BluetoothAdapterService {
  /**
   * Observer to be notified of Bluetooth adapter state changes.
   */
  interface Observer {
    /**
     * This function is called when [enabled] Bluetooth adapter state changed.
     */
    fun onBluetoothAdapterStateChanged(enabled: Boolean)
  }

  /**
   * Indicates if the Bluetooth adapter is enabled.
   */
  val isEnabled: Boolean

  /**
   * Registers the given [observer].
   */
  fun registerObserver(observer: BluetoothAdapterService.Observer)

  /**
   * Unregisters the given [observer].
   */
  fun unregisterObserver(observer: BluetoothAdapterService.Observer)
}
