// Stand-in for the native mobile core (the C++ library behind the JNI bridge), which is not part of
// this build. It plays the two devices of com.galvemex.devicestandin.StandInHearingDevices:
// discovery finds them while they advertise, pairing and connecting change their state, and device
// objects, files and memory are stored in them. Results come back on a worker thread of its own, as
// they would from the radio; discovery and pairing events come on the mobile core's handler.
package com.galvemex.mobilecore

import android.content.Context
import android.os.Handler
import com.galvemex.devicestandin.StandInHearingDevice
import com.galvemex.devicestandin.StandInHearingDevices
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.zip.CRC32

internal class MCBridge(
    private val context: Context,
    private val handler: Handler,
    private val callback: MCCallback,
    private val logService: LogService,
    private val infoAccessPoint: InfoAccessPoint,
    private val developmentHdSupport: Boolean,
    private val blockBimodalDevices: Boolean,
) {
    private val radio = Executors.newSingleThreadExecutor { r -> Thread(r, "StandInRadio").apply { isDaemon = true } }
    private val connectionObservers = ConcurrentHashMap<String, MCConnectionObserver>()
    private val notificationObservers = ConcurrentHashMap<String, MutableSet<MCObjectNotificationObserver>>()
    @Volatile private var discovering = false
    @Volatile private var disposed = false

    // The info database ships with the core: the SDK finds the stand-ins' product in it.
    init { StandInHearingDevices.writeInfoData(context) }

    private fun onRadio(block: () -> Unit) {
        if (!disposed) radio.execute(block)
    }

    private fun device(handle: String?): StandInHearingDevice? = StandInHearingDevices.byHandle(handle)

    /** The connected device for [handle], or null after reporting NOT_CONNECTED through [fail]. */
    private inline fun connected(handle: String?, fail: (MCCommunicationFailure) -> Unit): StandInHearingDevice? {
        val d = device(handle)
        if (d == null || !d.connected) {
            fail(MCCommunicationFailure.NOT_CONNECTED)
            return null
        }
        return d
    }

    private fun StandInHearingDevice.toDiscovered() = MCDiscoveredDevice(
        bluetoothName, serialNumber, contraSerialNumber,
        if (isLeft) MCHdSide.LEFT.ordinal else MCHdSide.RIGHT.ordinal,
        DeviceFittingType.Customer.value, DeviceMainBrand.Brand1.value, DeviceDistributor.None.value,
        DevicePrivateLabel.No.value, DeviceHearingSystemType.Binaural.value, DeviceUpdateState.Idle.value,
        "${productId.substringBefore(';')};$firmwareVersion", productId, 2, 1, 0, deviceLabel,
        DeviceCrosIdentification.NoCros.value,
    )

    // ---- discovery and pairing ----

    fun startDiscovery() {
        discovering = true
        handler.post {
            if (!discovering) return@post
            StandInHearingDevices.all.filter { it.advertising }.forEach { callback.onDeviceDiscovered(it.toDiscovered()) }
        }
    }

    fun stopDiscovery() {
        discovering = false
    }

    fun pair(device: MCDiscoveredDevice) {
        handler.post {
            val d = StandInHearingDevices.bySerialNumber(device.serialNumber)
            if (d == null || !d.advertising) {
                callback.onPairingFailed(device, MCPairingFailedReason.REMOTE_NOT_PAIRABLE)
                return@post
            }
            d.paired = true
            d.pairedDeviceHandle = "standin-${d.serialNumber}"
            callback.onPairingCompleted(d.toDiscovered(), d.pairedDeviceHandle)
        }
    }

    fun abortPairing() {
        handler.post { callback.onPairingAborted() }
    }

    fun removePairing(pairedDeviceHandle: String) {
        device(pairedDeviceHandle)?.let { unpair(it) }
    }

    fun removeAllPairings() {
        StandInHearingDevices.all.filter { it.paired }.forEach { unpair(it) }
    }

    private fun unpair(d: StandInHearingDevice) {
        val handle = d.pairedDeviceHandle
        if (d.connected) disconnectDevice(handle ?: return, if (d.isLeft) 0 else 1, false)
        d.paired = false
    }

    // ---- connection ----

    fun connectDevice(pairedDeviceHandle: String, fittingSide: Byte, options: MCOpenOptions, observer: MCConnectionObserver) {
        connectionObservers[pairedDeviceHandle] = observer
        onRadio {
            val d = device(pairedDeviceHandle) ?: StandInHearingDevices.all.firstOrNull { "standin-${it.serialNumber}" == pairedDeviceHandle }
            when {
                d == null -> observer.onConnectionFailed(pairedDeviceHandle, MCConnectionFailure.FAILED)
                !d.paired -> observer.onConnectionFailed(pairedDeviceHandle, MCConnectionFailure.PAIRING_LOST)
                else -> {
                    d.pairedDeviceHandle = pairedDeviceHandle
                    d.connected = true
                    logService.info(TAG, "connected ${d.serialNumber} (${options.connectionMode})")
                    observer.onConnected(pairedDeviceHandle)
                }
            }
        }
    }

    fun disconnectDevice(pairedDeviceHandle: String, fittingSide: Byte, immediately: Boolean) {
        onRadio {
            val d = device(pairedDeviceHandle) ?: return@onRadio
            if (!d.connected) return@onRadio
            d.connected = false
            notificationObservers.remove(pairedDeviceHandle)
            connectionObservers[pairedDeviceHandle]?.onDisconnected(pairedDeviceHandle, MCDisconnectReason.LOCAL_TERMINATED)
        }
    }

    fun changeConnectionMode(pairedDeviceHandle: String, connectionMode: MCConnectionMode) {
        logService.debug(TAG, "connection mode of $pairedDeviceHandle: $connectionMode")
    }

    /** The stand-in devices run firmware without the transactionality bug. */
    fun isTransactionalityBugAffected(pairedDeviceHandle: String): Boolean = false

    fun applyTransactionalityFix(pairedDeviceHandle: String, done: (String?, MCCommunicationFailure?) -> Unit) {
        onRadio { connected(pairedDeviceHandle) { done(null, it) } ?: return@onRadio; done(null, null) }
    }

    fun reboot(pairedDeviceHandle: String) {
        onRadio {
            val d = device(pairedDeviceHandle) ?: return@onRadio
            d.muted = false
            d.volume = 0
        }
    }

    // ---- device objects ----

    fun readObjects(
        pairedDeviceHandle: String,
        requests: List<MCObjectRequest>,
        priority: MCPriority,
        done: (String?, ArrayList<MCObjectResponse>?, MCCommunicationFailure?) -> Unit,
    ) {
        onRadio {
            val d = connected(pairedDeviceHandle) { done(null, ArrayList(), it) } ?: return@onRadio
            val responses = ArrayList<MCObjectResponse>()
            var failure: MCCommunicationFailure? = null
            for (r in requests) {
                val content = d.readObject(r.objectId.toInt(), r.arrayContext?.offset?.toInt() ?: 0, r.arrayContext?.count?.toInt() ?: 1)
                if (content == null) {
                    failure = MCCommunicationFailure.DEVICE_LOGIC_ERROR
                    continue
                }
                responses.add(MCObjectResponse(r.objectId, r.arrayContext, content.copyOf()))
            }
            done(null, responses, failure)
        }
    }

    fun writeObjects(
        pairedDeviceHandle: String,
        messages: List<MCObjectMessage>,
        priority: MCPriority,
        done: (String?, MCCommunicationFailure?) -> Unit,
    ) {
        onRadio {
            val d = connected(pairedDeviceHandle) { done(null, it) } ?: return@onRadio
            val changed = ArrayList<MCObjectNotification>()
            for (m in messages) {
                d.objects[m.objectId.toInt()] = m.content.copyOf()
                changed.add(MCObjectNotification(m.objectId, m.arrayContext, m.content.copyOf()))
            }
            done(null, null)
            notificationObservers[pairedDeviceHandle]?.forEach { o ->
                val watched = ArrayList(changed)
                o.onObjectsChanged(pairedDeviceHandle, watched)
            }
        }
    }

    fun registerNotifications(pairedDeviceHandle: String, objectIds: Set<Short>, observer: MCObjectNotificationObserver) {
        notificationObservers.getOrPut(pairedDeviceHandle) { ConcurrentHashMap.newKeySet() }.add(observer)
    }

    fun unregisterNotifications(pairedDeviceHandle: String, observer: MCObjectNotificationObserver) {
        notificationObservers[pairedDeviceHandle]?.remove(observer)
    }

    // ---- files ----

    fun readFile(pairedDeviceHandle: String, fileName: String, done: (String?, String?, ByteArray?, MCCommunicationFailure?) -> Unit) {
        onRadio {
            val d = connected(pairedDeviceHandle) { done(null, fileName, ByteArray(0), it) } ?: return@onRadio
            done(null, fileName, d.files[fileName]?.copyOf() ?: ByteArray(0), null)
        }
    }

    fun readPartialFile(
        pairedDeviceHandle: String,
        fileName: String,
        start: Int,
        length: Int,
        done: (String?, String?, Int, Int, ByteArray?, MCCommunicationFailure?) -> Unit,
    ) {
        onRadio {
            val d = connected(pairedDeviceHandle) { done(null, fileName, start, length, ByteArray(0), it) } ?: return@onRadio
            val file = d.files[fileName] ?: ByteArray(0)
            if (start < 0 || start > file.size) {
                done(null, fileName, start, length, ByteArray(0), MCCommunicationFailure.DEVICE_LOGIC_ERROR)
                return@onRadio
            }
            val end = minOf(file.size, start + length)
            done(null, fileName, start, end - start, file.copyOfRange(start, end), null)
        }
    }

    fun writeFile(pairedDeviceHandle: String, fileName: String, data: ByteArray, done: (String?, String?, MCCommunicationFailure?) -> Unit) {
        onRadio {
            val d = connected(pairedDeviceHandle) { done(null, fileName, it) } ?: return@onRadio
            d.files[fileName] = data.copyOf()
            done(null, fileName, null)
        }
    }

    fun writePartialFile(
        pairedDeviceHandle: String,
        fileName: String,
        data: ByteArray,
        start: Int,
        checksum: Int,
        done: (String?, String?, MCCommunicationFailure?) -> Unit,
    ) {
        onRadio {
            val d = connected(pairedDeviceHandle) { done(null, fileName, it) } ?: return@onRadio
            val old = d.files[fileName] ?: ByteArray(0)
            val file = old.copyOf(maxOf(old.size, start + data.size))
            data.copyInto(file, start)
            d.files[fileName] = file
            done(null, fileName, null)
        }
    }

    // ---- memory and firmware ----

    fun memReadMemory(
        pairedDeviceHandle: String,
        memoryType: MCMemoryType,
        requests: List<MCMemoryReadRequest>,
        done: (String?, ArrayList<MCMemoryBlock>?, MCCommunicationFailure?) -> Unit,
    ) {
        onRadio {
            val d = connected(pairedDeviceHandle) { done(null, ArrayList(), it) } ?: return@onRadio
            val blocks = ArrayList<MCMemoryBlock>()
            for (r in requests) {
                blocks.add(MCMemoryBlock(r.address, ByteArray(r.length) { i -> d.memory[r.address + i] ?: 0 }))
            }
            done(null, blocks, null)
        }
    }

    fun memWriteMemory(
        pairedDeviceHandle: String,
        memoryType: MCMemoryType,
        blocks: List<MCMemoryBlock>,
        done: (String?, MCCommunicationFailure?) -> Unit,
    ) = writeMemory(pairedDeviceHandle, blocks, done)

    fun writeMemory(pairedDeviceHandle: String, blocks: List<MCMemoryBlock>, done: (String?, MCCommunicationFailure?) -> Unit) {
        onRadio {
            val d = connected(pairedDeviceHandle) { done(null, it) } ?: return@onRadio
            for (b in blocks) b.data.forEachIndexed { i, v -> d.memory[b.address + i] = v }
            done(null, null)
        }
    }

    fun readDeviceData(
        pairedDeviceHandle: String,
        done: (String?, ByteArray?, Map<Int, ByteArray>?, ByteArray?, Map<Int, ByteArray>?, MCCommunicationFailure?) -> Unit,
    ) {
        onRadio {
            val d = connected(pairedDeviceHandle) { done(null, ByteArray(0), emptyMap(), ByteArray(0), emptyMap(), it) } ?: return@onRadio
            val identification = "${d.serialNumber};${d.productId}".toByteArray()
            val fitting = d.files[FileName.FittingBlob.value] ?: ByteArray(0)
            done(null, identification, emptyMap(), fitting, emptyMap(), null)
        }
    }

    fun setUpdateState(pairedDeviceHandle: String, updateState: Byte, newVersion: String, done: (String?, MCCommunicationFailure?) -> Unit) {
        onRadio {
            val d = connected(pairedDeviceHandle) { done(null, it) } ?: return@onRadio
            d.firmwareVersion = newVersion
            done(null, null)
        }
    }

    fun setBootSelection(pairedDeviceHandle: String, parameters: ByteArray, done: (String?, MCCommunicationFailure?) -> Unit) {
        onRadio {
            connected(pairedDeviceHandle) { done(null, it) } ?: return@onRadio
            done(null, null)
        }
    }

    fun readRssi(pairedDeviceHandle: String, done: (String?, Int, MCCommunicationFailure?) -> Unit) {
        onRadio {
            val d = connected(pairedDeviceHandle) { done(null, 0, it) } ?: return@onRadio
            done(null, if (d.isLeft) -58 else -61, null)
        }
    }

    // ---- fitting channel and HP commands ----

    fun sendPacket(pairedDeviceHandle: String, data: ByteArray) {
        onRadio {
            val d = device(pairedDeviceHandle) ?: return@onRadio
            if (d.connected) d.receivedPackets.add(data.copyOf())
        }
    }

    fun sendHpPacket(pairedDeviceHandle: String, commandId: Byte, payload: ByteArray) {
        sendPacket(pairedDeviceHandle, byteArrayOf(commandId) + payload)
    }

    /** Every HP request is acknowledged with a zero-filled response of the requested size. */
    fun sendHpRequests(
        pairedDeviceHandle: String,
        requests: List<MCHpRequest>,
        done: (String?, ArrayList<MCHpResponse>?, MCCommunicationFailure?) -> Unit,
    ) {
        onRadio {
            connected(pairedDeviceHandle) { done(null, ArrayList(), it) } ?: return@onRadio
            val responses = ArrayList<MCHpResponse>()
            for (r in requests) responses.add(MCHpResponse(r.hpCommandId, 0, ByteArray(r.responseSize.toInt() and 0xFF)))
            done(null, responses, null)
        }
    }

    fun dispose() {
        disposed = true
        discovering = false
        connectionObservers.clear()
        notificationObservers.clear()
        radio.shutdown()
    }

    companion object {
        private const val TAG = "MCBridge"

        /** CRC-32 of [data], as the device checks a partial file write. */
        @JvmStatic
        fun calculateChecksum(data: ByteArray): Int {
            val crc = CRC32()
            crc.update(data)
            return crc.value.toInt()
        }
    }
}
