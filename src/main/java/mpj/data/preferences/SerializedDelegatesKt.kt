/*
 * Builds property delegates that keep a domain value in a PreferenceStore string key as JSON,
 * converting through a serializable data type.
 */
package mpj.data.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.preferences.PreferenceStore

inline fun <TDomain : Any, reified TData> PreferenceStore.serializedDelegate(
    key: String,
    noinline toData: TDomain.() -> TData,
    noinline toDomain: TData.() -> TDomain?,
    noinline default: () -> TDomain,
) = object : ReadWriteProperty<Any, TDomain> {
    override fun getValue(
        thisRef: Any,
        property: KProperty<*>,
    ): TDomain {
        return readString(key)
            ?.let { Json.decodeFromString<TData>(it) }
            ?.let(toDomain)
            ?: default()
    }

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: TDomain,
    ) {
        val savedValue = value.toData()
        writeString(key, Json.encodeToString(savedValue))
    }
}
