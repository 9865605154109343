/*
 * Hosts the safety information Compose screen and moves on to home as soon as its view exists,
 * whenever shouldShowSafetyInfo returns true. That function is fed the pairing-flow argument and
 * two stored preferences. The same navigateToHome serves both the screen's own callback and this
 * automatic skip.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigateIfCurrent
import mpj.ui.compose.ComposeFragment
import mpj.ui.screens.SafetyInformationScreen
import preferences.Preferences

@AndroidEntryPoint
class SafetyInformationFragment() : mpj.home.SafetyInformationFragmentBase() {
    @Inject
    lateinit var prefs: Preferences

    @Composable
    override fun Content() {
        SafetyInformationScreen(
            navigateToHome = ::navigateToHome,
        )
    }

     fun navigateToHome() {
        navigateIfCurrent(
            findNavController(),
            SafetyInformationNavActions.toSafetyInformation()
        )
    }
    private val argsLazy: app.home.SafetyInformationFragmentArgs by navArgs()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: coming from pairing with the info checked but a shown count of 2, the count
        // test fails, so the screen stays.
        val shouldShow = shouldShowSafetyInfo(
            isFromPairingFlow = this.argsLazy.fromPairingFlow,
            isSafetyInfoChecked = prefs.safetyInfoChecked,
            safetyInfoShownCount = prefs.safetyInfoShownCount,
        )

        if (shouldShow) {
            navigateToHome()
        }
    }
}
