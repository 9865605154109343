package com.galvemex.monitoring;

/** A string looked up in the info database, or the error message of the failed lookup. */
public final class MOStringResultOrError {
    final String result;
    final String error;

    public MOStringResultOrError(String result, String error) {
        this.result = result;
        this.error = error;
    }

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "MOStringResultOrError{" +
                "result=" + result + "," +
                "error=" + error +
                "}";
    }
}
