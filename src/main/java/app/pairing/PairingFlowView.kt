package app.pairing

import app.MarkerInterface

/**
 * An interface handling the ui for the pairing flow.
 *
 */
interface PairingFlowView : MarkerInterface {
    /**
     * This method shows a loading indicator.
     */
    fun showLoading()

    /**
     * This method shows an error message.
     */
    fun showError()

    /**
     * This method hides the loading indicator.
     */
    fun hideLoading()

    /**
     * This method navigates back.
     */
    fun navigateBack()
}
