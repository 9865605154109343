/*
 * Stores a List<T> as a single string under one key. On write, each item goes through encoder, is
 * Base64-encoded and joined with separator; reading splits, decodes and maps each piece through
 * decoder. An empty list removes the key rather than writing an empty string.
 */
package mpj.preferences.delegate

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.preferences.PreferenceStore

// Items are stored Base64-encoded in one string, so their text cannot collide with the separator.
@OptIn(ExperimentalEncodingApi::class)
class ListDelegate<T>(
    val preferences: PreferenceStore,
    val key: String,
    val encoder: (T) -> String,
    val decoder: (String) -> T,
    val defaultValue: List<T>,
    val separator: String = ", ",
) : ReadWriteProperty<Any, List<T>> {

    override fun getValue(thisRef: Any, property: KProperty<*>): List<T> {
        // A missing, empty or whitespace-only value yields defaultValue. Otherwise a stored value
        // of two encoded pieces joined by ", " splits into two strings, and each is Base64-decoded
        // and passed to decoder.
        return preferences.readString(key).takeIf { it?.isNotBlank() == true }
            ?.split(separator)?.map { decoder(Base64.decode(it).decodeToString()) }
            ?: defaultValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>) {
        // Removing the key means a later read returns defaultValue, so with a non-empty default an
        // empty list does not read back as empty.
        if (value.isEmpty()) {
            preferences.remove(key)
        } else {
            val result = value.joinToString(separator) { Base64.encode(encoder(it).encodeToByteArray()) }
            preferences.writeString(key, result)
        }
    }
}
