package app

import android.os.Build

object SdkVersion {
    /**
     * Check if the current SDK version is at least the given version.
     */
    fun isAtLeast(version: Int): Boolean {
        // The comparison is inclusive and uses the device's runtime level, so running exactly on
        // the given version returns true.
        return Build.VERSION.SDK_INT >= version
    }

    fun isAtLeastP(): Boolean {
        return isAtLeast(Build.VERSION_CODES.P)
    }

    fun isAtLeastQ(): Boolean {
        return isAtLeast(Build.VERSION_CODES.Q)
    }

    fun isAtLeastS(): Boolean {
        return isAtLeast(Build.VERSION_CODES.S)
    }

    fun isAtLeastTiramisu(): Boolean {
        return isAtLeast(Build.VERSION_CODES.TIRAMISU)
    }
}
