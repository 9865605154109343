package com.galvemex.platformabstraction.web;

/**
 * Represents an HTTP Header field containing a name: value pair of information
 */
public final class HttpHeader {

    /**
     * Name of the Header
     */
    final String mHeaderName;

    /**
     * Value of the header
     */
    final String mHeaderValue;

    /**
     * Name and value are kept as given, without checks, and may be null.
     */
    public HttpHeader(String headerName, String headerValue){
        mHeaderName = headerName;
        mHeaderValue = headerValue;
    }

    /**
     * Gets the header name
     */
    public String getHeaderName(){
        return mHeaderName;
    }

    /**
     * Gets the header value
     */
    public String getHeaderValue(){
        return mHeaderValue;
    }

    /**
     * Returns a description describing the current {@link #mHeaderName} and {@link #mHeaderValue}
     */
    @Override
    public String toString() {
        // A null name or value shows as "null".
        return "HttpHeader{" +
                "mHeaderName=" + mHeaderName +
                ",mHeaderValue=" + mHeaderValue +
                "}";
    }
}
