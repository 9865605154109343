/*
 * Checks two routes through the app's navigation graph on a NavHostController whose fragment and
 * dialog navigators only keep the back stack, so no fragment is ever created. Each test first
 * jumps to a start destination by id, then follows generated directions or a route, and finally
 * reads the controller's current destination and its back stack entry.
 */
package app.lanremex

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.R
import app.home.HomeNavDirections
import mpj.lanremex.programs.ProgramsListFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's graph leads from home to legal information, and from my hearing aids to a program's details. */
@RunWith(RobolectricTestRunner::class)
class ScreensBNavigationTest {
    /** Stands for the fragment and dialog navigators: it only keeps the back stack. */
    private class BackStackNavigator(private val name: String) : Navigator<NavDestination>() {
        /**
         * Each destination that the graph inflates for this navigator is a plain NavDestination,
         * which is enough for ids, arguments and actions to resolve.
         */
        override fun createDestination() = NavDestination(name)
    }

    /**
     * Both navigator names are registered before setGraph because inflating R.xml.nav_graph looks
     * up a registered navigator for each destination type it contains.
     */
    private val nav = NavHostController(ApplicationProvider.getApplicationContext<Context>()).apply {
        navigatorProvider.addNavigator("fragment", BackStackNavigator("fragment"))
        navigatorProvider.addNavigator("dialog", BackStackNavigator("dialog"))
        setGraph(R.xml.nav_graph)
    }

    @Test
    fun homeOpensLegalInformation() {
        nav.navigate(R.id.homeFragment)
        nav.navigate(HomeNavDirections.toSettings())
        assertEquals(R.id.legalInfoFragment, nav.currentDestination?.id)
    }

    @Test
    fun myHearingAidsOpensAProgramsDetails() {
        nav.navigate(R.id.lanreMexFragment)
        nav.navigate(LanreMexNavigation.programsRoute())
        // The program id 3 travels as the programId argument and is read back from the new back
        // stack entry below.
        nav.navigate(ProgramsListFragmentDirections.actionToProgramDetails(3))
        assertEquals(R.id.programDetailsFragment, nav.currentDestination?.id)
        assertEquals(3, nav.currentBackStackEntry?.arguments?.getInt("programId"))
    }
}
