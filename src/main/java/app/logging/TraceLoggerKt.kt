package app.logging

import org.slf4j.Logger

/**
 * Is the trace level logger level enabled?
 */
public fun Logger.isTraceEnabled(): Boolean {
    // Delegates to d() on each call; nothing is cached here.
    return this.isTraceEnabled()
}
