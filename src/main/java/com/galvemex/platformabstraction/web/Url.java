package com.galvemex.platformabstraction.web;

/**
 * Represents an URL
 */
public final class Url {

    /**
     * The URL-string
     */
    final String mUrlString;

    /**
     * The string is kept as given and is not parsed or validated.
     */
    public Url(String urlString){
        mUrlString = urlString;
    }

    /**
     * Gets the URL-string
     */
    public String getUrlString(){
        return mUrlString;
    }

    /**
     * Returns a description describing the current {@link #mUrlString}
     */
    @Override
    public String toString() {
        return "Url{" +
                "mUrlString=" + mUrlString +
                "}";
    }
}
