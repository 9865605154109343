/*
 * Implements the remote-control KeyValueStore by forwarding each call unchanged to a platform
 * KeyValueStore. Defaults, key handling and the Boolean success results of the store methods all
 * come from the platform store.
 */
package com.galvemex.remotecontrol

import java.util.ArrayList
import java.util.Date

internal class GlueKeyValueStore(val store: com.galvemex.platformabstraction.storage.KeyValueStore) : KeyValueStore {
    override fun clear()= store.clear()

    /**
     * Returns the platform store's allKeys list as is, with no conversion.
     */
    override fun getAllKeys(): ArrayList<String> = store.allKeys

    override fun hasKey(key: String): Boolean = store.hasKey(key)

    override fun removeKey(key: String) = store.removeKey(key)

    override fun retrieveBool(key: String, defaultValue: Boolean): Boolean = store.retrieveBool(key, defaultValue)

    override fun retrieveDate(key: String, defaultValue: Date): Date = store.retrieveDate(key, defaultValue)

    override fun retrieveString(key: String, defaultValue: String): String = store.retrieveString(key, defaultValue)

    override fun storeBool(key: String, value: Boolean): Boolean = store.storeBool(key, value)

    override fun storeDate(key: String, date: Date): Boolean = store.storeDate(key, date)

    override fun storeString(key: String, value: String): Boolean = store.storeString(key, value)
}
