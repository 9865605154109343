package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

public final class FilePartialReadResult {
    
    /**
     * start and length are byte counts and are not checked against data.length. On failure data is
     * empty and error is set; otherwise error is null.
     */
    public FilePartialReadResult(
            @NonNull byte[] data,
            int start,
            int length,
            CommunicationFailure error) {
        // The array is kept by reference. Writes into it are visible through getData.
        this.data = data;
        this.start = start;
        this.length = length;
        this.error = error;
    }
    
    /**
     The read data or an empty byte buffer if no data could be retrieved.
     */
    @NonNull
    public byte[] getData() {
        return data;
    }
    
    /** The start position for reading, measured in bytes from the beginning of the file. */
    public int getStart() {
        return start;
    }
    
    /** The length of data read, counted in bytes. */
    public int getLength() {
        return length;
    }
    
    /** The error which occurred if no data could be read or null otherwise. */
    public CommunicationFailure getError() {
        return error;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FilePartialReadResult");
        builder.append("{");
        builder.append("data=");
        // A byte array appends as its type and identity hash, so the bytes themselves never appear
        // in the output.
        builder.append(data);
        builder.append(",");
        builder.append("start=");
        builder.append(start);
        builder.append(",");
        builder.append("length=");
        builder.append(length);
        builder.append(",");
        builder.append("error=");
        builder.append(error);
        builder.append("}");
        return builder.toString();
    }

    final byte[] data;

    final int start;

    final int length;

    final CommunicationFailure error;

}
