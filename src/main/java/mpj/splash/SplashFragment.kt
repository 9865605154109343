/*
 * Hosts the splash and onboarding Compose flow and acts as the SplashView that its injected
 * presenter drives. The presenter is attached once the view exists and detached when the view is
 * destroyed. In between, each presenter callback either navigates away through SplashDirections or
 * changes one of the two Compose states that Content reads. Every route except showProfileSequence
 * and showSignIn passes through navigateSafely, which checks that the activity is still alive and
 * calls onSplashFinished after acting.
 */
package mpj.splash

import android.os.Handler
import android.os.Looper
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.SdkVersion
import app.navigateIfCurrent
import mpj.ui.screens.onboarding.welcome.OnboardingFlow
import mpj.util.openUrl
import mpj.util.mainActivity

@AndroidEntryPoint
class SplashFragment : HiltSplashFragmentBase(), SplashView {
  companion object {
    // Runs the navigation only while the hosting activity is still alive.
    private fun navigateIfActive(
      fragment: SplashFragment,
      navigate: () -> Unit
    ) {
      if (fragment.activity != null && (fragment.activity == null || !fragment.activity!!.isFinishing)) {
        navigate()
        fragment.mainActivity().onSplashFinished()
      }
    }
  }

  @Inject lateinit var presenter: SplashPresenter

  /**
   * Start destination handed to OnboardingFlow. Writing to it recomposes the content, so the
   * privacy, welcome and FDA routes move within the flow without using the NavController.
   */
  private val routeState = mutableStateOf("Onboarding.splash")
  /**
   * Drives showFdaDialog: showLoading sets it, and either dialog button clears it before calling
   * the presenter.
   */
  private val loadingState = mutableStateOf(false)

  override fun navigateToHome() {
    navigateSafely {
      navigateIfCurrent(findNavController(), SplashDirections.splashToHome(false))
    }
  }

  override fun navigateToPairing() {
    navigateSafely {
      navigateIfCurrent(findNavController(), SplashDirections.splashToPairing(false))
    }
  }

  override fun showLoading() {
    loadingState.value = true
  }

  override fun showProfileSequence() {
    // Runs at once, without the activity check, delay or onSplashFinished call that navigateSafely
    // adds.
    navigateIfCurrent(findNavController(), SplashDirections.splashToPairing(true))
  }

  override fun showFdaAgreement() {
    routeState.value = "Onboarding.fda_agreement"
  }

  override fun navigateToOnboardingParentalControlSection() {
    navigateSafely {
      navigateIfCurrent(findNavController(), SplashDirections.parentalControlSection())
    }
  }

  override fun navigateToOnboardingPairingSection() {
    navigateSafely {
      navigateIfCurrent(findNavController(), SplashDirections.splashToPairing(true))
    }
  }

  override fun navigateToWhatsNew() {
    navigateSafely {
      navigateIfCurrent(findNavController(), SplashDirections.whatsNew())
    }
  }

  override fun navigateToOnboardingPrivacyNoticeSection() {
    navigateSafely {
      routeState.value = "Onboarding.privacy_notice"
    }
  }

  /**
   * The string is used as given: showWelcome passes "Onboarding.main", and navigateTo passes any
   * destination straight through.
   */
  override fun navigateToOnboardingWelcomeSection(startDestination: String) {
    navigateSafely {
      routeState.value = startDestination
    }
  }

  override fun navigateToOnboardingProfileSection() {
    navigateSafely {
      navigateIfCurrent(findNavController(), SplashDirections.profileSection())
    }
  }

  override fun showWelcome() = navigateToOnboardingWelcomeSection("Onboarding.main")
  /**
   * Terms and the privacy notice share one route, and showSignIn reuses the pairing action with
   * the onboarding flag set to true.
   */
  override fun showTerms() = navigateToOnboardingPrivacyNoticeSection()
  override fun showPrivacyNoticeScreen() = navigateToOnboardingPrivacyNoticeSection()
  override fun showPairing() = navigateToOnboardingPairingSection()
  override fun showSignIn() = showProfileSequence()
  override fun showHome() = navigateToHome()
  override fun showWhatsNew() = navigateToWhatsNew()
  override fun navigateTo(destination: String) = navigateToOnboardingWelcomeSection(destination)
  override fun showParentalControl() = navigateToOnboardingParentalControlSection()

  @Composable
  override fun Content() {
    // Presenter methods are passed as references, so user actions in the flow go straight to the
    // presenter. The splash is marked visible only on S and later.
    OnboardingFlow(
      startDestination = routeState.value,
      isSplashVisible = SdkVersion.isAtLeastS(),
      showFdaDialog = loadingState.value,
      onPrivacyNoticeAgreeClick = presenter::checkParentalConsentStep,
      onHelpImproveClick = presenter::setAnalyticsConsent,
      onLetsStartClick = presenter::moveToWelcome,
      onFdaAgreementProceedClick = presenter::routeAfterVersionCheck,
      onFdaAgreementUrlClick = { url ->
        activity?.openUrl(url)
      },
      onDialogConfirmButton = { callback ->
        loadingState.value = false
        presenter.acceptFdaAgreement(callback)
      },
      onDialogCancelButton = {
        loadingState.value = false
        presenter.declineFdaAgreement()
      },
      onBackgroundColorSelected = presenter::setBackground,
      onThemeSelected = presenter::applyTheme,
    )
  }

  // Navigates right away when the flag is set, otherwise after a one-second delay.
  private fun navigateSafely(action: () -> Unit) {
    // On S and later, the action and onSplashFinished run synchronously, but only when an activity
    // is attached and not finishing.
    if (SdkVersion.isAtLeastS()) {
      if (activity != null && (activity == null || !activity!!.isFinishing)) {
        action()
        mainActivity().onSplashFinished()
      }
    } else {
      // Older versions post to the main looper after 1000 ms. navigateIfActive repeats the
      // liveness check at that point, because the activity may have finished during the wait.
      Handler(Looper.getMainLooper()).postDelayed({ navigateIfActive(this, action) }, 1000L)
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Called after super so the view exists. It is paired with detachRouter in onDestroyView,
    // which ties the attachment to the view's lifetime rather than the fragment's.
    presenter.attachRouter(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    presenter.detachRouter(this)
  }
}
