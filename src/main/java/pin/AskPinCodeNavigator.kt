package pin

import app.MarkerInterface

/** Where the PIN sheet leads: back with a result, to the forgotten-PIN screen, or on by an action. */
interface AskPinCodeNavigator : MarkerInterface {
    fun finishWithResult(content: String)
    fun navigateToForgotPin()
    fun navigateTo(actionId: Int)
}
