/*
 * Returns a random version-4 UUID as a string in the standard hyphenated 36-character form.
 */
package com.galvemex.platformabstraction.uuid

import android.annotation.SuppressLint

import java.util.UUID

class UuidFactory {
    @SuppressLint("NewApi")
    fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }
}
