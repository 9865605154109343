package com.galvemex.mobilecore

/**
 * Addressing is the same as in FileReader: an Int identifier for generic files and a FileName for
 * standard ones.
 */
interface FileWriter {
    /**
     * onFileWriteStart gets the whole data up front, so its size is known before onFileWriteEnd
     * reports the outcome.
     */
    interface Observer {
        /**
         * Called when the remote has started a file write operation. At this point the main information that is
         * known about the file is its name and length.
         *
         * @param name the file name.
         * @param data the file data.
         */
        fun onFileWriteStart(name: FileName, data: ByteArray)

        /**
         * Called when a file write operation has completed.
         *
         * @param name the file name.
         * @param communicationFailureReason the failure reason or null if no error occurred.
         */
        fun onFileWriteEnd(name: FileName, communicationFailureReason: CommunicationFailureReason?)
    }

    /**
     * Every write method returns null on success and the failure reason otherwise. onFileWriteEnd
     * uses the same convention.
     */
    fun registerObserver(observer: Observer)
    fun unregisterObserver(observer: Observer)

    /**
     * Writes the given data to the given generic file.
     *
     * @param id the file identifier.
     * @param data the data to write.
     * @return call result, null for success.
     */
    fun writeFile(id: Int, data: ByteArray): CommunicationFailureReason?

    /**
     * Writes the given data to the given standard file.
     *
     * @param name the file name.
     * @param data the data to write.
     * @return call result, null for success.
     */
    fun writeFile(name: FileName, data: ByteArray): CommunicationFailureReason?

    /**
     * Writes the given data to the given generic file.
     *
     * @param id the file identifier.
     * @param data the data to write.
     * @param start the start offset.
     * @param length the number of bytes.
     * @return call result, null for success.
     */
    @Throws(InterruptedException::class)
    fun writeFileSlice(id: Int, data: ByteArray, start: Int, length: Int): CommunicationFailureReason?

    /**
     * Writes the given data to the given standard file.
     *
     * @param name the file name.
     * @param data the data to write.
     * @param start the start offset.
     * @param length the number of bytes.
     * @return call result, null for success.
     */
    @Throws(InterruptedException::class)
    fun writeFileSlice(name: FileName, data: ByteArray, start: Int, length: Int): CommunicationFailureReason?
}
