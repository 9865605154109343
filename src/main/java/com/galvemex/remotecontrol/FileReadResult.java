package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

public final class FileReadResult {
    
    /**
     * A null error means the read succeeded. Check error rather than data length, since a
     * successful read of an empty file also yields an empty array.
     */
    public FileReadResult(
            @NonNull byte[] data,
            CommunicationFailure error) {
        this.data = data;
        this.error = error;
    }
    
    /**
     The read data or an empty byte buffer if no data could be retrieved.
     */
    @NonNull
    public byte[] getData() {
        return data;
    }
    
    /** The error which occured if no data could be read or null otherwise. */
    public CommunicationFailure getError() {
        return error;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FileReadResult");
        builder.append("{");
        builder.append("data=");
        // A byte array prints as its type and identity hash, not its contents.
        builder.append(data);
        builder.append(",");
        builder.append("error=");
        builder.append(error);
        builder.append("}");
        return builder.toString();
    }

    final byte[] data;

    final CommunicationFailure error;

}
