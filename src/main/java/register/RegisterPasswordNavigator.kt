package register

import app.MarkerInterface

/**
 * Where the registration goes once the account request is answered.
 */
interface RegisterPasswordNavigator : MarkerInterface {
    fun navigateToAccountCreated()

    fun navigateToAccountExists()
}
