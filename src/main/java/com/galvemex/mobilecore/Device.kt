/*
 * Gathers ConnectionManager and ten more interfaces, from ObjectReader to FirmwareUpdate, into one
 * device type that also exposes its descriptor, pairing handle and Bluetooth name.
 */
package com.galvemex.mobilecore

interface Device : ConnectionManager,
    ObjectReader,
    ObjectWriter,
    ObjectNotifier,
    FittingChannel,
    MemoryReader,
    MemoryWriter,
    FileReader,
    FileWriter,
    HpAccess,
    FirmwareUpdate
{
  // Either field may be null.
  data class RssiResult(val rssi: Int?, val communicationFailureReason: CommunicationFailureReason?)

  val descriptor: DeviceDescriptor
  val pairedDeviceHandle: PairedDeviceHandle
  val bluetoothName: String

  fun readRssi(callback: (RssiResult) -> Unit)
  fun reboot()
}
