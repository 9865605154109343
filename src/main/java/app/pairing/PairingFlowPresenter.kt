package app.pairing

import app.MarkerInterface

/**
 * A lifecycle aware interface used for the pairing flow.
 *
 */
interface PairingFlowPresenter : MarkerInterface {
    /**
     * This method is called when the view is started / visible.
     */
    fun onStart()

    /**
     * This method is called when the view is hidden / stopped.
     */
    fun onStop()
}
