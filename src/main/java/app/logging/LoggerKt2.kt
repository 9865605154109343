package app.logging

import o00.c_2
import o00.d_2

/**
 * Returns the logger with the given name.
 */
public fun loggerFor(name: String): c_2 {
    // The name is passed through unchanged; no default is added.
    return d_2.g(name)
}
