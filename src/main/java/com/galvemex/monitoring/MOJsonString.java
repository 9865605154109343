/*
 * Wraps a JSON text together with an error flag; the string is stored without parsing or checks,
 * so it may be empty, null or not valid JSON.
 */
package com.galvemex.monitoring;

public final class MOJsonString {

    final String json;

    final boolean hasError;

    public MOJsonString(
            String json,
            boolean hasError) {
        this.json = json;
        this.hasError = hasError;
    }

    public boolean getHasError() {
        return hasError;
    }

    public String getJson() {
        return json;
    }

    @Override
    public String toString() {
        return "MOJsonString{" +
                "json=" + json +
                "," + "hasError=" + hasError +
                "}";
    }

}
