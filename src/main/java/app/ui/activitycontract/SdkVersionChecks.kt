/*
 * Compares the running device's SDK level against a threshold; each named helper fixes the
 * threshold at API 31, 28 or 33.
 */
package app.ui.activitycontract

import android.os.Build

object SdkVersionChecks {

    fun isAtLeastApi31(): Boolean = isSdkAtLeast(Build.VERSION_CODES.S)

    fun isAtLeastApi28(): Boolean = isSdkAtLeast(Build.VERSION_CODES.P)

    fun isAtLeastApi33(): Boolean = isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)

    fun isSdkAtLeast(version: Int): Boolean =
        Build.VERSION.SDK_INT >= version
}
