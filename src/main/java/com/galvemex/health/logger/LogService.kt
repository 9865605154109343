package com.galvemex.health.logger

/**
 * Receiver of the component's log lines, supplied by the host.
 */
interface LogService {
    fun debug(tag: String, message: String)
    fun info(tag: String, message: String)
    fun warning(tag: String, message: String)
    fun error(tag: String, message: String)
}
