package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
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
        // StartStep is shown until presenter.state first emits.
        val state by presenter.state.observeAsState(OnboardingStep.StartStep)
        // Copying the delegated state into a local val lets the is-branches smart cast it, which a
        // delegated property cannot be.
        when (val currentState = state) {
            OnboardingStep.StartStep -> {
                FtuCustomizationStartScreen(
                    presenter::onStartClick
                )
            }
            is OnboardingStep.SetupNameStep -> {
                FtuCustomizationNameScreen(
                    currentState.name,
                    presenter::continueWithName
                )
            }
            is OnboardingStep.SetupAvatarStep -> {
                FtuCustomizationAvatarScreen(
                    currentState.name,
                    currentState.avatarUri,
                    presenter::onImageOptionClick,
                    presenter::onCameraPermissionsCancelClick,
                    presenter::onCameraPermissionsOkClick,
                    presenter::onSkipAvatarClick,
                    currentState.showPermissionsDialog,
                    onBackPressedManager::onBackPressed,
                )
            }
            is OnboardingStep.FinalStep -> {
                FtuCustomizationEndScreen(
                    currentState.name,
                    currentState.avatarUri,
                    presenter::onStartUsingAppClick,
                    onBackPressedManager::onBackPressed
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses go to the presenter first, so it can decide which step to return to.
        onBackPressedManager.setInterceptor(presenter::onBackPressed)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view never stacks a second observer.
        presenter.events.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                navigateIfCurrent(findNavController(), ProfileNavGraph.NavOnboardingProfileToHome(true))
            }
        }
    }
}
