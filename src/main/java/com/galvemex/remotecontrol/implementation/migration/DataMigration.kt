package com.galvemex.remotecontrol.implementation.migration

import com.galvemex.remotecontrol.DataStore

/**
 * Copies one value from a store to another: it is read under [key] (in the sub store [fromSubStore]
 * if given), converted, and written under the same key (in the sub store [toSubStore] if given). A
 * key the source store does not hold is left out.
 */
internal class DataMigration<From, To> private constructor(
    private val key: String,
    private val fromSubStore: String?,
    private val read: (DataStore, String) -> From,
    private val convert: (From) -> To,
    private val toSubStore: String?,
    private val write: (DataStore, String, To) -> Unit,
) {
    /** Returns whether a value was copied. */
    fun migrate(from: DataStore, to: DataStore): Boolean {
        val source = fromSubStore?.let { from.getSubStore(it) } ?: from
        if (key.isEmpty() || !source.hasKey(key)) return false
        val target = toSubStore?.let { to.getSubStore(it) } ?: to
        write(target, key, convert(read(source, key)))
        return true
    }

    /** A value to migrate, read with [read] and written back as its own type with [write]. */
    class Source<From>(
        private val key: String,
        private val subStore: String?,
        private val read: (DataStore, String) -> From,
        private val write: (DataStore, String, From) -> Unit,
    ) {
        fun toSameType(subStore: String? = null): DataMigration<From, From> =
            DataMigration(key, this.subStore, read, { it }, subStore, write)

        fun toInt(subStore: String? = null, convert: (From) -> Int): DataMigration<From, Int> =
            DataMigration(key, this.subStore, read, convert, subStore) { store, k, value -> store.setInt(k, value) }

        fun toBinary(subStore: String? = null, convert: (From) -> ByteArray): DataMigration<From, ByteArray> =
            DataMigration(key, this.subStore, read, convert, subStore) { store, k, value -> store.setBinary(k, value) }
    }

    companion object {
        fun fromString(key: String, subStore: String? = null) =
            Source(key, subStore, { store, k -> store.getString(k, "") }) { store, k, value -> store.setString(k, value) }

        fun fromBoolean(key: String, subStore: String? = null) =
            Source(key, subStore, { store, k -> store.getBoolean(k, false) }) { store, k, value -> store.setBoolean(k, value) }

        fun fromLargeBinary(key: String, subStore: String? = null) =
            Source(key, subStore, { store, k -> store.getLargeBinary(k, ByteArray(0)) }) { store, k, value -> store.setLargeBinary(k, value) }

        /** A stored large binary that holds a key (UTF-8 text), as that key. */
        fun decode(data: ByteArray): String = String(data, Charsets.UTF_8)
    }
}
