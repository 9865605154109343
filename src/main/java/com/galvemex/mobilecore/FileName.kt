package com.galvemex.mobilecore

/** Files on a device, by their name in the device's file system. */
enum class FileName(val value: String) {
    SharedClientData("SharedClientData"),
    FittingBlob("FittingBlob"),
    Unknown("");

    companion object {
        /** The file called [value], or null for a name not listed. */
        fun fromString(value: String): FileName? = entries.firstOrNull { it.value == value }
    }
}
