/*
 * Keeps every client in insertion order under one lock, merges their options into settings for a
 * single link, and drives the bridge to open, retune or close it. requestConnection registers a
 * client and opens the link when none is up. The bridge reports back through onConnected,
 * onConnectionFailed and onDisconnected, which update the link state and fan out to each client.
 * changeConnectionMode, refreshConnection and releaseConnection edit a client's options and
 * re-send the merged mode while connected.
 */
package com.galvemex.mobilecore

import com.galvemex.mobilecore.ConnectionManager.ConnectionObserver
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shares one link to a paired device among several clients. Each [requestConnection] gets its own
 * [ClientHandle]; the link is opened for the first client and closed [releaseConnection]'s timeout
 * after the last one has left. The link runs in high throughput mode while any client asks for it.
 * Observers are called on the mobile core's handler.
 */
internal class ConnectionManagerImpl(
    private val mobileCoreController: MobileCoreController,
    var pairedDeviceHandle: PairedDeviceHandle,
    var descriptor: DeviceDescriptor,
    private val device: Device,
    private val analyticsLoggerImpl: AnalyticsLoggerImpl,
    private val logService: LogService,
    private val transactionalityBugService: TransactionalityBugService,
) : MCConnectionObserver {

    /**
     * Per-client record: its latest options, its observer, and the state reported to that client,
     * which can differ from the link state.
     */
    private class Client(var options: OpenOptions, val observer: ConnectionObserver, var state: ConnectionState)

    private val lock = Any()
    /**
     * Insertion order matters: appliedOptions takes its base options from the most recently added
     * client.
     */
    private val clients = LinkedHashMap<ClientHandle, Client>()
    private var linkState = ConnectionState.Disconnected
    /**
     * Delayed close scheduled by releaseConnection, kept so a new request can cancel it.
     */
    private var pendingRelease: java.lang.Runnable? = null
    /**
     * Mode the current link was opened with; onConnected compares it with the merged mode to catch
     * changes made while connecting.
     */
    private var openedConnectionMode: OpenOptions.ConnectionMode? = null

    /** Id of the current link, logged with analytics events. */
    var connectionId: String = ""
        private set

    val currentlyAppliedOpenOptions: OpenOptions?
        get() = synchronized(lock) { appliedOptions() }

    fun isConnected(): Boolean = synchronized(lock) { linkState == ConnectionState.Connected }

    /**
     * Base values come from the last-added client, HighThroughput wins if any client wants it, and
     * multiClient is forced on with two or more clients. Example: A asks Standard, B asks
     * HighThroughput with multiClient false; the result is B's options with HighThroughput and
     * multiClient true.
     */
    private fun appliedOptions(): OpenOptions? {
        val latest = clients.values.lastOrNull()?.options ?: return null
        val highThroughput = clients.values.any { it.options.connectionMode == OpenOptions.ConnectionMode.HighThroughput }
        return latest.copy(
            connectionMode = if (highThroughput) OpenOptions.ConnectionMode.HighThroughput else OpenOptions.ConnectionMode.Standard,
            multiClient = clients.size > 1 || latest.multiClient,
        )
    }

    /**
     * Observer calls go through the handler, so they never run inside the lock and keep their
     * posting order.
     */
    private fun post(block: () -> Unit) {
        mobileCoreController.handler.post(block)
    }

    private fun fittingSide(): Byte = descriptor.fittingSide.ordinal.toByte()

    fun requestConnection(options: OpenOptions, observer: ConnectionObserver): ClientHandle {
        // One counter is shared by every instance, so each call gets the next number, starting at
        // 1.
        val handle = nextClientHandle.incrementAndGet()
        synchronized(lock) {
            // A client arriving during the release timeout cancels the pending close and reuses
            // the link.
            pendingRelease?.let { mobileCoreController.handler.removeCallbacks(it) }
            pendingRelease = null
            val client = Client(options, observer, ConnectionState.Connecting)
            clients[handle] = client
            post { observer.onConnecting(device, handle) }
            when (linkState) {
                ConnectionState.Connected -> {
                    client.state = ConnectionState.Connected
                    post { observer.onConnected(device, handle) }
                    // Re-sends the merged mode, since this client may want HighThroughput, and
                    // tells every client the new options.
                    applyConnectionMode()
                }
                // onConnected will move this client to Connected along with the others.
                ConnectionState.Connecting -> Unit
                ConnectionState.Disconnected, ConnectionState.Disconnecting -> openLink()
            }
        }
        return handle
    }

    private fun openLink() {
        linkState = ConnectionState.Connecting
        // Each open attempt gets a fresh id, used in the log line and the connect and disconnect
        // analytics events.
        connectionId = UUID.randomUUID().toString()
        val applied = appliedOptions() ?: return
        openedConnectionMode = applied.connectionMode
        val o = applied.connectionObject
        // The three flags are: confidentiality other than NotConfidential, not passive, and not
        // multi-client, all from the merged options.
        val mcOptions = MCOpenOptions(
            if (applied.connectionMode == OpenOptions.ConnectionMode.HighThroughput) MCConnectionMode.HIGH_THROUGHPUT else MCConnectionMode.STANDARD,
            CONNECT_TOTAL_TIMEOUT_MS,
            CONNECT_PER_TRY_TIMEOUT_MS,
            o.confidentialityLevel != OpenOptions.ConfidentialityLevel.NotConfidential,
            !applied.isPassive,
            !applied.multiClient,
            MCConnectionObject(
                o.id,
                o.accessTimeout,
                o.lockTimeout,
                DeviceImpl.getConfidentialityLevel(o.confidentialityLevel),
                DeviceImpl.getIntegrityLevel(o.integrityLevel),
            ),
            connectionId,
        )
        logService.info(TAG, "connect ${descriptor.serialNumber}, connectionId: $connectionId")
        analyticsLoggerImpl.logEvent("da_connect", mapOf(LogConst.PARAM_CONN_ID to connectionId))
        mobileCoreController.mcBridge.connectDevice(pairedDeviceHandle, fittingSide(), mcOptions, this)
    }

    override fun onConnected(pairedDeviceHandle: String?) {
        synchronized(lock) {
            // Only a link being opened can complete; a success arriving after a failure or release
            // is dropped.
            if (linkState != ConnectionState.Connecting) return
            linkState = ConnectionState.Connected
            transactionalityBugService.onConnected(
                descriptor.serialNumber,
                mobileCoreController.mcBridge.isTransactionalityBugAffected(this.pairedDeviceHandle),
            )
            clients.forEach { (handle, client) ->
                client.state = ConnectionState.Connected
                post { client.observer.onConnected(device, handle) }
            }
            // Mode changes made while connecting were stored but not sent; e.g. a client switching
            // to HighThroughput during a Standard open gets it applied here.
            if (appliedOptions()?.connectionMode != openedConnectionMode) applyConnectionMode()
        }
    }

    override fun onConnectionFailed(pairedDeviceHandle: String?, reason: MCConnectionFailure?) {
        // A null reason counts as plain Failed.
        val failure = when (reason) {
            MCConnectionFailure.CANCELLED -> ConnectionFailureReason.Cancelled
            MCConnectionFailure.BLUETOOTH_ADAPTER_TURNED_OFF -> ConnectionFailureReason.BluetoothAdapterTurnedOff
            MCConnectionFailure.INSUFFICIENT_APP_PERMISSIONS -> ConnectionFailureReason.InsufficientAppPermissions
            MCConnectionFailure.PAIRING_LOST -> ConnectionFailureReason.PairingLost
            MCConnectionFailure.INCOMPATIBLE_FIRMWARE_VERSIONS -> ConnectionFailureReason.IncompatibleFirmwareVersions
            MCConnectionFailure.EXCLUSIVE_CONNECTION_ALREADY_OPEN -> ConnectionFailureReason.ExclusiveConnectionAlreadyOpen
            MCConnectionFailure.DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI -> ConnectionFailureReason.DeviceHearingSystemTypeCiBimodalHi
            MCConnectionFailure.FAILED, null -> ConnectionFailureReason.Failed
        }
        synchronized(lock) {
            linkState = ConnectionState.Disconnected
            // Every client is dropped and must request again; the copy lets the map be cleared
            // before callbacks are posted.
            val failed = clients.toMap()
            clients.clear()
            failed.forEach { (handle, client) -> post { client.observer.onConnectionFailed(device, handle, failure) } }
        }
    }

    override fun onDisconnected(pairedDeviceHandle: String?, reason: MCDisconnectReason?) {
        val disconnectReason = when (reason) {
            MCDisconnectReason.LOCAL_TERMINATED -> DisconnectReason.LocalTerminated
            MCDisconnectReason.REMOTE_TERMINATED -> DisconnectReason.RemoteTerminated
            MCDisconnectReason.OVERRULED -> DisconnectReason.Overruled
            MCDisconnectReason.FAILURE, null -> DisconnectReason.Failure
        }
        synchronized(lock) {
            // A disconnect reported while a link is opening is ignored, so waiting clients stay
            // registered.
            if (linkState == ConnectionState.Connecting) return
            linkState = ConnectionState.Disconnected
            analyticsLoggerImpl.logEvent("da_disconnect", mapOf(LogConst.PARAM_CONN_ID to connectionId))
            val dropped = clients.toMap()
            clients.clear()
            dropped.forEach { (handle, client) -> post { client.observer.onDisconnected(device, handle, disconnectReason) } }
        }
    }

    fun changeConnectionMode(clientHandle: ClientHandle, connectionMode: OpenOptions.ConnectionMode) {
        synchronized(lock) {
            // Unknown handles are ignored; while not connected the new mode is only stored, and
            // onConnected sends it later.
            val client = clients[clientHandle] ?: return
            client.options = client.options.copy(connectionMode = connectionMode)
            applyConnectionMode()
        }
    }

    fun refreshConnection(clientHandle: ClientHandle, options: OpenOptions) {
        synchronized(lock) {
            val client = clients[clientHandle] ?: return
            client.options = options
            applyConnectionMode()
        }
    }

    private fun applyConnectionMode() {
        val applied = appliedOptions() ?: return
        // Needs at least one client and a live link; otherwise stored options wait for
        // onConnected.
        if (linkState != ConnectionState.Connected) return
        mobileCoreController.mcBridge.changeConnectionMode(
            pairedDeviceHandle,
            if (applied.connectionMode == OpenOptions.ConnectionMode.HighThroughput) MCConnectionMode.HIGH_THROUGHPUT else MCConnectionMode.STANDARD,
        )
        // The mode is sent on every call, even when unchanged, and every client then receives the
        // merged options.
        clients.forEach { (handle, client) -> post { client.observer.onOpenOptionsChanged(device, handle, applied) } }
    }

    fun getClientConnectionStateAsync(clientHandle: ClientHandle?, result: (ConnectionState) -> Unit) {
        // The state is read now and delivered later, so it reflects the moment of the call.
        val state = getClientConnectionState(clientHandle)
        post { result(state) }
    }

    fun getClientConnectionState(clientHandle: ClientHandle?): ConnectionState = synchronized(lock) {
        // A null handle asks for the link state; an unknown or released handle reads as
        // Disconnected.
        if (clientHandle == null) linkState else clients[clientHandle]?.state ?: ConnectionState.Disconnected
    }

    /** Removes the client; the link closes [timeoutMs] after the last client has left. */
    fun releaseConnection(clientHandle: ClientHandle, timeoutMs: Long) {
        synchronized(lock) {
            val client = clients.remove(clientHandle) ?: return
            // The client is told LocalTerminated at once, even though the link may stay up for
            // others.
            post {
                client.observer.onDisconnecting(device, clientHandle)
                client.observer.onDisconnected(device, clientHandle, DisconnectReason.LocalTerminated)
            }
            if (clients.isNotEmpty()) {
                // E.g. when the only HighThroughput client leaves, the link drops back to
                // Standard.
                applyConnectionMode()
                return
            }
            val release = java.lang.Runnable {
                synchronized(lock) {
                    pendingRelease = null
                    // Rechecked when the timer fires: closes only if no client came back and the
                    // link is open or opening.
                    if (clients.isEmpty() && linkState != ConnectionState.Disconnected) {
                        linkState = ConnectionState.Disconnecting
                        mobileCoreController.mcBridge.disconnectDevice(pairedDeviceHandle, fittingSide(), false)
                    }
                }
            }
            pendingRelease = release
            // A negative timeout is clamped to 0.
            mobileCoreController.handler.postDelayed(release, timeoutMs.coerceAtLeast(0))
        }
    }

    companion object {
        private const val TAG = "ConnectionManager"
        private const val CONNECT_TOTAL_TIMEOUT_MS = 30000
        private const val CONNECT_PER_TRY_TIMEOUT_MS = 10000
        private val nextClientHandle = AtomicInteger(0)
    }
}
