package app.logging

import o00.c_2

/**
 * Is the trace level logger level enabled?
 */
public fun c_2.isTraceEnabled(): Boolean {
    // Delegates to d() on each call; nothing is cached here.
    return this.d()
}
