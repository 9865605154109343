/*
 * Contract for a keyed store of strings, booleans and dates. Each retrieve call takes a fallback
 * value, each store call returns a boolean result, and keys can be listed, checked, removed or
 * cleared.
 */
package com.galvemex.remotecontrol;

import java.util.ArrayList;
import java.util.Date;

public interface KeyValueStore {
    String retrieveString(String key, String defaultValue);

    boolean storeString(String key, String value);

    boolean storeDate(String key, Date date);

    boolean retrieveBool(String key, boolean defaultValue);

    boolean storeBool(String key, boolean enabled);

    Date retrieveDate(String key, Date defaultValue);

    void removeKey(String key);

    void clear();

    boolean hasKey(String key);

    ArrayList<String> getAllKeys();
}
