package com.galvemex.datalake.client.models;

/**
 * Utility class for String appending operations.
 */
public final class StringAppendUtil {

    /**
     * Appends an {@code Integer} value followed by a separator character to a
     * string builder's buffer.
     *
     * @param sb The string builder to append to.
     * @param value The value to append.
     * @param separator The separator character.
     * @return The string builder buffer as a string after appending. 
     */
    public static String appendIntegerAndChar(StringBuilder sb, Integer value, char separator) {
        // A null value is appended as the text "null", because an Integer argument goes to
        // append(Object).
        sb.append(value);
        sb.append(separator);
        // The returned string is the whole buffer, not only the part appended here. The caller's
        // builder is changed in place.
        return sb.toString();
    }

}
