package mpj.onboarding

import android.view.View

/**
 * A click listener for navigating to the next page in the onboarding flow.
 *
 * This listener is set on an action button within the onboarding welcome fragment.
 * When the button is clicked, it updates the current page of the [ViewPager2]
 * in the [OnboardingWelcomeFragment] to the next item in the list.
 *
 * @property fragment The [OnboardingWelcomeFragment] associated with this listener.
 * @property position The current position in the ViewPager, used to determine the next page.
 */
class NextPageClickListener(
    private val fragment: OnboardingWelcomeFragment,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Set only on pages before the last one, so position + 1 stays below the page count. Since
        // the listener is replaced on each selection, position is the page that was shown when it
        // was set.
        fragment.viewBinding.viewPager.setCurrentItem(position + 1)
    }
}
