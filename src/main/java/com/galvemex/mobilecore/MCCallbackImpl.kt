/*
 * Turns the mobile core's device and failure callbacks into the public DiscoveredDevice, Device
 * and reason types, then forwards them to the listeners held on MobileCoreController. Discovery
 * callbacks keep the controller's discoveredDevicesMap current. Pairing callbacks take the pending
 * listener keyed by serial number, register the paired device and report the result.
 * generatedBinauralGroupIds is shared by these callbacks so that both sides of a binaural pair
 * carry one group id from discovery through pairing. The pairing callbacks require the controller
 * handler's looper thread.
 */
package com.galvemex.mobilecore

import com.galvemex.mobilecore.extensions.asyncCond
import java.util.Random

internal class MCCallbackImpl(private val mcc: MobileCoreController) : MCCallback {

    private val logService: LogService = mcc.logService

    /**
     * Maps a device serial number to the binaural group id assigned at discovery. Entries are
     * removed on disappearance, pairing completion and pairing failure.
     */
    private var generatedBinauralGroupIds = HashMap<String, Int?>()

    override fun onDeviceButtonPressed(device: MCDiscoveredDevice?) {
        device ?: return
        val deviceDescriptor = DeviceDescriptorImpl(device)
        val discoveredDevice = DiscoveredDevice(device.bluetoothName, deviceDescriptor)
        mcc.discoveredDeviceListener?.onDeviceButtonPressed(discoveredDevice)
    }

    override fun onDeviceDisappeared(device: MCDiscoveredDevice?) {
        device ?: return
        val deviceDescriptor = DeviceDescriptorImpl(device)
        val discoveredDevice = DiscoveredDevice(device.bluetoothName, deviceDescriptor)
        // The key is a newly built DiscoveredDevice, so this removal finds the stored entry only
        // through DiscoveredDevice's equality.
        generatedBinauralGroupIds.remove(discoveredDevice.descriptor.serialNumber)
        mcc.deviceDiscoveryServiceImpl.discoveredDevicesMap.remove(discoveredDevice)
        mcc.discoveredDeviceListener?.onDeviceDisappeared(discoveredDevice)
    }

    override fun onDeviceDiscovered(device: MCDiscoveredDevice?) {
        device ?: return
        val deviceDescriptor = DeviceDescriptorImpl(device)
        val discoveredDevice = DiscoveredDevice(device.bluetoothName, deviceDescriptor)
        // The device is stored before consolidation, so the scan in consolidateDevice also visits
        // this device itself.
        mcc.deviceDiscoveryServiceImpl.discoveredDevicesMap[discoveredDevice] = device
        // The group id is assigned before the listener is called, so the listener already sees it.
        consolidateDevice(discoveredDevice)
        mcc.discoveredDeviceListener?.onDeviceDiscovered(discoveredDevice)
    }

    /**
     * The paired descriptor is built fresh from MCDiscoveredDevice, so this reapplies the id
     * recorded at discovery. Without an entry, the descriptor is left unchanged.
     */
    private fun consolidateDevice(device: Device) {
        if (device.isBinauralWithContra()) {
            generatedBinauralGroupIds[device.descriptor.serialNumber]?.let { bgId ->
                (device.descriptor as DeviceDescriptorImpl).assignBinauralGroupId(bgId)
            }
        }
    }

    private fun Device.isBinauralWithContra(): Boolean {
        return descriptor.contraSerialNumber.isNullOrBlank().not()
    }

    /**
     * Example: left A has contra B and right B has contra A. If A comes first, no entry has contra
     * A, so A gets a random id, say 42, and A→42 is recorded. When B comes, it finds A with contra
     * B and id 42, so B gets 42 as well.
     */
    private fun consolidateDevice(device: DiscoveredDevice) {
        if (!device.isBinauralWithContra()) {
            return
        }
        // Reuse the group id of an already discovered contralateral device, if any
        mcc.deviceDiscoveryServiceImpl.discoveredDevicesMap.forEach {
            val key = it.key
            // Entries without a contra serial or without a group id cannot supply an id.
            if (!key.isBinauralWithContra() || key.descriptor.binauralGroupId == null) {
                return@forEach
            }
            if (key.descriptor.contraSerialNumber == device.descriptor.serialNumber) {
                (device.descriptor as DeviceDescriptorImpl).assignBinauralGroupId(key.descriptor.binauralGroupId)
                generatedBinauralGroupIds[device.descriptor.serialNumber] =
                    device.descriptor.binauralGroupId
                return
            }
        }
        (device.descriptor as DeviceDescriptorImpl).assignBinauralGroupId(generateRandomId())
        generatedBinauralGroupIds[device.descriptor.serialNumber] =
            device.descriptor.binauralGroupId
    }

    private fun DiscoveredDevice.isBinauralWithContra(): Boolean {
        return descriptor.contraSerialNumber.isNullOrBlank().not()
    }

    /**
     * Any Int can come back, negatives included. Nothing checks it against ids already assigned.
     */
    private fun generateRandomId(): Int? {
        return Random().nextInt()
    }

    private fun MCDiscoveryFailedReason?.getDiscoveryFailedReason(): DiscoveryFailedReason {
        return when (this) {
            // A null reason is reported as the adapter being off.
            null, MCDiscoveryFailedReason.BLUETOOTH_ADAPTER_TURNED_OFF -> DiscoveryFailedReason.BluetoothAdapterTurnedOff
            MCDiscoveryFailedReason.INSUFFICIENT_APP_PERMISSIONS -> DiscoveryFailedReason.InsufficientAppPermissions
            MCDiscoveryFailedReason.BLE_SCAN_ERROR -> DiscoveryFailedReason.BleScanError
        }
    }

    private fun MCPairingFailedReason?.getPairingFailedReason(): PairingService.PairingFailedReason {
        return when (this) {
            // A null reason is reported as Unknown.
            null, MCPairingFailedReason.UNKNOWN -> PairingService.PairingFailedReason.Unknown
            MCPairingFailedReason.ABORTED -> PairingService.PairingFailedReason.Aborted
            MCPairingFailedReason.CONNECTION_FAILED -> PairingService.PairingFailedReason.ConnectionFailed
            MCPairingFailedReason.OPERATION_TIMEOUT -> PairingService.PairingFailedReason.OperationTimeout
            MCPairingFailedReason.REMOTE_NOT_PAIRABLE -> PairingService.PairingFailedReason.RemoteNotPairable
            MCPairingFailedReason.REMOTE_PAIRING_LOST -> PairingService.PairingFailedReason.RemotePairingLost
            MCPairingFailedReason.DEVICE_STATE_TEST_IN_PROGRESS -> PairingService.PairingFailedReason.DeviceStateTestInProgress
            MCPairingFailedReason.DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI -> PairingService.PairingFailedReason.DeviceHearingSystemTypeCiBimodalHi
        }
    }

    override fun onDiscoveryFailed(reason: MCDiscoveryFailedReason?) {
        mcc.deviceDiscoveryServiceImpl.onDiscoveryFailed(reason.getDiscoveryFailedReason())
    }

    /**
     * The handle is compared with ==, so a null handle matches every paired device whose handle is
     * null.
     */
    override fun onPacketReceived(pairedDeviceHandle: String?, data: ByteArray) {
        val channelObserverDevices = mcc.pairedDevices.filter {
            it.pairedDeviceHandle == pairedDeviceHandle
        }
        channelObserverDevices.forEach { channelObserverDevice ->
            channelObserverDevice.totalRecv += data.size
            channelObserverDevice.fittingChannelObservers.forEach { channelObserver ->
                channelObserver.onPacketReceived(channelObserverDevice, data)
            }
        }
    }

    override fun onPairingAborted() {
        logService.info(TAG, "onPairingAborted")
        // Callbacks must arrive on the McThread
        if (!mcc.handler.looper.isCurrentThread) throw AssertionError()
        // The listener is cleared after its single call, so a later abort does not reach it.
        mcc.pairingServiceImpl.pairingAbortListener?.onPairingAborted()
        mcc.pairingServiceImpl.pairingAbortListener = null
    }

    override fun onPairingCompleted(discoveredDevice: MCDiscoveredDevice?, pairedDeviceHandle: String?) {
        logService.info(TAG, "onPairingCompleted")

        // Callbacks must arrive on the McThread
        if (!mcc.handler.looper.isCurrentThread) throw AssertionError()

        if (discoveredDevice == null) {
            logService.debug(TAG, "Ignoring onPairingComplete callback, reason: discoveredDevice is null")
            return
        }

        // getValue throws NoSuchElementException when no pairing is pending for this serial
        // number.
        val pairingListener = mcc.pairingServiceImpl.pendingPairings.getValue(discoveredDevice.serialNumber)
        mcc.pairingServiceImpl.pendingPairings.remove(discoveredDevice.serialNumber)

        // Any earlier entry with the same handle is dropped first, so the new device does not sit
        // beside a stale one. The handle must be non-null, because !! below throws otherwise.
        mcc.pairedDevices.removeAll { it.pairedDeviceHandle == pairedDeviceHandle }
        val deviceRepository = mcc.deviceRepository
        val pairedDevice = deviceRepository.getDevice(
            pairedDeviceHandle!!,
            discoveredDevice.bluetoothName,
            DeviceDescriptorImpl(discoveredDevice)
        )
        mcc.addPairedDevice(pairedDevice)
        // The discovery-time id must be read here, before the entry is removed on the next line.
        consolidateDevice(pairedDevice)
        generatedBinauralGroupIds.remove(discoveredDevice.serialNumber)
        // The listener is called last, once the device is registered and its group id is set.
        pairingListener.onPairingSuccess(pairedDevice)
    }

    override fun onPairingFailed(discoveredDevice: MCDiscoveredDevice?, reason: MCPairingFailedReason?) {
        logService.error(TAG, "onPairingFailed")

        // Callbacks must arrive on the McThread
        if (!mcc.handler.looper.isCurrentThread) throw AssertionError()

        if (discoveredDevice == null) {
            logService.debug(TAG, "Ignoring onPairingFailed callback, reason: discoveredDevice is null")
            return
        }

        val pairingListener = mcc.pairingServiceImpl.pendingPairings.getValue(discoveredDevice.serialNumber)
        mcc.pairingServiceImpl.pendingPairings.remove(discoveredDevice.serialNumber)
        // The failed device's group id entry is dropped as well.
        generatedBinauralGroupIds.remove(discoveredDevice.serialNumber)
        pairingListener.onPairingFailed(discoveredDevice.serialNumber, reason.getPairingFailedReason())
    }

    override fun runOnMcThread(runnable: MCRunnable?) {
        // A null runnable means nothing runs.
        mcc.handler.asyncCond {
            runnable?.run()
        }
    }

    companion object {
        private const val TAG = "MCCallbackImpl"
    }
}
