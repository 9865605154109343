package com.galvemex.mobilecore

/** Side a hearing device is fitted to. */
enum class HDSide {
    Left,
    Right,
}
