package com.galvemex.platformabstraction.web;

/**
 * Represents an HTTP response
 */
public final class HttpResponse {
    /**
     * Http Status code
     */
    final HttpStatusCode mStatus;

    /**
     * Http response message
     */
    final String mResponseMessage;

    /**
     * Http response data
     */
     final String mResponseData;

    /**
     * All three values are stored as given, without checks.
     */
    public HttpResponse(HttpStatusCode status, String response, String responseData) {
        mStatus = status;
        mResponseMessage = response;
        mResponseData = responseData;
    }

    /**
     * Gets the response data
     */
    public String getResponseData(){
        return mResponseData;
    }

    /**
     * Gets the response message
     */
    public String getResponseMessage(){
        return mResponseMessage;
    }

    /**
     * Gets the Http status code
     */
    public HttpStatusCode getStatus(){
        return mStatus;
    }

    /**
     * Returns a description describing the current {@link #mResponseMessage}, {@link #mStatus}, and {@link #mResponseData}
     */
    @Override
    public String toString() {
        // A null field shows as "null", for example "mStatus=null".
        return "HttpResponse{" +
                "mStatus=" + mStatus +
                ",mResponseMessage=" + mResponseMessage +
                ",mResponseData=" + mResponseData +
                "}";
    }
}
