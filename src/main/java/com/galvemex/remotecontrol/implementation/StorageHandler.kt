package com.galvemex.remotecontrol.implementation

import android.content.Context
import android.content.SharedPreferences
import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.implementation.common.div
import java.io.File

/**
 * Store names are built as "<prefix>.<serials>". Two devices with the same serial pair share one
 * store.
 */
object StorageHandler {
    const val PREF_STORE_PREFIX = "com.galvemex.remotecontrol"
    const val MIGRATED_REMOTE_CONTROL_VERSION_KEY = "MIGRATED_REMOTE_CONTROL_VERSION"


    private const val QUALIFICATION_SEPARATOR = "-"

    /**
     * Returns preference storage, qualified based on the device serial.
     *
     * The obtained preference storage is qualified by the device serial, such that all written values to the storage are
     * unique per device serial and can be read by using the same device serial.
     *
     * @param prefStorePrefix the prefix for the preference storage name
     */
    fun BinauralOptionalDeviceSerial.getQualifiedPreferenceStore(context: Context, prefStorePrefix: String):
            SharedPreferences {
        // Example: prefix "p", left "B1", right "a2" gives "p.a2-B1". Swapping the sides gives the
        // same store.
        return context.getSharedPreferences(prefQualification(prefStorePrefix), Context.MODE_PRIVATE)
    }

    /**
     * Returns a file store directory, qualified based on the device serial.
     *
     * The obtained file store directory  is qualified by the device serial, such that all written values to the directory are
     * unique per device serial and can be read by using the same device serial.
     *
     * @param prefStorePrefix the prefix for the directory name
     */
    fun BinauralOptionalDeviceSerial.getQualifiedFileStoreDirectory(context: Context, prefStorePrefix: String): File {
        // File.div treats a null part as "no child", but prefQualification never returns null, so
        // this is always a child of filesDir.
        val directory = context.filesDir / prefQualification(prefStorePrefix)
        // The result of mkdir is ignored, so an existing directory is reused. Only the last level
        // is created; filesDir is its parent.
        directory.mkdir()
        return directory
    }

    /**
     * Returns a preference storage, without qualifying it based on the device serial.
     *
     * Use the storage map granted by this, when there are keys that should be available, without knowledge about
     * the device serial.
     *
     * @receiver the application context for accessing shared preferences
     */
    fun Context.getRemoteControlPreferenceStorage(): SharedPreferences {
        // This name has no serial suffix, so keys written here are shared by every device.
        return getSharedPreferences(PREF_STORE_PREFIX, Context.MODE_PRIVATE)
    }

    /**
     * Returns the qualification part of the store name, that is the prefix followed by the device serial.
     */
    fun BinauralOptionalDeviceSerial.prefQualification(prefStorePrefix: String): String = "$prefStorePrefix" +
            ".${orderedString}"

    /**
     * Returns the set left and right serials as string ordered alphabetically, ignoring case.
     *
     * The ordering makes the resulting string independent of the side the serials belong to.
     */
    val BinauralOptionalDeviceSerial.orderedString: String
        get() = listOfNotNull(leftValue, rightValue).sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it })
                .joinToString(QUALIFICATION_SEPARATOR)

    /**
     * Blank or whitespace-only serials count as unset here. orderedString only drops null, so it
     * still joins blank ones.
     */
    fun BinauralOptionalDeviceSerial.atLeastOneSideSet(): Boolean {
        return !leftValue.isNullOrBlank() || !rightValue.isNullOrBlank()
    }

    fun BinauralOptionalDeviceSerial.bothSidesSet(): Boolean {
        return leftValue.isNullOrBlank().not() && rightValue.isNullOrBlank().not()
    }

}
