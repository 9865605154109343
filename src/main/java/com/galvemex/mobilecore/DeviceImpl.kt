/*
 * Exposes one paired device to the rest of the library by turning each public file, memory,
 * object, firmware and hearing-protocol request into a call on the controller's mcBridge. Every
 * public operation takes deviceLock and checks connectionManager.isConnected() first, so a
 * disconnected device gets an immediate NotConnected result and the bridge is not called.
 * Synchronous operations register a bridge callback and then block on a one-shot CountDownLatch
 * until the callback fires or a timeout elapses. Asynchronous ones hand results to a caller lambda
 * or to the registered observer lists. The companion object converts between public enums and
 * bridge enums, and a null bridge failure means success.
 */
package com.galvemex.mobilecore

import com.galvemex.mobilecore.ConnectionManager.ConnectionObserver
import com.galvemex.mobilecore.HpAccess.AckType
import com.galvemex.mobilecore.ObjectReader.ReadResult
import com.galvemex.mobilecore.OpenOptions.ConfidentialityLevel
import com.galvemex.mobilecore.OpenOptions.ConnectionMode
import com.galvemex.mobilecore.OpenOptions.IntegrityLevel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.text.split

/**
 * Holds one paired device. The constructor's pairedDeviceHandle seeds both the overridable
 * property and the connection manager, so a later handle change has to go through
 * updateConnectionInfo to reach both.
 */
internal class DeviceImpl(
    var mobileCoreController: MobileCoreController,
    pairedDeviceHandle: String,
    override var bluetoothName: String,
    override var descriptor: DeviceDescriptor,
) : Device {
    override var pairedDeviceHandle: String = pairedDeviceHandle

    /**
     * Read under deviceLock so that it is ordered with the other methods of this class that hold
     * the same lock.
     */
    override val currentlyAppliedOpenOptions: OpenOptions?
        get() {
            return synchronized(deviceLock) {
                connectionManager.currentlyAppliedOpenOptions
            }
        }

    /**
     * Created with this device and with the handle and descriptor it had at construction, and
     * updateConnectionInfo pushes later values into it. Its isConnected() gates every data
     * operation below. Its currentlyAppliedOpenOptions chooses the timeouts of the file and object
     * writes.
     */
    internal var connectionManager: ConnectionManagerImpl =
        ConnectionManagerImpl(
            mobileCoreController,
            pairedDeviceHandle,
            descriptor,
            this,
            mobileCoreController.analyticsLoggerImpl,
            mobileCoreController.logService,
            mobileCoreController.transactionalityBugService,
        )

    internal var totalRecv = 0
    /**
     * Grows by the size of each packet that sendPacket hands to the bridge. A packet dropped while
     * disconnected is not counted, and sendHpPacket does not add to it.
     */
    internal var totalSend = 0

    /**
     * All observer lists are read and changed under deviceLock. Each register method skips an
     * observer that is already present, so a single registration gets one notification per event.
     */
    internal var objectReaderObservers = mutableListOf<ObjectReader.Observer>()
    internal var objectWriterObservers = mutableListOf<ObjectWriter.Observer>()
    internal var fittingChannelObservers = mutableListOf<FittingChannel.PacketReceivedObserver>()
    internal var fileReaderObservers = mutableListOf<FileReader.Observer>()
    internal var fileWriterObservers = mutableListOf<FileWriter.Observer>()
    internal var firmwareUpdateObservers = mutableListOf<FirmwareUpdate.FirmwareUpdateObserver>()
    /**
     * Unlike the other lists, this one holds wrappers, each tying one
     * ObjectNotifier.ObjectObserver to its bridge notification registration. Unregistering finds
     * the wrapper by comparing its wrapped observer.
     */
    internal var objectNotifierObservers = mutableListOf<ObjectNotifierObserverImpl>()
    internal var notifTableChangeObservers = mutableListOf<ObjectNotifier.NotificationTableChangeObserver>()

    /**
     * Single monitor for the whole device. Every public operation holds it for its full length,
     * including the latch waits, so a slow call (up to 30 s for a file) holds up every other call
     * on this device until it returns.
     */
    internal val deviceLock = Object()

    private val logService = mobileCoreController.logService
    private val transactionalityBugService = mobileCoreController.transactionalityBugService

    /**
     * Reads a file by numeric id. The id's decimal string, e.g. 12 becomes "12", is the name sent
     * to the bridge, while observers see FileName.Unknown. It blocks as readFileInt describes.
     */
    @Suppress("UNUSED_VALUE")
    override fun readFile(id: Int): FileReader.FileReadResult {
        return synchronized(deviceLock) { readFileInt(id.toString(), FileName.Unknown) }
    }

    /**
     * Uses the same numeric-id naming as readFile(id). See readPartialFileInt for the blocking,
     * the timeout and how the observers are notified.
     */
    @Suppress("UNUSED_VALUE")
    @Throws(InterruptedException::class)
    override fun readPartialFile(id: Int, start: Int, length: Int): FileReader.FilePartialReadResult {
        return synchronized(deviceLock) { readPartialFileInt(id.toString(), FileName.Unknown, start, length) }
    }

    @Suppress("UNUSED_VALUE")
    override fun registerObserver(observer: FileReader.Observer) {
        synchronized(deviceLock) {
            if (!fileReaderObservers.contains(observer)) {
                fileReaderObservers.add(observer)
            }
        }
    }

    @Suppress("UNUSED_VALUE")
    override fun unregisterObserver(observer: FileReader.Observer) {
        synchronized(deviceLock) { fileReaderObservers.remove(observer) }
    }

    /**
     * The id goes to the bridge as its decimal string and observers receive FileName.Unknown. The
     * call blocks until the write is confirmed or times out, and null means success.
     */
    @Suppress("UNUSED_VALUE")
    override fun writeFile(id: Int, data: ByteArray): CommunicationFailureReason? {
        return synchronized(deviceLock) { writeFileInt(id.toString(), FileName.Unknown, data) }
    }

    /**
     * Sends only the bytes from start to start + length - 1 of data, with start used as the file
     * offset. For example, start 4 and length 3 send bytes 4, 5 and 6. The checksum comes from
     * MCBridge.calculateChecksum over all of data, not only the slice. The range must lie inside
     * data or sliceArray throws, and length 0 gives an empty slice.
     */
    @Suppress("UNUSED_VALUE")
    @Throws(InterruptedException::class)
    override fun writeFileSlice(
        id: Int,
        data: ByteArray,
        start: Int,
        length: Int,
    ): CommunicationFailureReason? {
        return synchronized(deviceLock) {
            writePartialFileInt(
                id.toString(),
                FileName.Unknown,
                data.sliceArray(start..(start + length - 1)),
                start,
                MCBridge.calculateChecksum(data),
            )
        }
    }

    // ####################################################################
    // # Memory
    // ####################################################################
    /**
     *  @param memType memory type to write to
     *  @param memBuffers buffers to write, each with its address and data
     */
    override fun writeMemory(
        memType: MemoryType,
        memBuffers: List<MemoryBuffer>,
        result: (CommunicationFailureReason?) -> Unit,
    ) {
        // Always answers through result: NotConnected when disconnected, DeviceLogicError for an
        // empty buffer list, otherwise the mapped bridge error, with null meaning success. The two
        // early answers run on the caller's thread while the lock is held, so an exception thrown
        // by result reaches the caller. The bridge-callback answer is wrapped, so its exception is
        // only logged.
        synchronized(deviceLock) {
            if (connectionManager.isConnected()) {
                if (memBuffers.isEmpty()) {
                    result(CommunicationFailureReason.DeviceLogicError)
                    return
                }

                val list: MutableList<MCMemoryBlock> = ArrayList(memBuffers.size)
                for (block in memBuffers) {
                    // Each buffer's address is converted to Int and its data to a ByteArray,
                    // giving the bridge's MCMemoryBlock form. The input order is kept.
                    list.add(MCMemoryBlock(block.address.toInt(), block.data.toByteArray()))
                }
                // Returns without waiting. Completion arrives only through this callback, after
                // the lock may already have been released.
                mobileCoreController.mcBridge.memWriteMemory(
                    pairedDeviceHandle,
                    getMemoryType(memType),
                    list,
                ) { cookie: String?, error: MCCommunicationFailure? ->
                    logService.info(TAG, "onWriteDone, error: $error")
                    try {
                        result(getCommunicationFailureReason(error))
                    } catch (e: Exception) {
                        logService.error(TAG, "Exception: " + e.message)
                    }
                }
            } else {
                result(CommunicationFailureReason.NotConnected)
            }
        }
    }

    /**
     * Named reads send name.value to the bridge and report name itself to observers, unlike the id
     * overload.
     */
    override fun readFile(name: FileName): FileReader.FileReadResult {
        return synchronized(deviceLock) { readFileInt(name.value, name) }
    }

    @Throws(InterruptedException::class)
    override fun readPartialFile(name: FileName, start: Int, length: Int): FileReader.FilePartialReadResult {
        return synchronized(deviceLock) { readPartialFileInt(name.value, name, start, length) }
    }

    override fun registerObserver(observer: FileWriter.Observer) {
        synchronized(deviceLock) {
            if (!fileWriterObservers.contains(observer)) {
                fileWriterObservers.add(observer)
            }
        }
    }

    override fun unregisterObserver(observer: FileWriter.Observer) {
        synchronized(deviceLock) { fileWriterObservers.remove(observer) }
    }

    /**
     * Sends name.value as the bridge file name and blocks as writeFileInt describes.
     */
    override fun writeFile(name: FileName, data: ByteArray): CommunicationFailureReason? {
        return synchronized(deviceLock) { writeFileInt(name.value, name, data) }
    }

    @Throws(InterruptedException::class)
    override fun writeFileSlice(
        name: FileName,
        data: ByteArray,
        start: Int,
        length: Int,
    ): CommunicationFailureReason? {
        return synchronized(deviceLock) {
            writePartialFileInt(
                name.value,
                name,
                data.sliceArray(start..(start + length - 1)),
                start,
                MCBridge.calculateChecksum(data),
            )
        }
    }

    // ####################################################################
    // # Fitting channel
    // ####################################################################
    override fun sendPacket(data: ByteArray) {
        // Fire-and-forget. Nothing is returned, and while disconnected the packet is dropped
        // without any error or observer call.
        synchronized(deviceLock) {
            if (connectionManager.isConnected()) {
                logService.info(TAG, "sendPacket, length: " + data.size)
                totalSend += data.size
                mobileCoreController.mcBridge.sendPacket(pairedDeviceHandle, data)
            }
        }
    }

    // ####################################################################
    // # Firmware update
    // ####################################################################
    /**
     * writeList: memory blocks to write, each a pair of address and data.
     */
    override fun writeMemory(writeList: List<MemoryBlock>) {
        // Memory write for firmware update. Unlike the MemoryType overload, it reports only
        // through firmwareUpdateObservers, so a caller with no firmware observer registered gets
        // no result at all. It sends no memory type and passes an empty list to the bridge instead
        // of rejecting it.
        synchronized(deviceLock) {
            if (!connectionManager.isConnected()) {
                for (o in firmwareUpdateObservers) {
                    o.onWriteDone(CommunicationFailureReason.NotConnected)
                }
                return
            }

            logService.info(TAG, "writeMemory, #blocks: " + writeList.size)
            val blocks: MutableList<MCMemoryBlock> = ArrayList()
            for (block in writeList) {
                blocks.add(MCMemoryBlock(block.address, block.data))
            }
            // The outcome is mapped once per observer, and every registered firmware observer
            // receives the same reason.
            mobileCoreController.mcBridge.writeMemory(pairedDeviceHandle, blocks) { cookie: String?, error: MCCommunicationFailure? ->
                logService.info(TAG, "onWriteDone")
                for (o in firmwareUpdateObservers) {
                    o.onWriteDone(getCommunicationFailureReason(error))
                }
            }
        }
    }

    override fun registerObserver(observer: FirmwareUpdate.FirmwareUpdateObserver) {
        synchronized(deviceLock) {
            if (!firmwareUpdateObservers.contains(observer)) {
                firmwareUpdateObservers.add(observer)
            }
        }
    }

    override fun unregisterObserver(observer: FirmwareUpdate.FirmwareUpdateObserver) {
        synchronized(deviceLock) { firmwareUpdateObservers.remove(observer) }
    }

    override fun registerObserver(observer: FittingChannel.PacketReceivedObserver) {
        synchronized(deviceLock) {
            if (!fittingChannelObservers.contains(observer)) {
                fittingChannelObservers.add(observer)
            }
        }
    }

    override fun unregisterObserver(observer: FittingChannel.PacketReceivedObserver) {
        synchronized(deviceLock) { fittingChannelObservers.remove(observer) }
    }

    override fun registerObserver(observer: ObjectNotifier.NotificationTableChangeObserver) {
        synchronized(deviceLock) {
            if (!notifTableChangeObservers.contains(observer)) {
                notifTableChangeObservers.add(observer)
            }
        }
    }

    override fun unregisterObserver(observer: ObjectNotifier.NotificationTableChangeObserver) {
        synchronized(deviceLock) { notifTableChangeObservers.remove(observer) }
    }

    override fun registerObserver(observer: ObjectReader.Observer) {
        synchronized(deviceLock) {
            if (!objectReaderObservers.contains(observer)) {
                objectReaderObservers.add(observer)
            }
        }
    }

    /**
     * Removes the bridge registration before dropping the wrapper. An observer that was never
     * registered, or whose registration was skipped while disconnected, is ignored.
     */
    override fun unregisterObserver(observer: ObjectNotifier.ObjectObserver) {
        synchronized(deviceLock) {
            val notifierImpl = objectNotifierObservers.firstOrNull { o -> o.observer == observer }
            if (notifierImpl != null) {
                mobileCoreController.mcBridge.unregisterNotifications(pairedDeviceHandle, notifierImpl)
                objectNotifierObservers.remove(notifierImpl)
            }
        }
    }

    override fun registerObserver(observer: ObjectWriter.Observer) {
        synchronized(deviceLock) {
            if (!objectWriterObservers.contains(observer)) {
                objectWriterObservers.add(observer)
            }
        }
    }

    override fun unregisterObserver(observer: ObjectReader.Observer) {
        synchronized(deviceLock) { objectReaderObservers.remove(observer) }
    }

    /**
     * Acts only while connected. When disconnected, the observer is not recorded and no error is
     * reported. Registering the same observer a second time throws AssertionError, so callers must
     * unregister before registering again with a new id set.
     */
    override fun registerObserver(ids: Set<ObjectId>, observer: ObjectNotifier.ObjectObserver) {
        synchronized(deviceLock) {
            if (connectionManager.isConnected()) {
                val notifierImpl = objectNotifierObservers.firstOrNull { o -> o.observer == observer }
                if (notifierImpl != null) {
                    throw AssertionError()
                }
                val impl = ObjectNotifierObserverImpl(observer, this, logService)
                objectNotifierObservers.add(impl)
                @Suppress("DEPRECATION")
                val numIds = ids.map { id -> id.id.toShort() }.toHashSet()
                mobileCoreController.mcBridge.registerNotifications(pairedDeviceHandle, numIds, impl)
            }
        }
    }

    override fun unregisterObserver(observer: ObjectWriter.Observer) {
        synchronized(deviceLock) { objectWriterObservers.remove(observer) }
    }

    // Reads a whole file and blocks until the bridge answers or the timeout elapses.
    private fun readFileInt(rawName: String, name: FileName): FileReader.FileReadResult {
        // Both locals are written from the bridge callback, so they start as an empty, error-free
        // result. Callers hold deviceLock for the whole wait.
        var fileData = ByteArray(0)
        var error: CommunicationFailureReason? = null
        // Start is signalled before the connection check, so observers see a matching start and
        // end even when the answer is NotConnected.
        for (o in fileReaderObservers) {
            o.onFileReadStart(name)
        }
        if (!connectionManager.isConnected()) {
            error = CommunicationFailureReason.NotConnected
            for (o in fileReaderObservers) {
                o.onFileReadEnd(name, fileData, error)
            }
            return FileReader.FileReadResult(fileData, error)
        }
        // One-shot latch. The bridge callback stores the data and the mapped error, then counts
        // down, which releases the wait below.
        val completion = CountDownLatch(1)
        mobileCoreController.mcBridge.readFile(pairedDeviceHandle, rawName) { cookie: String?, fileName: String?, data: ByteArray?, e: MCCommunicationFailure? ->
            logService.info(TAG, "onFileRead, size: " + data!!.size + ", error: " + e)
            fileData = data
            error = getCommunicationFailureReason(e)
            completion.countDown()
        }
        // HighThroughput connections wait 25 s. Any other mode, or no applied options at all,
        // waits 30 s.
        val timeoutSec =
            if (connectionManager.currentlyAppliedOpenOptions?.connectionMode == ConnectionMode.HighThroughput) 25L else 30L
        // On timeout the error is replaced with CommunicationFailed and whatever fileData holds is
        // returned. await throws InterruptedException if the waiting thread is interrupted.
        if (!completion.await(timeoutSec, TimeUnit.SECONDS)) {
            logService.error(TAG, "readFile timed out")
            error = CommunicationFailureReason.CommunicationFailed
        }

        for (o in fileReaderObservers) {
            o.onFileReadEnd(name, fileData, error)
        }
        return FileReader.FileReadResult(fileData, error)
    }

    // Reads a slice of a file and blocks until the bridge answers or the timeout elapses.
    @Throws(InterruptedException::class)
    private fun readPartialFileInt(
        rawName: String,
        name: FileName,
        start: Int,
        length: Int,
    ): FileReader.FilePartialReadResult {
        // Follows the same start, wait and end protocol as readFileInt. The returned result echoes
        // the requested start and length, not the s and l values the bridge callback reports.
        var fileData = ByteArray(0)
        var error: CommunicationFailureReason? = null
        for (o in fileReaderObservers) {
            o.onFileReadStart(name)
        }
        if (!connectionManager.isConnected()) {
            error = CommunicationFailureReason.NotConnected
            for (o in fileReaderObservers) {
                o.onFileReadEnd(name, fileData, error)
            }
            return FileReader.FilePartialReadResult(fileData, start, length, error)
        }
        val completion = CountDownLatch(1)
        mobileCoreController.mcBridge.readPartialFile(
            pairedDeviceHandle,
            rawName,
            start,
            length,
        ) { cookie: String?, fileName: String?, s: Int, l: Int, data: ByteArray?, e: MCCommunicationFailure? ->
            logService.info(TAG, "onPartialFileRead, size: " + data!!.size + ", error: " + e)
            fileData = data
            error = getCommunicationFailureReason(e)
            completion.countDown()
        }
        // Uses the same 25 s or 30 s choice as readFileInt, based on the applied connection mode.
        val timeoutSec =
            if (connectionManager.currentlyAppliedOpenOptions?.connectionMode == ConnectionMode.HighThroughput) 25L else 30L
        if (!completion.await(timeoutSec, TimeUnit.SECONDS)) {
            logService.error(TAG, "readPartialFile timed out")
            error = CommunicationFailureReason.CommunicationFailed
        }

        for (o in fileReaderObservers) {
            o.onFileReadEnd(name, fileData, error)
        }
        return FileReader.FilePartialReadResult(fileData, start, length, error)
    }

    private fun writeFileInt(
        rawName: String,
        name: FileName,
        data: ByteArray,
    ): CommunicationFailureReason? {
        // Write counterpart of readFileInt. onFileWriteStart fires before the connection check,
        // and onFileWriteEnd always follows with the same error this method returns.
        var error: CommunicationFailureReason? = null
        for (o in fileWriterObservers) {
            o.onFileWriteStart(name, data)
        }
        if (!connectionManager.isConnected()) {
            error = CommunicationFailureReason.NotConnected
            for (o in fileWriterObservers) {
                o.onFileWriteEnd(name, error)
            }
        } else {
            val completion = CountDownLatch(1)
            mobileCoreController.mcBridge.writeFile(
                pairedDeviceHandle,
                rawName,
                data,
            ) { cookie: String?, fileName: String?, e: MCCommunicationFailure? ->
                logService.info(TAG, "onFileWrite, error: $e")
                error = getCommunicationFailureReason(e)
                completion.countDown()
            }
            // Uses the same 25 s or 30 s choice as the reads. On timeout the returned error is
            // CommunicationFailed.
            val timeoutSec =
                if (connectionManager.currentlyAppliedOpenOptions?.connectionMode == ConnectionMode.HighThroughput) 25L else 30L
            if (!completion.await(timeoutSec, TimeUnit.SECONDS)) {
                logService.error(TAG, "writeFile timed out")
                error = CommunicationFailureReason.CommunicationFailed
            }

            for (o in fileWriterObservers) {
                o.onFileWriteEnd(name, error)
            }
        }
        return error
    }

    @Throws(InterruptedException::class)
    private fun writePartialFileInt(
        rawName: String,
        name: FileName,
        data: ByteArray,
        start: Int,
        checksum: Int,
    ): CommunicationFailureReason? {
        // Receives bytes that are already sliced, so observers see only the slice in
        // onFileWriteStart. start is the file offset, and checksum is passed to the bridge
        // unchanged.
        var error: CommunicationFailureReason? = null
        for (o in fileWriterObservers) {
            o.onFileWriteStart(name, data)
        }
        if (!connectionManager.isConnected()) {
            error = CommunicationFailureReason.NotConnected
            for (o in fileWriterObservers) {
                o.onFileWriteEnd(name, error)
            }
        } else {
            val completion = CountDownLatch(1)
            mobileCoreController.mcBridge.writePartialFile(
                pairedDeviceHandle,
                rawName,
                data,
                start,
                checksum,
            ) { cookie: String?, fileName: String?, e: MCCommunicationFailure? ->
                logService.info(TAG, "onPartialFileWrite, error: $e")
                error = getCommunicationFailureReason(e)
                completion.countDown()
            }
            // Same mode-based timeout as writeFileInt. A late bridge answer after the timeout does
            // not change the returned CommunicationFailed.
            val timeoutSec =
                if (connectionManager.currentlyAppliedOpenOptions?.connectionMode == ConnectionMode.HighThroughput) 25L else 30L
            if (!completion.await(timeoutSec, TimeUnit.SECONDS)) {
                logService.error(TAG, "writePartialFile timed out")
                error = CommunicationFailureReason.CommunicationFailed
            }

            for (o in fileWriterObservers) {
                o.onFileWriteEnd(name, error)
            }
        }
        return error
    }

    override fun changeConnectionMode(clientHandle: Int, connectionMode: ConnectionMode) {
        // Connection handling is passed whole to connectionManager, under deviceLock, so it is
        // ordered with the data operations on this device.
        synchronized(deviceLock) { connectionManager.changeConnectionMode(clientHandle, connectionMode) }
    }

    override fun getClientConnectionState(clientHandle: Int?): ConnectionState =
        synchronized(deviceLock) { connectionManager.getClientConnectionState(clientHandle) }

    override fun getClientConnectionStateAsync(
        clientHandle: Int?,
        result: (ConnectionState) -> Unit,
    ) {
        synchronized(deviceLock) { connectionManager.getClientConnectionStateAsync(clientHandle, result) }
    }

    override fun requestConnection(
        options: OpenOptions,
        observer: ConnectionObserver,
    ): Int {
        synchronized(deviceLock) {
            // Adds this device to the controller's paired devices on every request, before the
            // connection manager processes it. The returned Int comes straight from
            // connectionManager.requestConnection.
            mobileCoreController.addPairedDevice(this)
            return connectionManager.requestConnection(options, observer)
        }
    }

    override fun readAsync(
        requests: List<ObjectRequest>,
        priority: ObjectAccessPriority,
        result: (ReadResult) -> Unit,
    ) {
        // Asynchronous. Reader observers get onObjectReadStart under the lock. Then either the
        // bridge callback or the disconnected branch delivers onObjectReadEnd to each observer,
        // followed by result.
        synchronized(deviceLock) {
            for (o in objectReaderObservers) {
                o.onObjectReadStart(requests)
            }

            if (connectionManager.isConnected()) {
                val reqs: MutableList<MCObjectRequest> = ArrayList()
                for (req in requests) {
                    // Object ids are narrowed to Short. An optional array context is narrowed too,
                    // its offset to Short and its count to Byte, which keeps only the low 8 bits.
                    val context: MCArrayContext? = req.context?.let { MCArrayContext(it.offset.toShort(), it.count.toByte()) }
                    reqs.add(MCObjectRequest(req.id.id.toShort(), context))
                }
                mobileCoreController.mcBridge.readObjects(
                    pairedDeviceHandle,
                    reqs,
                    getPriority(priority),
                ) { cookie: String?, responses: ArrayList<MCObjectResponse>?, error: MCCommunicationFailure? ->
                    logService.info(
                        TAG,
                        "onObjectReadAsync, responses: " + responses!!.size + ", error: " + error,
                    )
                    // Responses are mapped back one by one in bridge order into ObjectResponse
                    // values that carry the id, the optional array context and the payload.
                    val mappedResp: MutableList<ObjectResponse> = ArrayList()
                    for (resp in responses) {
                        val context: ArrayContext? = resp.arrayContext?.let { m -> ArrayContext(m.offset, m.count) }
                        val id: ObjectId = ObjectId(resp.objectId)
                        val payload: ObjectPayload = ObjectPayload(resp.content)
                        mappedResp.add(ObjectResponse(id, context, payload))
                    }

                    // Exceptions from observers or from result are logged and swallowed here. A
                    // throwing observer therefore also stops the later observers and result from
                    // running for this read.
                    try {
                        for (o in objectReaderObservers) {
                            o.onObjectReadEnd(mappedResp, getCommunicationFailureReason(error))
                        }
                        val readResult =
                            ReadResult(
                                mappedResp,
                                getCommunicationFailureReason(error),
                            )
                        result(readResult)
                    } catch (e: Exception) {
                        logService.error(TAG, "Exception: " + e.message)
                    }
                }
            } else {
                // Disconnected path: observers and result get an empty response list with
                // NotConnected. This runs on the caller's thread, so exceptions propagate to the
                // caller.
                val mappedResp: List<ObjectResponse> = ArrayList()
                for (o in objectReaderObservers) {
                    o.onObjectReadEnd(mappedResp, CommunicationFailureReason.NotConnected)
                }
                val readResult = ReadResult(mappedResp, CommunicationFailureReason.NotConnected)
                result(readResult)
            }
        }
    }

    override fun readDeviceData() {
        // Results go only to firmwareUpdateObservers. With none registered, the bridge read still
        // runs but its data goes nowhere.
        synchronized(deviceLock) {
            if (connectionManager.isConnected()) {
                logService.info(TAG, "readDeviceData")
                mobileCoreController.mcBridge.readDeviceData(pairedDeviceHandle) {
                        cookie: String?,
                        identificationBlob: ByteArray?,
                        tuningPartitions,
                        fittingBlob: ByteArray?,
                        files,
                        error: MCCommunicationFailure?,
                    ->
                    logService.info(TAG, "onDeviceDataRead")
                    for (o in firmwareUpdateObservers) {
                        o.onDeviceDataRead(
                            identificationBlob!!,
                            tuningPartitions!!,
                            fittingBlob!!,
                            files!!,
                            getCommunicationFailureReason(error),
                        )
                    }
                }
            } else {
                // Disconnected path: each firmware observer immediately gets empty blobs, empty
                // maps and NotConnected.
                for (o in firmwareUpdateObservers) {
                    o.onDeviceDataRead(
                        ByteArray(0),
                        emptyMap(),
                        ByteArray(0),
                        emptyMap(),
                        CommunicationFailureReason.NotConnected,
                    )
                }
            }
        }
    }

    @Throws(InterruptedException::class)
    override fun readMemory(
        memType: MemoryType,
        memReadRequests: List<MemoryReader.MemoryReadRequest>,
    ): MemoryReader.MemoryReadResult {
        // Blocking read. It returns an empty list with DeviceLogicError when there are no
        // requests, an empty list with NotConnected when disconnected, and otherwise the mapped
        // blocks with the bridge error, or CommunicationFailed on timeout.
        return synchronized(deviceLock) {
            var memBuffers: List<MemoryBuffer> = emptyList()
            var error: CommunicationFailureReason? = null
            if (connectionManager.isConnected()) {
                if (memReadRequests.isEmpty()) {
                    return@synchronized MemoryReader.MemoryReadResult(
                        emptyList(),
                        CommunicationFailureReason.DeviceLogicError,
                    )
                }
                val reqs: MutableList<MCMemoryReadRequest> = ArrayList(memReadRequests.size)
                for (req in memReadRequests) {
                    // Address and length are converted to Int for the bridge request. The order
                    // matches memReadRequests.
                    reqs.add(MCMemoryReadRequest(req.address.toInt(), req.length.toInt()))
                }

                val completion = CountDownLatch(1)
                var nofBytes = 0
                // The total requested length sets the timeout below, so larger reads wait longer.
                for (request in memReadRequests) {
                    nofBytes += request.length.toInt()
                }
                mobileCoreController.mcBridge.memReadMemory(
                    pairedDeviceHandle,
                    getMemoryType(memType),
                    reqs,
                ) { cookie: String?, responses: ArrayList<MCMemoryBlock>?, e: MCCommunicationFailure? ->
                    logService.info(
                        TAG,
                        "memReadMemory, response size: " + responses!!.size + ", error: " + e,
                    )
                    val reads: MutableList<MemoryBuffer> = ArrayList(responses.size)
                    for (block in responses) {
                        // Bridge blocks are converted back to MemoryBuffer with unsigned address
                        // and data, keeping the response order.
                        reads.add(MemoryBuffer(block.address.toUInt(), block.data.toUByteArray()))
                    }
                    memBuffers = reads
                    error = getCommunicationFailureReason(e)
                    completion.countDown()
                }
                // One second per 200 requested bytes, using integer division, plus 5. So 1000
                // bytes wait 10 s, and 199 bytes wait 5 s.
                val timeout = nofBytes / 200L + 5
                logService.info(TAG, "memReadMemory nofBytes = $nofBytes timeout = $timeout")
                if (!completion.await(
                        timeout.toLong(),
                        TimeUnit.SECONDS,
                    )
                ) {
                    logService.error(TAG, "memReadMemory timed out (nofBytes = $nofBytes, timeout = $timeout)")
                    error = CommunicationFailureReason.CommunicationFailed
                }
                MemoryReader.MemoryReadResult(memBuffers, error)
            } else {
                MemoryReader.MemoryReadResult(memBuffers, CommunicationFailureReason.NotConnected)
            }
        }
    }

    override fun readRssi(result: (Device.RssiResult) -> Unit) {
        // RssiResult carries a null rssi when disconnected, delivered straight away on the
        // caller's thread. The connected answer comes through the bridge callback, where an
        // exception from result is only logged.
        synchronized(deviceLock) {
            if (connectionManager.isConnected()) {
                mobileCoreController.mcBridge.readRssi(pairedDeviceHandle) { cookie: String?, rssi: Int, error: MCCommunicationFailure? ->
                    logService.info(
                        TAG,
                        "onRssiRead: " + rssi + ", error: " + error,
                    )
                    try {
                        result(Device.RssiResult(rssi, getCommunicationFailureReason(error)))
                    } catch (e: Exception) {
                        logService.error(TAG, "Exception: " + e.message)
                    }
                }
            } else {
                result(Device.RssiResult(null, CommunicationFailureReason.NotConnected))
            }
        }
    }

    override fun reboot() {
        // Does nothing when disconnected. Otherwise it logs a da_reboot analytics event tagged
        // with the current connectionId, asks the bridge to reboot, and then disconnects right
        // away without waiting for any reboot confirmation.
        synchronized(deviceLock) {
            if (connectionManager.isConnected()) {
                logService.info(TAG, "rebootHd")
                val args: HashMap<String, String> = HashMap<String, String>()
                args["ConnectionId"] = connectionManager.connectionId
                mobileCoreController.analyticsLoggerImpl.logEvent("da_reboot", args)

                // The byte is the enum ordinal, which follows the declaration order of the
                // fitting-side enum, so reordering that enum changes the value sent.
                val fittingSide = descriptor.fittingSide.ordinal.toByte()
                mobileCoreController.mcBridge.reboot(pairedDeviceHandle)
                mobileCoreController.mcBridge.disconnectDevice(pairedDeviceHandle, fittingSide, true)
            }
        }
    }

    override fun refreshConnection(
        clientHandle: Int,
        options: OpenOptions,
    ) {
        synchronized(deviceLock) { connectionManager.refreshConnection(clientHandle, options) }
    }

    override fun releaseConnection(
        clientHandle: Int,
        timeoutMs: Long,
    ) {
        synchronized(deviceLock) { connectionManager.releaseConnection(clientHandle, timeoutMs) }
    }

    @Throws(InterruptedException::class)
    override fun sendHpRequests(hpRequests: List<HpRequest>): HpAccess.SendHpResult {
        // Blocking batch with a fixed 5 s wait. An empty batch is rejected as DeviceLogicError
        // without calling the bridge. Otherwise it returns the mapped responses with the bridge
        // error, or CommunicationFailed on timeout.
        return synchronized(deviceLock) {
            var hpResponses: List<HpResponse> = emptyList()
            var error: CommunicationFailureReason? = null
            if (connectionManager.isConnected()) {
                if (hpRequests.isEmpty()) {
                    return@synchronized HpAccess.SendHpResult(
                        emptyList(),
                        CommunicationFailureReason.DeviceLogicError,
                    )
                }
                val requests: MutableList<MCHpRequest> = ArrayList(hpRequests.size)
                for (request in hpRequests) {
                    // The command id and response size are narrowed to Byte, keeping the low 8
                    // bits, and the payload becomes a plain ByteArray.
                    requests.add(
                        MCHpRequest(
                            request.hpCommandId.toByte(),
                            request.payload.toByteArray(),
                            request.responseSize.toByte(),
                        ),
                    )
                }

                val completion = CountDownLatch(1)
                mobileCoreController.mcBridge.sendHpRequests(pairedDeviceHandle, requests) { cookie: String?, responses: ArrayList<MCHpResponse>?, e: MCCommunicationFailure? ->
                    logService.info(
                        TAG,
                        "sendHpRequests, response size: " + responses!!.size + ", error: " + e,
                    )
                    val result: MutableList<HpResponse> = ArrayList(responses.size)
                    for (response in responses) {
                        // Each ack byte is decoded with AckType.from. The command id and payload
                        // come back as unsigned values, in the bridge's response order.
                        result.add(
                            HpResponse(
                                hpCommandId = response.hpCommandId.toUByte(),
                                ack = AckType.from(response.ack.toUByte()),
                                payload = response.payload.toUByteArray(),
                            ),
                        )
                    }
                    hpResponses = result
                    error = getCommunicationFailureReason(e)
                    completion.countDown()
                }
                val timeoutSec = 5
                if (!completion.await(
                        timeoutSec.toLong(),
                        TimeUnit.SECONDS,
                    )
                ) {
                    logService.error(TAG, "sendHpRequests timed out")
                    error = CommunicationFailureReason.CommunicationFailed
                }

                HpAccess.SendHpResult(hpResponses, error)
            } else {
                HpAccess.SendHpResult(hpResponses, CommunicationFailureReason.NotConnected)
            }
        }
    }

    @Throws(InterruptedException::class)
    override fun setBootSelection(bootSelectionParameters: ByteArray): CommunicationFailureReason? {
        // Blocks up to 5 s. It returns null on success, the mapped bridge error,
        // CommunicationFailed on timeout, or NotConnected without calling the bridge.
        return synchronized(deviceLock) {
            var error: CommunicationFailureReason? = null
            if (connectionManager.isConnected()) {
                logService.info(TAG, "setBootSelection: $bootSelectionParameters")
                val completion = CountDownLatch(1)
                mobileCoreController.mcBridge.setBootSelection(pairedDeviceHandle, bootSelectionParameters) { cookie: String?, e: MCCommunicationFailure? ->
                    logService.info(TAG, "onBootSelectionSet")
                    error = getCommunicationFailureReason(e)
                    completion.countDown()
                }
                val timeoutSec = 5
                if (!completion.await(
                        timeoutSec.toLong(),
                        TimeUnit.SECONDS,
                    )
                ) {
                    logService.error(TAG, "setBootSelection timed out")
                    error = CommunicationFailureReason.CommunicationFailed
                }
                error
            } else {
                CommunicationFailureReason.NotConnected
            }
        }
    }

    @Throws(InterruptedException::class)
    override fun setUpdateState(
        updateState: DeviceUpdateState,
        newVersion: String,
    ): CommunicationFailureReason? {
        return synchronized(deviceLock) {
            var error: CommunicationFailureReason? = null
            if (connectionManager.isConnected()) {
                logService.info(TAG, "setUpdateState: $updateState, newVersion: $newVersion")
                val completion = CountDownLatch(1)
                // The update state is sent as its value narrowed to Byte, together with the new
                // version string as given.
                mobileCoreController.mcBridge.setUpdateState(
                    pairedDeviceHandle,
                    updateState.value.toByte(),
                    newVersion,
                ) { cookie: String?, e: MCCommunicationFailure? ->
                    logService.info(TAG, "onUpdateStateSet")
                    error = getCommunicationFailureReason(e)
                    completion.countDown()
                }
                val timeoutSec = 5
                if (!completion.await(
                        timeoutSec.toLong(),
                        TimeUnit.SECONDS,
                    )
                ) {
                    logService.error(TAG, "setUpdateState timed out")
                    error = CommunicationFailureReason.CommunicationFailed
                }
                // The local descriptor changes only on success, so a timeout or a device error
                // leaves both its update state and productId untouched.
                if (error == null) {
                    descriptor.setUpdateState(updateState)

                    // keep the part of the product id before ';' and append the new version
                    val tempProductId = descriptor.productId.split(";")[0]
                    // For example, productId "ABC;1.0" with newVersion "2.0" becomes "ABC;2.0". An
                    // id with no ';', such as "ABC", also becomes "ABC;2.0".
                    descriptor.productId = "$tempProductId;$newVersion"
                }
                error
            } else {
                CommunicationFailureReason.NotConnected
            }
        }
    }

    override fun sendHpPacket(commandId: Byte, payload: ByteArray) {
        // Fire-and-forget like sendPacket. While disconnected the packet is dropped silently, and
        // its size is never added to totalSend.
        synchronized(deviceLock) {
            if (connectionManager.isConnected()) {
                logService.info(TAG, "sendHpPacket, commandId: $commandId,length: " + payload.size)
                mobileCoreController.mcBridge.sendHpPacket(pairedDeviceHandle, commandId, payload)
            }
        }
    }

    internal fun updateConnectionInfo(
        pairedDeviceHandle: String,
        bluetoothName: String,
        descriptor: DeviceDescriptor,
    ) {
        // Replaces the handle, Bluetooth name and descriptor. It also mirrors the handle and
        // descriptor into connectionManager, which keeps its own fields, so the bridge calls made
        // here and there keep targeting the same device.
        this.pairedDeviceHandle = pairedDeviceHandle
        this.bluetoothName = bluetoothName
        this.descriptor = descriptor
        connectionManager.descriptor = descriptor
        connectionManager.pairedDeviceHandle = pairedDeviceHandle
    }

    override fun write(values: List<ObjectMessage>): CommunicationFailureReason? {
        // Blocking object write in up to two phases. Writer observers get onObjectWriteStart first
        // and exactly one onObjectWriteEnd on every path, carrying the error that is returned.
        return synchronized(deviceLock) {
            var error: CommunicationFailureReason? = null
            for (o in objectWriterObservers) {
                o.onObjectWriteStart(values)
            }
            if (connectionManager.isConnected()) {
                // When the service reports the fix as needed for this serial number, it is applied
                // first with a 3 s wait. Any failure ends the write without sending the objects.
                // The return inside the inline synchronized block exits write itself, after the
                // end notifications have been sent.
                if (transactionalityBugService.getIsFixNeeded(descriptor.serialNumber)) {
                    val completion = CountDownLatch(1)
                    mobileCoreController.mcBridge.applyTransactionalityFix(pairedDeviceHandle) { cookie: String?, e: MCCommunicationFailure? ->
                        logService.info(TAG, "transactionalityBugService: onFixApplied, error: $e")
                        error = getCommunicationFailureReason(e)
                        completion.countDown()
                        // The fix is persisted for this serial number only when the bridge reports
                        // no error.
                        if (e == null) {
                            // Everything is fine, seems like the fix was successfully applied
                            // Let's persist this!
                            transactionalityBugService.setFixIsApplied(descriptor.serialNumber)
                        }
                    }
                    val requestTimeout = 3
                    if (!completion.await(
                            requestTimeout.toLong(),
                            TimeUnit.SECONDS,
                        )
                    ) {
                        logService.error(TAG, "applyTransactionalityFix timed out")
                        error = CommunicationFailureReason.CommunicationFailed
                    }
                    if (error != null) {
                        for (o in objectWriterObservers) {
                            o.onObjectWriteEnd(error)
                        }
                        return error
                    }
                } else {
                    logService.debug(TAG, "transactionalityBugService: fix not needed")
                }
                // A fresh latch for the object write itself. error is still null on this path.
                val completion = CountDownLatch(1)
                var nofBytes = 0
                val messages: MutableList<MCObjectMessage> = ArrayList()
                for (msg in values) {
                    val context: MCArrayContext? =
                        msg.context?.let {
                            MCArrayContext(
                                it.offset.toShort(),
                                it.count.toByte(),
                            )
                        }
                    messages.add(
                        MCObjectMessage(
                            msg.objectId.id.toShort(),
                            context,
                            msg.content.content,
                        ),
                    )
                    // Only payload bytes count toward the timeout, not ids or array contexts.
                    nofBytes += msg.content.content.size
                }
                // Object writes always use high priority, unlike readAsync, which passes on the
                // caller's priority.
                mobileCoreController.mcBridge.writeObjects(
                    pairedDeviceHandle,
                    messages,
                    MCPriority.HIGH_PRIORITY,
                ) { cookie: String?, e: MCCommunicationFailure? ->
                    logService.info(TAG, "onObjectWrite, error: $e")
                    error = getCommunicationFailureReason(e)
                    completion.countDown()
                }
                // One second per 60 payload bytes, divided by 3 for HighThroughput, plus 5. For
                // example, 600 bytes wait 15 s normally and 8 s in HighThroughput, because 10 / 3
                // is 3.
                var timeoutSec = (nofBytes / 60).toLong()
                if (connectionManager.currentlyAppliedOpenOptions?.connectionMode == ConnectionMode.HighThroughput) {
                    timeoutSec /= 3
                }
                if (!completion.await(
                        5 + timeoutSec,
                        TimeUnit.SECONDS,
                    )
                ) {
                    logService.error(TAG, "writeObjects timed out")
                    error = CommunicationFailureReason.CommunicationFailed
                }

                for (o in objectWriterObservers) {
                    o.onObjectWriteEnd(error)
                }
                error
            } else {
                error = CommunicationFailureReason.NotConnected
                for (o in objectWriterObservers) {
                    o.onObjectWriteEnd(error)
                }
                error
            }
        }
    }

    companion object {
        val TAG = "Device"

        /**
         * Maps each bridge failure to its public counterpart one to one. A null input stays null,
         * and every caller here treats null as success. Because the when is an exhaustive
         * expression over the enum, a new bridge value fails to compile until it is mapped.
         */
        fun getCommunicationFailureReason(reason: MCCommunicationFailure?): CommunicationFailureReason? {
            return when (reason) {
                null -> null
                MCCommunicationFailure.NOT_CONNECTED -> CommunicationFailureReason.NotConnected
                MCCommunicationFailure.COMMUNICATION_FAILED -> CommunicationFailureReason.CommunicationFailed
                MCCommunicationFailure.DEVICE_BATTERY_LOW -> CommunicationFailureReason.DeviceBatteryLow
                MCCommunicationFailure.DEVICE_LOGIC_ERROR -> CommunicationFailureReason.DeviceLogicError
                MCCommunicationFailure.INVALID_DEVICELOCK_STATE -> CommunicationFailureReason.InvalidDeviceLockState
                MCCommunicationFailure.PERSISTENT_ACCESS_ID_CHECK_FAILED -> CommunicationFailureReason.PersistentAccessIdCheckFailed
                MCCommunicationFailure.VOLATILE_ACCESS_ID_CHECK_FAILED -> CommunicationFailureReason.VolatileAccessIdCheckFailed
                MCCommunicationFailure.PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED -> CommunicationFailureReason.PersistentAndVolatileAccessIdCheckFailed
                MCCommunicationFailure.OPERATION_FAILED -> CommunicationFailureReason.OperationFailed
            }
        }

        /**
         * One-to-one translation from the public confidentiality levels to the bridge enum.
         * Because the when is exhaustive, a new public level fails to compile until it is mapped.
         */
        fun getConfidentialityLevel(level: ConfidentialityLevel): MCConfidentialityLevel {
            return when (level) {
                ConfidentialityLevel.NotConfidential -> MCConfidentialityLevel.NOT_CONFIDENTIAL
                ConfidentialityLevel.DeviceIdentifiableInformation -> MCConfidentialityLevel.DEVICE_IDENTIFIABLE_INFORMATION
                ConfidentialityLevel.PersonallyIdentifiableInformation -> MCConfidentialityLevel.PERSONALLY_IDENTIFIABLE_INFORMATION
                ConfidentialityLevel.HealthData -> MCConfidentialityLevel.HEALTH_DATA
                ConfidentialityLevel.CryptoSecretOrIp -> MCConfidentialityLevel.CRYPTO_SECRET_OR_IP
            }
        }

        /**
         * One-to-one translation from the public integrity levels to the bridge enum, with the
         * same compile-time exhaustiveness as the other mappers.
         */
        fun getIntegrityLevel(level: IntegrityLevel): MCIntegrityLevel {
            return when (level) {
                IntegrityLevel.NothingCritical -> MCIntegrityLevel.NOTHING_CRITICAL
                IntegrityLevel.NonPersistentDenialOfService -> MCIntegrityLevel.NON_PERSISTENT_DENIAL_OF_SERVICE
                IntegrityLevel.PersistentDenialOfService -> MCIntegrityLevel.PERSISTENT_DENIAL_OF_SERVICE
                IntegrityLevel.CorruptionOfCamParameters -> MCIntegrityLevel.CORRUPTION_OF_CAM_PARAMETERS
                IntegrityLevel.BreachOfMedicalSafety -> MCIntegrityLevel.BREACH_OF_MEDICAL_SAFETY
                IntegrityLevel.SubversionOfSecurityMechanisms -> MCIntegrityLevel.SUBVERSION_OF_SECURITY_MECHANISMS
            }
        }

        /**
         * Translates the public memory type for memWriteMemory and memReadMemory.
         */
        fun getMemoryType(memType: MemoryType): MCMemoryType {
            return when (memType) {
                MemoryType.NVM -> MCMemoryType.NVM
                MemoryType.RAM -> MCMemoryType.RAM
            }
        }

        /**
         * Translates the caller's read priority for readObjects. Object writes bypass this and
         * always pass HIGH_PRIORITY.
         */
        fun getPriority(priority: ObjectAccessPriority): MCPriority {
            return when (priority) {
                ObjectAccessPriority.Background -> MCPriority.BACKGROUND
                ObjectAccessPriority.HighPriority -> MCPriority.HIGH_PRIORITY
            }
        }
    }
}
