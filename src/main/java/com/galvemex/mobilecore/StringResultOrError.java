/*
 * Holds a string lookup outcome as two fields fixed at construction; the constructor checks
 * neither, so both, one or neither may be null, and toString prints both.
 */
package com.galvemex.mobilecore;

/** A looked-up string, or the error message of the failed lookup. */
public final class StringResultOrError {
    final String result;
    final String error;

    public StringResultOrError(String result, String error) {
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
        return "StringResultOrError{" +
                "result=" + result + "," +
                "error=" + error +
                "}";
    }
}
