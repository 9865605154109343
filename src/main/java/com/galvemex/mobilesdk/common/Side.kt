package com.galvemex.mobilesdk.common

/**
 * The ear a device is fitted to.
 */
enum class Side {
    LEFT,
    RIGHT,
}
