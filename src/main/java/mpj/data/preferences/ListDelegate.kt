/*
 * Backs a List property with a single PreferenceStore string. Writing maps each item through the
 * encoder, then ListItemCodec.encode, then joins them with SEPARATOR. Reading splits on SEPARATOR
 * and reverses both steps per item.
 */
package mpj.data.preferences

import codec.ListItemCodec
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ListDelegate<T>(
    private val prefs: PreferenceStore,
    private val key: String,
    private val encoder: (T) -> String,
    private val decoder: (String) -> T,
    private val defaultValue: List<T>
) : ReadWriteProperty<Any, List<T>> {
    override fun getValue(thisRef: Any, property: KProperty<*>): List<T> {
        val value = prefs.getString(key)
        // A missing or blank value returns defaultValue. Because setValue removes the key for an
        // empty list, storing an empty list reads back as defaultValue rather than as an empty
        // list.
        return if (value.isNullOrBlank()) {
            defaultValue
        } else {
            value
                .split(SEPARATOR)
                .map { decoder(ListItemCodec.decode(it)) }
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>) {
        if (value.isEmpty()) {
            prefs.remove(key)
        } else {
            prefs.putString(
                key = key,
                value = value.joinToString(separator = SEPARATOR) { ListItemCodec.encode(encoder(it)) }
            )
        }
    }

    companion object {
        const val SEPARATOR = ", "
    }
}
