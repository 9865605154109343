/*
 * Declares four no-argument operations implementers must supply; nothing here enforces their call
 * order.
 */
package app.help.zaltaro

import app.MarkerInterface

interface ZaltaRoHandler : MarkerInterface {
    fun start()
    fun stop()
    fun update()
    fun reset()
}
