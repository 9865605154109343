/*
 * Navigation host whose fragment destinations go through the slide-animation navigator, using its
 * child fragment manager and own view id as container.
 */
package app

import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

class NavHostFragmentWithSlideAnimations : NavHostFragment() {
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> =
        FragmentNavigatorWithSlideAnimations(requireContext(), childFragmentManager, id)
}
