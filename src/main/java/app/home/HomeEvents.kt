/*
 * Callbacks an implementer receives: five no-argument actions, plus showMessage taking text.
 */
package app.home

import app.MarkerInterface

interface HomeEvents : MarkerInterface {

    fun onCancel()
    fun showMessage(message: String)
    fun onDone()
    fun onConfirm()
    fun onRetry()
    fun onDismiss()
}
