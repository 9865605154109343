package com.galvemex.mobilesdk.common

/**
 * One value for each side; a side without a device holds null.
 */
data class SideRelatedPair<T>(val left: T?, val right: T?)
