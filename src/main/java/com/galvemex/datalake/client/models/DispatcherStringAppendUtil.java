package com.galvemex.datalake.client.models;

/**
 * Utility class for String appending operations with {@code ComponentsDispatcher010} objects.
 */
public final class DispatcherStringAppendUtil {

    /**
     * Appends a {@code ComponentsDispatcher010} value followed by a separator character
     * to a string builder's buffer.
     *
     * @param sb The string builder to append to.
     * @param dispatcher The ComponentsDispatcher010 to append.
     * @param separator The separator character.
     * @return The string builder buffer as a string after appending.
     */
    public static String appendDispatcherAndChar(StringBuilder sb, ComponentsDispatcher010 dispatcher, char separator) {
        // A null dispatcher appends "null". Otherwise the dispatcher's own toString output is
        // appended.
        sb.append(dispatcher);
        sb.append(separator);
        // This returns the entire buffer, including anything appended before this call. The
        // builder stays modified for the caller.
        return sb.toString();
    }

}
