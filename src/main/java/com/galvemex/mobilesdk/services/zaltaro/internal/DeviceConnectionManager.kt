/*
 * Adapts the zaltaro connection API onto mobilecore devices kept in PairedDeviceStorage, so
 * zaltaro callers can drive connections by integer device handles. connect records which handle
 * belongs to which stored device and serial number, then opens a mobilecore connection with this
 * object as observer. The mobilecore callbacks resolve the serial number back to that handle and
 * report status changes and received packets to every registered ConnectionManagerListener. The
 * connection callbacks expect connect to have registered the device's serial number first. Each
 * method body with state is passed to handler.syncCond or handler.asyncCond, and the three maps
 * link one handle to its device, serial number and open client handle.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import android.os.Handler
import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DisconnectReason
import com.galvemex.mobilecore.FittingChannel
import com.galvemex.mobilecore.OpenOptions
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.common.internal.toDevicePrivateLabel
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.zaltaro.common.dto.ConnectionStatus
import com.galvemex.zaltaro.common.dto.DeviceFittingSide
import com.galvemex.zaltaro.manager.connection.ConnectionManager
import com.galvemex.zaltaro.manager.connection.ConnectionManagerListener
import com.galvemex.zaltaro.manager.monitoring.MonitoringListener
import com.galvemex.zaltaro.manager.monitoring.MonitoringManager
import com.galvemex.zaltaro.manager.pairing.PairingManager
import com.galvemex.zaltaro.manager.pairing.PairingManagerListener
import com.galvemex.zaltaro.manager.scan.ScanManager
import com.galvemex.zaltaro.manager.scan.ScanManagerListener
import com.galvemex.zaltaro.model.factory.Factory

/**
 * Serves as both the zaltaro-facing manager and the mobilecore observer: it passes itself to
 * requestConnection and registerObserver, so connection and packet events come back into the
 * callback methods below.
 */
internal class DeviceConnectionManager(
    val logger: Logger,
    val handler: Handler,
    val pairedDeviceStorage: PairedDeviceStorage
) : PairingManager, ConnectionManager, com.galvemex.mobilecore.ConnectionManager.ConnectionObserver, FittingChannel.PacketReceivedObserver, MonitoringManager, ScanManager {

    /**
     * Holds each listener once, because addListener checks contains first; notifications go out in
     * insertion order.
     */
    private var connectionManagerListeners = mutableListOf<ConnectionManagerListener>()
    /**
     * Maps a serial number to the caller's device handle; filled in connect and removed only in
     * onConnectionFailed, so every mobilecore callback depends on it to find the handle.
     */
    private val deviceHandleBySerialNumber = mutableMapOf<String, Int>()
    /**
     * Maps a serial number to the client handle returned by requestConnection; an entry is removed
     * once that connection is released.
     */
    private val clientHandles = mutableMapOf<String, Int>()
    /**
     * Maps the caller's device handle to the stored paired device; filled in connect and removed
     * only in onConnectionFailed.
     */
    private val devicesByHandle = mutableMapOf<Int, PairedDevice>()

    // region com.galvemex.zaltaro.manager.monitoring.MonitoringManager

    override fun addListener(listener: MonitoringListener?) {}

    // endregion

    // region com.galvemex.zaltaro.manager.pairing.PairingManager

    override fun pair(identifier: String?) {}

    /**
     * Pairing calls such as this one do nothing and report nothing back.
     */
    override fun remove(identifier: String?) {}

    override fun removeAllPairedDevices() {}

    override fun readRendezvousId() {}

    override fun stopPair() {}

    override fun setPairingListener(listener: PairingManagerListener?) {}

    // endregion

    // region com.galvemex.zaltaro.manager.scan.ScanManager

    override fun startScan(filters: Map<String, Any?>?) {}

    /**
     * Scanning is not supported, so starting, stopping and listening have no effect.
     */
    override fun stopScan() {}

    override fun setScanListener(listener: ScanManagerListener?) {}

    // endregion

    // region com.galvemex.zaltaro.manager.connection.ConnectionManager

    override fun getPairedDevices(): List<com.galvemex.zaltaro.common.dto.PairedDevice> = handler.syncCond {
        // Builds one DTO per stored device: a null binauralGroupId becomes 0, a device without
        // mcDevice gets an empty handle string, and any side other than LEFT is reported as RIGHT.
        pairedDeviceStorage.pairedDevices.value.map { pairedDevice ->
            com.galvemex.zaltaro.common.dto.PairedDevice(
                pairedDevice.serialNumber,
                (pairedDevice.binauralGroupId?.toLong() ?: 0.toLong()),
                pairedDevice.bluetoothName,
                pairedDevice.productId.toString(),
                pairedDevice.mcDevice?.pairedDeviceHandle ?: "",
                if (pairedDevice.side == Side.LEFT) DeviceFittingSide.LEFT else DeviceFittingSide.RIGHT,
                pairedDevice.privateLabel.toDevicePrivateLabel().value
            )
        }.toList()
    }

    /**
     * Reboots the device, then releases its client handle with 2000 as the second argument where
     * disconnect passes 0. The handle mappings are kept, so later callbacks for this serial still
     * resolve; an unknown handle does nothing.
     */
    override fun rebootHd(deviceHandle: Int) = handler.asyncCond {
        logger.debug(TAG, "Reboot HI with deviceHandle: $deviceHandle")
        devicesByHandle[deviceHandle]?.let {
            it.mcDevice?.reboot()
            clientHandles[it.serialNumber]?.let { clientHandle ->
                it.mcDevice?.releaseConnection(clientHandle, 2000)
                clientHandles.remove(it.serialNumber)
            }
        }
    }

    override fun connect(deviceHandle: Int, serializedPairedDeviceHandle: String?) = handler.asyncCond {
        logger.debug(TAG, "Connect device with deviceHandle: $deviceHandle")
        // Matches the stored device whose mcDevice handle string equals the serialized handle; a
        // device without mcDevice compares as an empty string. With no match, nothing is recorded
        // or requested.
        val pairedDevice = pairedDeviceStorage.pairedDevices.value.find { it.mcDevice?.pairedDeviceHandle ?: "" == serializedPairedDeviceHandle }
        pairedDevice?.let {
            // Both mappings are stored before requestConnection so that the connection callbacks
            // can turn the serial number into this handle.
            devicesByHandle[deviceHandle] = it
            deviceHandleBySerialNumber[it.serialNumber] = deviceHandle
            // Fixed connection settings: high-throughput mode with a health-data confidentiality
            // level.
            val openOptions = OpenOptions(
                    OpenOptions.ConnectionMode.HighThroughput,
                    20,
                    11,
                    false,
                    OpenOptions.ConnectionObject(
                        0,
                        10,
                        10,
                        OpenOptions.ConfidentialityLevel.HealthData,
                        OpenOptions.IntegrityLevel.PersistentDenialOfService
                    ),
                    false,
                    true,
                    false
                )

            // The returned client handle is kept so disconnect, rebootHd and the failure callbacks
            // can release this connection later.
            clientHandles[it.serialNumber] = it.mcDevice?.requestConnection(openOptions, this)!!
        }
    }

    /**
     * Only releases the connection; listeners learn of state changes solely through the observer
     * callbacks, and the handle stays mapped to its device.
     */
    override fun disconnect(deviceHandle: Int) = handler.asyncCond {
        logger.debug(TAG, "Disconnect device with deviceHandle: $deviceHandle")
        devicesByHandle[deviceHandle]?.let {
            clientHandles[it.serialNumber]?.let { clientHandle ->
                it.mcDevice?.releaseConnection(clientHandle, 0)
                clientHandles.remove(it.serialNumber)
            }
        }
    }

    override fun addListener(listener: ConnectionManagerListener) = handler.asyncCond {
        logger.debug(TAG, "Add connection manager listener. $listener")
        if (!connectionManagerListeners.contains(listener)) {
            connectionManagerListeners.add(listener)
        }
    }

    /**
     * An unknown handle is ignored; data must be non-null when the handle is known.
     */
    override fun send(deviceHandle: Int, data: ByteArray?) = handler.asyncCond {
        logger.debug(TAG, "Send data to device with deviceHandle: $deviceHandle")
        devicesByHandle[deviceHandle]?.let {
            it.mcDevice?.sendPacket(data!!)
        }
    }

    // endregion

    // region com.galvemex.mobilecore.FittingChannel.PacketReceivedObserver

    override fun onPacketReceived(device: Device, data: ByteArray) = handler.asyncCond {
        // Packets are only routed for serial numbers registered by connect; others are dropped,
        // and each listener gets the same array.
        logger.debug(TAG, "Packet received: $device")
        deviceHandleBySerialNumber[device.descriptor.serialNumber]?.let { deviceHandle ->
            connectionManagerListeners.forEach {
                it.didReceiveConnectionData(deviceHandle, data)
            }
        }
    }

    // endregion

    // region com.galvemex.mobilecore.ConnectionManager.ConnectionObserver

    override fun onConnected(device: Device, clientHandle: Int) = handler.asyncCond {
        logger.debug(TAG, "Device connected: $device")
        val deviceHandle = deviceHandleBySerialNumber[device.descriptor.serialNumber]!!
        // Packet delivery starts here, after the connection is up, and lasts until onDisconnected
        // unregisters this observer.
        device.registerObserver(this@DeviceConnectionManager)
        notifyListeners(ConnectionStatus(deviceHandle, ConnectionStatus.State.CONNECTED, null))
    }

    override fun onConnecting(device: Device, clientHandle: Int) = handler.asyncCond {
        logger.debug(TAG, "Connecting device: $device")
        val deviceHandle = deviceHandleBySerialNumber[device.descriptor.serialNumber]!!
        notifyListeners(ConnectionStatus(deviceHandle, ConnectionStatus.State.CONNECTING, null))
    }

    override fun onConnectionFailed(
        device: Device,
        clientHandle: Int,
        reason: ConnectionFailureReason
    ) = handler.asyncCond {
        logger.debug(TAG, "Connection failed: $device")
        val serialNumber = device.descriptor.serialNumber
        // After releasing any open client handle and reporting DISCONNECTED, both mappings are
        // dropped, so the handle must go through connect again before it is usable.
        val deviceHandle = deviceHandleBySerialNumber[serialNumber]!!
        clientHandles[serialNumber]?.let { clientHandle ->
            device.releaseConnection(clientHandle, 0)
            clientHandles.remove(serialNumber)
        }
        notifyListeners(ConnectionStatus(deviceHandle, ConnectionStatus.State.DISCONNECTED, null))
        devicesByHandle.remove(deviceHandle)
        deviceHandleBySerialNumber.remove(serialNumber)
    }

    override fun onDisconnected(
        device: Device,
        clientHandle: Int,
        reason: DisconnectReason
    ) = handler.asyncCond {
        logger.debug(TAG, "Device disconnected: $device")
        val serialNumber = device.descriptor.serialNumber
        // Unlike a failed connection, the handle mappings are kept here, so send and later
        // callbacks still find this device.
        val deviceHandle = deviceHandleBySerialNumber[serialNumber]!!
        clientHandles[serialNumber]?.let { clientHandle ->
            device.releaseConnection(clientHandle, 0)
            clientHandles.remove(serialNumber)
        }
        notifyListeners(ConnectionStatus(deviceHandle, ConnectionStatus.State.DISCONNECTED, null))
        // Stops onPacketReceived from being called for this device.
        device.unregisterObserver(this@DeviceConnectionManager)
    }

    override fun onDisconnecting(device: Device, clientHandle: Int) = handler.asyncCond {
        logger.debug(TAG, "Disconnecting device: $device")
        val deviceHandle = deviceHandleBySerialNumber[device.descriptor.serialNumber]!!
        notifyListeners(ConnectionStatus(deviceHandle, ConnectionStatus.State.DISCONNECTING, null))
    }

    /**
     * Option changes are ignored.
     */
    override fun onOpenOptionsChanged(
        device: Device,
        clientHandle: Int,
        openOptions: OpenOptions
    ) {}

    // endregion

    // region private

    private fun notifyListeners(status: ConnectionStatus) {
        // Each listener receives the same status object, in registration order.
        handler.asyncCond {
            connectionManagerListeners.forEach {
                it.didChangeConnectionStatus(status)
            }
        }
    }

    // endregion

    fun disconnectAllDevices() = handler.asyncCond {
        // For every tracked handle, asks Factory.connection to reboot it and tells Factory.session
        // the serial number rebooted; a null Factory.connection or Factory.session skips that
        // call.
        logger.debug(TAG, "Disconnect all devices.")
        devicesByHandle.forEach{
            Factory.connection?.rebootHd(it.key)
            Factory.session?.didReboot(it.value.serialNumber)
        }
    }
}
