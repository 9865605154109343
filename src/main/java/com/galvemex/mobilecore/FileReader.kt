package com.galvemex.mobilecore

interface FileReader {
    /**
     * As a data class without overrides, equals and hashCode compare data by array identity, so
     * two results with equal bytes are not equal.
     */
    data class FileReadResult(
        val data: ByteArray,
        val communicationFailureReason: CommunicationFailureReason?
    )

    /**
     * Equality compares data by array identity, the same as FileReadResult.
     */
    data class FilePartialReadResult(
        val data: ByteArray,
        val start: Int,
        val length: Int,
        val communicationFailureReason: CommunicationFailureReason?
    )

    /**
     * onFileReadStart and onFileReadEnd bracket one read started by the remote. The file name is
     * the only field both calls share.
     */
    interface Observer {
        /**
         * Called when the remote has started a file read operation. At this point no information is available on
         * the file or length of the read.
         *
         * @param name the file name.
         */
        fun onFileReadStart(name: FileName)

        /**
         * Called when a file read operation has completed.
         *
         * @param name the file name.
         * @param data the file data.
         * @param communicationFailureReason the failure reason or null if no error occurred.
         */
        fun onFileReadEnd(
            name: FileName,
            data: ByteArray,
            communicationFailureReason: CommunicationFailureReason?
        )
    }

    /**
     * Observers see reads that the remote started. readFile and readPartialFile hand their results
     * back as return values instead.
     */
    fun registerObserver(observer: Observer)
    fun unregisterObserver(observer: Observer)

    /**
     * Reads a generic file from the remote.
     *
     * @param id the file identifier.
     * @return the result of the read.
     */
    fun readFile(id: Int): FileReadResult

    /**
     * Reads a standard file from the remote.
     *
     * @param name the file name.
     * @return the result of the read.
     */
    fun readFile(name: FileName): FileReadResult

    /**
     * Reads the given generic file partially from the remote.
     *
     * @param id the file identifier.
     * @param start the start offset.
     * @param length the number of bytes.
     * @return the result of the read.
     */
    @Throws(InterruptedException::class)
    fun readPartialFile(id: Int, start: Int, length: Int): FilePartialReadResult

    /**
     * Reads the given standard file partially from the remote.
     *
     * @param name the file name.
     * @param start the start offset.
     * @param length the number of bytes.
     * @return the result of the read.
     */
    @Throws(InterruptedException::class)
    fun readPartialFile(name: FileName, start: Int, length: Int): FilePartialReadResult
}
