package app.logging

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Returns the logger with the given name.
 */
public fun loggerFor(name: String): Logger {
    // The name is passed through unchanged; no default is added.
    return LoggerFactory.getLogger(name)
}
