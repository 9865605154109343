package mpj.onboarding

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab configuration strategy for the top tab layout in the [OnboardingWelcomeFragment].
 *
 * The tabs only indicate the current page, so they need no setup.
 */
object TopTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    /**
     * The empty body gives tabs no text or icon; the mediator still creates one tab per page.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
}
