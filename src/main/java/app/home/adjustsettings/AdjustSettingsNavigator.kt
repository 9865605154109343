/*
 * Navigation contract for the adjust-settings screen, offering only navigateBack.
 */
package app.home.adjustsettings

import app.MarkerInterface

interface AdjustSettingsNavigator : MarkerInterface {

    fun navigateBack()

}
