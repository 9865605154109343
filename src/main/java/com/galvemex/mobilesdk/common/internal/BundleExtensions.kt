package com.galvemex.mobilesdk.common.internal

import android.os.Bundle

/**
 * The bundle's entries as strings, for loggers that take a map of parameters. A null value becomes
 * an empty string.
 */
internal fun Bundle.toMap(): Map<String, String> =
    keySet().associateWith { key -> get(key)?.toString() ?: "" }
