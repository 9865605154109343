package com.galvemex.mobilecore

/**
 * readDeviceData and writeMemory report only through observers. setUpdateState and
 * setBootSelection block and return their result directly, so they can throw InterruptedException.
 */
interface FirmwareUpdate {
    /**
     * Register before calling readDeviceData or writeMemory, because their results arrive only
     * through these callbacks. onDeviceDataRead delivers two component or bootloader images, each
     * with CRC bytes keyed by Int address.
     */
    interface FirmwareUpdateObserver {
        /**
         * Called when reading the data about the installed software components has completed.
         *
         * @param communicationFailureReason failure reason or null if no error occurred
         */
        fun onDeviceDataRead(
            firstInstalledComponentOrBootloader1Data: ByteArray,
            firstInstalledComponentOrBootloader1CrcByAddress: Map<Int, ByteArray>,
            secondInstalledComponentOrBootloader2Data: ByteArray,
            secondInstalledComponentOrBootloader2CrcByAddress: Map<Int, ByteArray>,
            communicationFailureReason: CommunicationFailureReason?
        )

        /**
         * Called when writing memory to the hearing aid has completed.
         *
         * @param communicationFailureReason failure reason or null if no error occurred
         */
        fun onWriteDone(communicationFailureReason: CommunicationFailureReason?)
    }

    /**
     * Register for onDeviceDataRead / onWriteDone notifications.
     */
    fun registerObserver(observer: FirmwareUpdateObserver)

    /**
     * Unregister for onDeviceDataRead / onWriteDone notifications.
     */
    fun unregisterObserver(observer: FirmwareUpdateObserver)

    /**
     * Asynchronously read the installed software component or bootloader data from the device.
     * The observer onDeviceDataRead callback will be called with the result.
     */
    fun readDeviceData()

    /**
     * Asynchronously write memory to the hearing aid after the bootloader has been selected by calling setBootSelection().
     * The observer onWriteDone callback will be called with the result.
     */
    fun writeMemory(blocks: List<MemoryBlock>)

    /**
     * Sets the update state of the hearing aid.
     *
     * @param updateState Bootloader selection
     * @param newVersion Firmware version
     */
    @Throws(InterruptedException::class)
    fun setUpdateState(updateState: DeviceUpdateState, newVersion: String): CommunicationFailureReason?

    /**
     * Writes boot selection to the hearing aid.
     *
     * @param bootSelectionParameters Boot selection bytes
     */
    @Throws(InterruptedException::class)
    fun setBootSelection(bootSelectionParameters: ByteArray): CommunicationFailureReason?
}
