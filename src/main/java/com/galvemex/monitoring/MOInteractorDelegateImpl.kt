/*
 * Forwards MOInteractorDelegate requests to a MonitoringDevice and sends the device's callbacks on
 * to the constructor's function arguments, adding the serial number each result belongs to. Every
 * device call gets onDeviceDisconnected as its disconnect handler. Shared client data is the only
 * file that can be read or written, and fitting blob requests throw IllegalArgumentException. The
 * timer reports back by sequence number rather than by serial number.
 */
package com.galvemex.monitoring

import com.galvemex.monitoring.monitoringDevice.MonitoringDevice

/**
 * Each result callback takes the serial number first, so results from several devices can be told
 * apart; the second String of onDeviceDisconnected comes from the device.
 */
class MOInteractorDelegateImpl(
        private val monitoringDevice: MonitoringDevice,
        private val onDeviceConnected: (String) -> Unit,
        private val onDeviceDisconnected: (String, String) -> Unit,
        private val onSamObjectRead: (String, ArrayList<MOObjectMessage>) -> Unit,
        private val onSamObjectWritten: (String, Boolean) -> Unit,
        private val onSharedClientDataRead: (String, ByteArray) -> Unit,
        private val onSharedClientDataWritten: (String, Boolean) -> Unit,
        private val onTimeElapsed: (Int) -> Unit) : MOInteractorDelegate() {

    override fun connectMonitoringDevice(serialNumber: String) {
        monitoringDevice.connectDevice(serialNumber,
                onDeviceConnected,
                onDeviceDisconnected)
    }

    override fun disconnectMonitoringDevice(serialNumber: String) {
        monitoringDevice.disconnectDevice(serialNumber, onDeviceDisconnected)
    }

    override fun readFileOfDevice(serialNumber: String, filename: MOFileName) {
        when(filename) {
            MOFileName.SHAREDCLIENTDATA -> { // Read shared client data
                monitoringDevice.readSharedClientData(serialNumber,
                        onDeviceDisconnected) { content: ByteArray -> onSharedClientDataRead(serialNumber, content)}
            }

            MOFileName.FITTINGBLOB -> { // reading requested FITTINGBLOB
                // Throws on the calling thread before any device call, so no callback fires for
                // this request.
                throw IllegalArgumentException("Reading fitting blob data is not supported.")
            }
        }
    }

    /**
     * priority is passed through unchanged, and the lambda adds serialNumber so that
     * onSamObjectRead knows which device sent the messages.
     */
    override fun readSamObjectsOfDevice(serialNumber: String,
                                        requests: ArrayList<MOReadObjectRequest>,
                                        priority: MOObjectAccessPriority) {
        // Read sam objects
        monitoringDevice.readObject(serialNumber,
                requests,
                priority,
                onDeviceDisconnected) { objectMessages: ArrayList<MOObjectMessage> ->
            onSamObjectRead(serialNumber, objectMessages)
        }
    }

    override fun startTimer(sequenceNumber: Int) {
        // The device's timer callback takes no arguments, so sequenceNumber is captured here to
        // tell timers apart in onTimeElapsed.
        monitoringDevice.startTimer(sequenceNumber) { onTimeElapsed(sequenceNumber) }
    }

    override fun writeFileOfDevice(serialNumber: String, filename: MOFileName, fileContent: ByteArray) {
        when (filename) {
            MOFileName.SHAREDCLIENTDATA -> { // Write shared client data
                monitoringDevice.writeSharedClientData(serialNumber,
                        fileContent, onDeviceDisconnected) { success -> onSharedClientDataWritten(serialNumber, success) }
            }
            MOFileName.FITTINGBLOB -> { // write requested FITTINGBLOB
                throw IllegalArgumentException("Writing fitting blob data is not supported.")
            }
        }
    }

    /**
     * As with the file write, the device reports only a success flag, which is forwarded with the
     * serial number.
     */
    override fun writeSamObjectsOfDevice(serialNumber: String, messages: ArrayList<MOObjectMessage>) {
        monitoringDevice.writeObject(serialNumber,
                messages,
                onDeviceDisconnected) { success -> onSamObjectWritten(serialNumber, success) }
    }
}
