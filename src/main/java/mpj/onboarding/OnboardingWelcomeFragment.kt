/*
 * Runs the onboarding welcome pager: an intro page followed by one guide page per app-instruction
 * entry, with two tab strips tied to the pager and one action button. The button's label, colours
 * and click behaviour change with the selected page. The page callback sets a
 * NextPageClickListener on each page except the last, which gets a FinishClickListener that asks
 * the presenter's current view to show the start screen. The presenter must be assigned before
 * onViewCreated, where the fragment attaches itself; it detaches in onDestroyView. Screens
 * requested through WelcomeView replace the child container and go on the back stack.
 */
package mpj.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.galvemex.phonak.junior.R
import common.ChildScreenHost
import common.VolumeControllerStyleable
import extensions.FragmentExt
import mpj.guide.MultiGuideBottomSheetFragment
import mpj.model.MultiGuideModel
import screens.OnboardingNextFragment
import screens.OnboardingStartFragment
import screens.WelcomeIntroFragment
import screens.WelcomePresenter
import screens.WelcomeScreenDelegate
import screens.WelcomeView
import utils.ViewUtils

/**
 * Fragment displays welcome content and guides users through onboarding process
 */
class OnboardingWelcomeFragment :
    Fragment(R.layout.fragment_onboarding_welcome),
    WelcomeView,
    ChildScreenHost {

    /**
     * Must be assigned before onViewCreated, because attachView there and detachView in
     * onDestroyView both read it, and an unassigned lateinit throws.
     */
    lateinit var presenterWelcome: WelcomePresenter

    val viewBinding by FragmentExt.viewBinding(ViewBindingFactory)
    private val presenterLazy by lazy {
        WelcomeScreenDelegate(this, presenterWelcome)
    }
    /**
     * The intro page plus one page per guide entry; for example, three guide pages give a
     * pageCount of 4, positions 0 to 3, with 3 as the last page.
     */
    private val pageCount = MultiGuideModel.APP_INSTRUCTIONS.pages.size + 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.viewPager.apply {
            adapter = object : FragmentStateAdapter(this@OnboardingWelcomeFragment) {
                override fun getItemCount(): Int {
                    return pageCount
                }

                override fun createFragment(position: Int): Fragment {
                    // Position 0 is the intro, and a position p of 1 or more shows guide page p -
                    // 1, so with a pageCount of 4, position 3 shows pages[2].
                    if (position == 0) {
                        return WelcomeIntroFragment()
                    } else {
                        return MultiGuideBottomSheetFragment.GuidePageFragment().apply {
                            // Pass the guide page model to the new fragment.
                            arguments = VolumeControllerStyleable.bundleOf(
                                "model" to MultiGuideModel.APP_INSTRUCTIONS.pages[position - 1]
                            )
                        }
                    }
                }
            }

            // Assign a listener to handle page changes
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val resources = this@OnboardingWelcomeFragment.resources
                    // The last page does not call updateTabAppearance, so it keeps the styling set
                    // by the page shown before it.
                    if (position == 0) {
                        updateTabAppearance(view, true)
                        viewBinding.actionButton.text = resources.getString(R.string.discover)
                    } else if (position == pageCount - 1) {
                        viewBinding.actionButton.text = resources.getString(R.string.lets_start)
                    } else {
                        updateTabAppearance(view, false)
                        viewBinding.actionButton.text = resources.getString(R.string.continue_btn)
                    }

                    // The listener is picked apart from the label. With an empty guide list,
                    // position 0 is also the last page, so the button reads "discover" but
                    // finishes.
                    if (position == pageCount - 1) {
                        ViewUtils.setClickListener(
                            viewBinding.actionButton,
                            FinishClickListener(this@OnboardingWelcomeFragment)
                        )
                    } else {
                        // A new listener is set on every selection, so it captures this position
                        // and moves the pager to position + 1.
                        ViewUtils.setClickListener(
                            viewBinding.actionButton,
                            NextPageClickListener(this@OnboardingWelcomeFragment, position)
                        )
                    }
                }
            })

            // Both mediators follow the same pager; updateTabAppearance makes only one strip
            // visible at a time.
            TabLayoutMediator(viewBinding.tabLayout, this, TopTabConfigurator).attach()
            TabLayoutMediator(viewBinding.tabLayoutMain, this, MainTabConfigurator).attach()
        }
        presenterWelcome.attachView(this)
    }

    /**
     * The intro page uses a green background, white title, light button with black text and the
     * top strip. Other pages clear the background and use a black title, dark button with white
     * text and the main strip.
     */
    private fun updateTabAppearance(view: View, firstVideoIsSelected: Boolean) {
        if (firstVideoIsSelected) {
            viewBinding.screenTitle.setTextColor(ViewUtils.getColor(this, R.color.white))
            viewBinding.tabLayout.visibility = View.VISIBLE
            viewBinding.tabLayoutMain.visibility = View.GONE

            view.background = ViewUtils.getDrawable(this, R.drawable.green_background)

            viewBinding.actionButton.background =
                ViewUtils.getDrawable(this, R.drawable.shape_button_big_primary_light_enabled)
            viewBinding.actionButton.setTextColor(ViewUtils.getColor(this, R.color.black))
        } else {
            viewBinding.screenTitle.setTextColor(ViewUtils.getColor(this, R.color.black))
            viewBinding.tabLayout.visibility = View.GONE
            viewBinding.tabLayoutMain.visibility = View.VISIBLE

            view.background = null

            viewBinding.actionButton.background =
                ViewUtils.getDrawable(this, R.drawable.shape_button_big_primary_dark_enabled)
            viewBinding.actionButton.setTextColor(ViewUtils.getColor(this, R.color.white))
        }
    }

    /**
     * Replaces whatever is in the container and names the back-stack entry after the screen's
     * class, so back returns to the previous screen.
     */
    override fun showScreen(screen: Fragment) {
        childFragmentManager.commit {
            replace(com.galvemex.mobile.sdk.R.id.container, screen)
            addToBackStack(screen.javaClass.name)
        }
    }

    override fun navigateToPairing() {
        findNavController()
            .navigate(R.id.nav_onboarding_to_pairing, Bundle().apply { putBoolean("isOnboardingFlow", true) })
    }

    override fun showStartScreen() {
        showScreen(OnboardingStartFragment())
    }

    override fun showNextScreen() {
        showScreen(OnboardingNextFragment())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attachView call at the end of onViewCreated.
        presenterWelcome.detachView(this)
    }
}
