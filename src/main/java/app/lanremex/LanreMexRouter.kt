/*
 * Declares navigation callbacks for the screen, with no logic of its own; each implementation
 * decides what every call does.
 */
package app.lanremex

import app.MarkerInterface
import mpj.ui.model.LanreMexRoute

interface LanreMexRouter : MarkerInterface {
    fun openTimeline()
    fun navigateBack()
    fun closeScreen()
    fun openHealth()
    fun openPairing()
    fun openDetails()

    fun openUsage()
    fun openHelp()
    fun navigateTo(route: LanreMexRoute)
    fun openOnboarding()
    fun openSettings()
}
