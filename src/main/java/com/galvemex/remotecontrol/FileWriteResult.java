package com.galvemex.remotecontrol;

public final class FileWriteResult {
    
    /**
     * Carries no payload. A null error is the only signal that the write succeeded.
     */
    public FileWriteResult(
            CommunicationFailure error) {
        this.error = error;
    }
    
    /** The error which occured if no data could be written or null otherwise. */
    public CommunicationFailure getError() {
        return error;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FileWriteResult");
        builder.append("{");
        builder.append("error=");
        builder.append(error);
        builder.append("}");
        return builder.toString();
    }

    final CommunicationFailure error;

}
