package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/** Object containing responses to ReadObjectRequests, and potentially a communication failure that occurred while sending the requests. */
public final class ReadObjectsResponse {
    final ArrayList<ObjectMessage> responses;
    /**
     * The two fields are set independently, and the constructor does not tie one to the other.
     * Check error before relying on responses.
     */
    final CommunicationFailure error;

    public ReadObjectsResponse(@NonNull ArrayList<ObjectMessage> responses,
                               CommunicationFailure error) {
        this.responses = responses;
        this.error = error;
    }

    /** Null unless an error occurred on sending the requests. */
    public CommunicationFailure getError() {
        return error;
    }

    /** Received ObjectMessages for the ReadObjectRequests. */
    @NonNull
    public ArrayList<ObjectMessage> getResponses() {
        return responses;
    }

    @Override
    public String toString() {
        return "ReadObjectsResponse{" +
                "responses=" + responses + "," +
                "error=" + error +
            "}";
    }

}
