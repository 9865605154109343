/*
 * Shows the onboarding profile customization, picking one screen from the presenter's step state.
 * The state LiveData is turned into a flow and collected as Compose state, with each step's fields
 * passed to its screen. Back presses are routed to presenter.cycleState through the back manager,
 * and a one-shot presenter event sends the user to home.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController
import app.OnBackPressedManager
import app.navigateIfCurrent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mpj.ui.screens.FtuCustomizationAvatarScreen
import mpj.ui.screens.FtuCustomizationEndScreen
import mpj.ui.screens.FtuCustomizationNameScreen
import mpj.ui.screens.FtuCustomizationStartScreen

@AndroidEntryPoint
class OnboardingProfileFragment : OnboardingProfileHiltFragment() {
    @Inject
    lateinit var presenter: OnboardingProfilePresenter

    @Inject
    lateinit var onBackPressedManager: OnBackPressedManager

    @Composable
    override fun Content() {
        // Start is the initial value, so the first composition shows the start screen before the
        // LiveData emits anything.
        val state by presenter.state.asFlow().collectAsState(OnboardingStep.Start)
        // Copying the delegated state into a local val lets the is-branches smart-cast it to read
        // name, avatarUri and showPermissionsDialog.
        when (val currentState = state) {
            OnboardingStep.Start -> {
                FtuCustomizationStartScreen(
                    presenter::showPending
                )
            }
            is OnboardingStep.SetupName -> {
                FtuCustomizationNameScreen(
                    currentState.name,
                    presenter::saveName
                )
            }
            is OnboardingStep.SetupAvatar -> {
                // Arguments are positional, so adding or reordering screen parameters means
                // updating this call to match.
                FtuCustomizationAvatarScreen(
                    currentState.name,
                    currentState.avatarUri,
                    presenter::handleSelection,
                    presenter::refreshState,
                    presenter::finishEditing,
                    presenter::resetProfile,
                    currentState.showPermissionsDialog,
                    onBackPressedManager::goBack,
                )
            }
            is OnboardingStep.Final -> {
                FtuCustomizationEndScreen(
                    currentState.name,
                    currentState.avatarUri,
                    presenter::completeOnboarding,
                    onBackPressedManager::goBack
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The interceptor is set again each time a view is created, which sends back presses to
        // cycleState while this screen is shown.
        onBackPressedManager.setInterceptor(presenter::cycleState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view adds exactly one observer.
        presenter.events.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Navigation runs only when getContentIfNotHandled returns non-null; the event's
                // content itself is ignored.
                navigateIfCurrent(findNavController(), OnboardingProfileNavGraph.NavOnboardingProfileToHome(true))
            }
        }
    }
}
