/*
 * Implements the logger interface with every level discarding its tag and message, so nothing is
 * ever written.
 */
package mpj.data

import app.logging2.Logger2

internal class EmptyLogger : Logger2 {

    override fun debug(tag: String, message: String) {
    }

    override fun info(tag: String, message: String) {
    }

    override fun warn(tag: String, message: String) {
    }

    override fun error(tag: String, message: String) {
    }
}
