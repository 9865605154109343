/*
 * Extension functions on PreferenceStore that hand out property delegates for int, long, boolean,
 * nullable string and list values. The scalar ones pass straight to the multiplatform-settings
 * delegate helpers on the store's settings object, while lists go through ListDelegate. The
 * top-level overloads below take the store as their first argument and forward to these
 * extensions. They need @JvmName because each extension compiles to a static method with exactly
 * that parameter list.
 */
package mpj.preferences.delegate

import com.russhwolf.settings.boolean
import com.russhwolf.settings.int
import com.russhwolf.settings.long
import com.russhwolf.settings.nullableString
import kotlin.properties.ReadWriteProperty
import app.preferences.PreferenceStore

fun PreferenceStore.intPreference(key: String, defaultValue: Int = 0) =
    settings.int(key, defaultValue)

fun PreferenceStore.longPreference(key: String, defaultValue: Long = 0) =
    settings.long(key, defaultValue)

fun PreferenceStore.booleanPreference(key: String, defaultValue: Boolean = false) =
    settings.boolean(key, defaultValue)

/**
 * No default is taken, so an unset key reads as null.
 */
fun PreferenceStore.stringPreference(key: String) =
    settings.nullableString(key)

/**
 * The encoder falls back to toString, but the decoder must be supplied because a string cannot be
 * turned back into T generically.
 */
fun <T> PreferenceStore.listPreference(
    key: String,
    encoder: (T) -> String = { it.toString() },
    decoder: (String) -> T,
    defaultValue: List<T> = emptyList(),
    separator: String = ", ",
): ReadWriteProperty<Any, List<T>> = ListDelegate(this, key, encoder, decoder, defaultValue, separator)

/**
 * The same delegates called with the store as the first argument, as PreferencesRepository does.
 */
@JvmName("intPreferenceOf")
fun intPreference(prefs: PreferenceStore, key: String, defaultValue: Int = 0) = prefs.intPreference(key, defaultValue)

@JvmName("longPreferenceOf")
fun longPreference(prefs: PreferenceStore, key: String, defaultValue: Long = 0) = prefs.longPreference(key, defaultValue)

@JvmName("booleanPreferenceOf")
fun booleanPreference(prefs: PreferenceStore, key: String, defaultValue: Boolean = false) =
    prefs.booleanPreference(key, defaultValue)

@JvmName("stringPreferenceOf")
fun stringPreference(prefs: PreferenceStore, key: String) = prefs.stringPreference(key)
