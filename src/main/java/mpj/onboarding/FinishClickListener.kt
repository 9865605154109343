package mpj.onboarding

import android.view.View

/**
 * A click listener for the finish button onboarding flow.
 *
 * This listener is set on the action button in the onboarding welcome fragment
 * when the last page is shown. When the button is clicked, it asks the
 * presenter's current view to show the start screen.
 *
 * @property fragment The [OnboardingWelcomeFragment] associated with this listener.
 */
class FinishClickListener(private val fragment: OnboardingWelcomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When the presenter has no current view, the click does nothing.
        fragment.presenterWelcome.currentView()?.showStartScreen()
    }
}
