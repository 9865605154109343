package mpj.health

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.ui.screens.health.HealthDetailsFlow

/**
 * Shows the health details flow, opened at the start destination passed in the navigation arguments.
 */
@AndroidEntryPoint
class HealthDetailsFragment: HealthDetailsFragmentBase() {
    /**
     * Resolved from the fragment arguments on first access. A missing or null startDestination
     * throws IllegalArgumentException at that point.
     */
    private val navArgs: HealthDetailsFragmentArgs by navArgs<HealthDetailsFragmentArgs>()

    @Composable
    override fun Content() {
        HealthDetailsFlow(
            onBackClick = { findNavController().navigateUp() },
            startDestination = navArgs.startDestination,
        )
    }
}
