/*
 * Declares connection handling keyed by ClientHandle. A client asks for a connection with
 * OpenOptions and an observer, and gets a handle back. It then uses that handle to change the
 * mode, refresh the options, query the state and release the connection. Observer callbacks report
 * each connection phase for the device and handle.
 */
package com.galvemex.mobilecore

interface ConnectionManager {
  interface ConnectionObserver {
    fun onConnected(device: Device, handle: ClientHandle)
    fun onConnecting(device: Device, handle: ClientHandle)
    fun onConnectionFailed(device: Device, handle: ClientHandle, reason: ConnectionFailureReason)
    fun onDisconnected(device: Device, handle: ClientHandle, reason: DisconnectReason)
    fun onDisconnecting(device: Device, handle: ClientHandle)
    fun onOpenOptionsChanged(device: Device, handle: ClientHandle, openOptions: OpenOptions)
  }

  /**
   * This is null when no options are applied.
   */
  val currentlyAppliedOpenOptions: OpenOptions?

  fun requestConnection(options: OpenOptions, observer: ConnectionObserver): ClientHandle

  fun changeConnectionMode(handle: ClientHandle, connectionMode: OpenOptions.ConnectionMode)

  fun refreshConnection(handle: ClientHandle, options: OpenOptions)

  /**
   * Delivers the state through the result callback instead of returning it.
   */
  fun getClientConnectionStateAsync(clientHandle: ClientHandle?, result: (ConnectionState) -> Unit)

  /** The state right now; a null handle asks for the state of the link. */
  fun getClientConnectionState(clientHandle: ClientHandle?): ConnectionState

  fun releaseConnection(handle: ClientHandle, clientCookie: Long)
}
