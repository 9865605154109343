package com.galvemex.mobilecore

/** An [ArrayContext] from the mobile core's short offset and byte count. */
internal fun ArrayContext(offset: Short, count: Byte): ArrayContext = ArrayContext(offset.toInt(), count.toInt())
