/*
 * Resolves each read and write to a preferences file and a file path computed afresh on each call
 * from the root store's prefix, layout flag and serials. Sub stores created before configureFor
 * therefore follow the root once it is configured. A sub store is a view over its root's storage:
 * it prepends its name to keys through prefKey. getSubStore called on a sub store nests the names
 * while parent still points at the root. hasKey consults both preferences and files.
 */
package com.galvemex.remotecontrol.implementation.remotecontrol

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.DataStore
import com.galvemex.remotecontrol.implementation.StorageHandler
import com.galvemex.remotecontrol.implementation.StorageHandler.getQualifiedFileStoreDirectory
import com.galvemex.remotecontrol.implementation.StorageHandler.getQualifiedPreferenceStore
import com.galvemex.remotecontrol.implementation.StorageHandler.prefQualification
import com.galvemex.remotecontrol.implementation.common.div
import java.io.File

/**
 * The [DataStore] of the app: values go to shared preferences, large binaries to files. Before
 * [configureFor] both live in the unqualified store named [prefStorePrefix]; afterwards in the
 * store qualified by the serials of the pair. Large binaries go to a directory of their own per
 * store, or, with [createSubdirectoriesForPrefixes] off, into files named after the store directly
 * in the app's files directory. A sub store keeps its values under keys prefixed with its name.
 */
internal class DataStoreImpl private constructor(
    private val context: Context,
    private val subStoreName: String?,
    private val parent: DataStoreImpl?,
) : DataStore {

    /**
     * Makes a root store, with no sub store name and no parent.
     */
    constructor(context: Context) : this(context, null, null)

    /**
     * On a sub store, these getters return the root's values, so only settings made on the root
     * take effect.
     */
    var prefStorePrefix: String = StorageHandler.PREF_STORE_PREFIX
        get() = parent?.prefStorePrefix ?: field
    var createSubdirectoriesForPrefixes: Boolean = true
        get() = parent?.createSubdirectoriesForPrefixes ?: field
    var serials: BinauralOptionalDeviceSerial? = null
        get() = parent?.serials ?: field
        private set

    /**
     * The serials are set on the root even when this is called on a sub store, so the root and
     * every sub store switch to the qualified store together.
     */
    override fun configureFor(serials: BinauralOptionalDeviceSerial) {
        (parent ?: this).serials = serials
    }

    /**
     * Names nest: getSubStore("b") on sub store "a" gives the name "a.b", still parented to the
     * root, so its keys are stored as "a.b.key".
     */
    override fun getSubStore(name: String): DataStore = DataStoreImpl(context, prefKey(name), parent ?: this)

    /**
     * The store is looked up on every access, not cached, so it follows later configureFor calls.
     */
    private val preferences: SharedPreferences
        get() = serials?.getQualifiedPreferenceStore(context, prefStorePrefix)
            ?: context.getSharedPreferences(prefStorePrefix, Context.MODE_PRIVATE)

    /**
     * For example, key "x" is stored as "a.x" in sub store "a" and as "x" in the root.
     */
    private fun prefKey(key: String) = subStoreName?.let { "$it.$key" } ?: key

    private fun file(key: String): File {
        // A '/' in a key becomes '_', so key "x/y" maps to the single file name "x_y" rather than
        // a nested path.
        val name = key.replace('/', '_')
        if (!createSubdirectoriesForPrefixes) {
            val qualification = serials?.prefQualification(prefStorePrefix) ?: prefStorePrefix
            // With prefix P, no serials, sub store "s" and key "k", the file is filesDir/Ps.k.
            return context.filesDir / "$qualification${subStoreName.orEmpty()}.$name"
        }
        val root = serials?.getQualifiedFileStoreDirectory(context, prefStorePrefix)
            ?: (context.filesDir / prefStorePrefix).apply { mkdirs() }
        // A nested name such as "a.b" is one directory, root/a.b.
        val directory = subStoreName?.let { (root / it).apply { mkdirs() } } ?: root
        return directory / name
    }

    override fun getAllKeys(): ArrayList<String> {
        val prefix = subStoreName?.let { "$it." }
        // Keys are relative to this store: in sub store "a", the preference "a.x" appears as "x"
        // and other stores' keys are left out. The root lists every key, sub store keys included,
        // in full. Files are not listed.
        return ArrayList(preferences.all.keys.filter { prefix == null || it.startsWith(prefix) }.map { it.removePrefix(prefix.orEmpty()) })
    }

    override fun hasKey(key: String): Boolean = preferences.contains(prefKey(key)) || file(key).isFile

    override fun getString(key: String, defaultValue: String): String =
        preferences.getString(prefKey(key), defaultValue) ?: defaultValue

    override fun setString(key: String, value: String) = preferences.edit().putString(prefKey(key), value).apply()

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(prefKey(key), defaultValue)

    override fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(prefKey(key), value).apply()

    override fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(prefKey(key), defaultValue)

    override fun setInt(key: String, value: Int) = preferences.edit().putInt(prefKey(key), value).apply()

    /**
     * A binary shares the string slot of its key, Base64-encoded. A missing key gives
     * defaultValue, and a stored string that is not valid Base64 makes decode throw.
     */
    override fun getBinary(key: String, defaultValue: ByteArray): ByteArray =
        preferences.getString(prefKey(key), null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: defaultValue

    override fun setBinary(key: String, value: ByteArray) =
        preferences.edit().putString(prefKey(key), Base64.encodeToString(value, Base64.NO_WRAP)).apply()

    /**
     * A missing file gives defaultValue; readBytes loads the whole file into memory.
     */
    override fun getLargeBinary(key: String, defaultValue: ByteArray): ByteArray =
        file(key).takeIf { it.isFile }?.readBytes() ?: defaultValue

    override fun setLargeBinary(key: String, value: ByteArray) = file(key).writeBytes(value)

    override fun clearAll() {
        val prefix = subStoreName?.let { "$it." }
        preferences.edit().apply {
            // All matching keys are removed in one editor, whose apply writes to disk
            // asynchronously.
            preferences.all.keys.filter { prefix == null || it.startsWith(prefix) }.forEach { remove(it) }
        }.apply()
        // With subdirectories, the store's directory is deleted with all its contents, which on
        // the root includes every sub store's directory.
        if (createSubdirectoriesForPrefixes) {
            val root = serials?.getQualifiedFileStoreDirectory(context, prefStorePrefix) ?: (context.filesDir / prefStorePrefix)
            (subStoreName?.let { root / it } ?: root).deleteRecursively()
        } else {
            val qualification = serials?.prefQualification(prefStorePrefix) ?: prefStorePrefix
            // For example, without serials, clearing sub store "s" deletes files starting with
            // "Ps.", while the root deletes every file starting with "P".
            val filePrefix = subStoreName?.let { "$qualification$it." } ?: qualification
            context.filesDir.listFiles()?.filter { it.isFile && it.name.startsWith(filePrefix) }?.forEach { it.delete() }
        }
    }

    override fun toString() = "DataStoreImpl(prefix=$prefStorePrefix, subStore=$subStoreName, serials=$serials)"
}
