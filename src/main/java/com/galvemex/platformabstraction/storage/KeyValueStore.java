package com.galvemex.platformabstraction.storage;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Platform specific class which encapsulates persistent data storage.
 */
public final class KeyValueStore {
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    public KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
        // One editor is shared by every write method, and each write commits synchronously.
        this.editor = preferences.edit();
    }

    /**
     * Clears the entire store.
     */
    public void clear() {
        // Unlike the store methods, this does not return the commit result.
        editor.clear().commit();
    }

    /**
     * Gets all key names from the store
     */
    public ArrayList<String> getAllKeys() {
        Map<String, ?> keys = preferences.getAll();
        ArrayList<String> keysList=new ArrayList<String>();
        // Returns a new list, so a caller can change it without touching the store.
        keysList.addAll(keys.keySet());
        return keysList;
    }

    /**
     * Checks if a given key exists in the store
     *
     * @param key  Key to check
     */
    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    /**
     * Removes a given key and the data associated with it from the store.
     *
     * @param key  Key to remove
     */
    public void removeKey(String key) {
        editor.remove(key).commit();
    }

    /**
     * Stores a byte array encoded as a string under the given key.
     *
     * @param key     Key to set
     * @param binary        Byte array to store
     */
    public boolean storeBinaryAsString(String key, byte[] binary) {
        // NO_WRAP keeps the encoding on one line, and retrieveBinaryFromString decodes with the
        // same flag.
        String stringEncodedBinary = Base64.encodeToString(binary, Base64.NO_WRAP);
        return editor.putString(key, stringEncodedBinary).commit();
    }

    /**
     * Stores a boolean under the given key.
     *
     * @param key     Key to set
     * @param bool boolean to store
     */
    public boolean storeBool(String key, boolean bool) {
        return editor.putBoolean(key, bool).commit();
    }

    /**
     * Stores a date under the given key.
     *
     * @param key  Key to set
     * @param date  Date to store
     */
    public boolean storeDate(String key, Date date) {
        // Stored as milliseconds since the epoch, so retrieveDate must read it back as a long, and
        // only millisecond precision is kept.
        return editor.putLong(key, date.getTime()).commit();
    }

    /**
     * Stores a string under the given key.
     *
     * @param key   Key to set
     * @param string      string to store
     */
    public boolean storeString(String key, String string) {
        return editor.putString(key, string).commit();
    }

    /**
     * Retrieves a byte array encoded as a string for a given key. If the Key is not known with the current type,
     * it returns the passed defaultValue
     *
     * @param key     Key of the value to retrieve
     * @param defaultValue  Default to return if the store doesn't contain the key
     */
    public byte[] retrieveBinaryFromString(String key, byte[] defaultValue) throws ClassCastException {
        // The default is encoded so it can pass through getString and come back through decode. A
        // missing key therefore returns a fresh array holding defaultValue's bytes.
        String encodedDefaultValue = Base64.encodeToString(defaultValue, Base64.NO_WRAP);
        // Throws ClassCastException if the key holds a value that is not a string.
        String base64String = preferences.getString(key, encodedDefaultValue);
        return Base64.decode(base64String, Base64.NO_WRAP);
    }

    /**
     * Retrieves a boolean for a given key. If the Key is not known with the given type,
     * it returns the passed defaultValue
     *
     * @param key     Key of the value to retrieve
     * @param defaultValue  Default to return if the store doesn't contain the key
     */
    public boolean retrieveBool(String key, boolean defaultValue) throws ClassCastException {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Retrieves a date for a given key. If the Key is not known with the given type,
     * it returns the passed defaultValue
     *
     * @param key     Key of the value to retrieve
     * @param defaultValue  Default to return if the store doesn't contain the key
     */
    public Date retrieveDate(String key, Date defaultValue) throws ClassCastException {
        // defaultValue must not be null, because getTime is called even when the key exists.
        // Throws ClassCastException if the key was stored with another type, for example by
        // storeBool.
        long time = preferences.getLong(key, defaultValue.getTime());
        return new Date((time));
    }

    /**
     * Retrieves a string for a given key. If the Key is not known with the given type,
     * it returns the passed defaultValue
     *
     * @param key     Key of the value to retrieve
     * @param defaultValue  Default to return if the store doesn't contain the key
     */
    public String retrieveString(String key, String defaultValue) throws ClassCastException {
        return preferences.getString(key, defaultValue);
    }
}
