/*
 * Shows the parental-control step of onboarding as a Compose flow whose callbacks all go to the
 * injected presenter. While its view exists, the fragment is registered as the presenter's router,
 * which lets the presenter move on through navigateNext.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.navigateIfCurrent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mpj.ui.screens.onboarding.parentalcontrol.ParentalControlActivationFlow

@AndroidEntryPoint
class OnboardingParentalControlFragment : OnboardingParentalControlHiltFragment(), OnboardingView {
    @Inject
    lateinit var presenter : OnboardingPresenter

    @Composable
    override fun Content() {
        // The presenter callbacks are passed by position, so their order must match the parameter
        // order of ParentalControlActivationFlow.
        ParentalControlActivationFlow(
            presenter::trackPinSetupStarted,
            presenter::trackSetupSkipped,
            presenter::onPinSaved,
            presenter::savePin,
            presenter::saveSecurityQuestion,
            presenter::onParentalControlNext,
            presenter::markParentalControlStepPassed
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching when the view is torn down keeps the presenter from routing through a fragment
        // that no longer has a view.
        presenter.detachRouter(this)
    }

    override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching only after super.onViewCreated means the presenter can route only once the
        // view exists.
        presenter.attachRouter(this)
    }

    override fun navigateNext() {
        // Builds a new onboarding graph on each call and hands it to navigateIfCurrent together
        // with this fragment's NavController.
        navigateIfCurrent(findNavController(), OnboardingNavGraph.createGraph())
    }
}
