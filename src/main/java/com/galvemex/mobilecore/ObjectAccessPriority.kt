package com.galvemex.mobilecore

/** Priority of a device object read. */
enum class ObjectAccessPriority {
    Background,
    HighPriority,
}
