/*
 * Gives fragment navigation slide animations by default. The navigator replaces the standard
 * "fragment" navigator. On each navigate call it chooses the options to pass on. Animations left
 * unset fall back to the slide set, and explicitly chosen animations are kept.
 */
package app

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.navOptions

/**
 * A [FragmentNavigator] that uses slide animations.
 */
@Navigator.Name("fragment")
class FragmentNavigatorWithSlideAnimations(
    context: Context,
    manager: FragmentManager,
    containerId: Int
) : FragmentNavigator(context, manager, containerId) {
    /**
     * Reference for what an unset animation looks like, so each option can be compared with it
     * instead of with a hard-coded value.
     */
    private val emptyNavOptions = navOptions { }
    private val defaultNavOptions = navOptions {
        anim {
            enter = R.anim.slide_enter
            exit = R.anim.slide_exit
            popEnter = R.anim.slide_pop_enter
            popExit = R.anim.slide_pop_exit
        }
    }

    // Copies the options, replacing animations that were left unset with the default ones.
    private fun fillEmptyAnimationsWithDefaults(options: NavOptions): NavOptions =
        navOptions {
            launchSingleTop = options.shouldLaunchSingleTop()
            popUpTo(options.popUpToId) { inclusive = options.isPopUpToInclusive() }
            anim {
                // Each animation is checked on its own. If a caller sets only enter, the exit,
                // popEnter and popExit animations all become the slide defaults.
                enter = (if (options.enterAnim == emptyNavOptions.enterAnim) defaultNavOptions else options).enterAnim
                exit = if (options.exitAnim == emptyNavOptions.exitAnim) defaultNavOptions.exitAnim else options.exitAnim
                popEnter = if (options.popEnterAnim == emptyNavOptions.popEnterAnim) defaultNavOptions.popEnterAnim else options.popEnterAnim
                popExit = if (options.popExitAnim == emptyNavOptions.popExitAnim) defaultNavOptions.popExitAnim else options.popExitAnim
            }
        }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        super.navigate(
            entries,
            when {
                // When extras are given, the caller's options pass through unchanged, even if
                // null, and no slide defaults are added.
                navigatorExtras != null -> navOptions
                navOptions != null ->
                    fillEmptyAnimationsWithDefaults(navOptions) ?: defaultNavOptions
                else -> defaultNavOptions
            },
            navigatorExtras
        )
    }
}
