/*
 * Pairs a storage key string with its StorageType. Both fields are final, set once by the
 * constructor, and only read back through the getters or printed by toString.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/**
 * Holds a pair consisting of a key and a type
 */
public final class StorageKeyPair {
    
    final String key;
    
    final StorageType type;

    public StorageKeyPair(
            @NonNull String key,
            @NonNull StorageType type) {
        this.key = key;
        this.type = type;
    }

    @NonNull
    public String getKey() {
        return this.key;
    }

    @NonNull
    public StorageType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "StorageKeyPair{" +
                "key=" + this.key +
                "," + "type=" + this.type +
        "}";
    }
}
