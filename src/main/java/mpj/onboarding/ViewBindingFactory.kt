/*
 * Builds the welcome layout's binding by looking up six child views in a fixed order and stopping
 * at the first one that is absent. Before each lookup, id is set to the view being sought, so the
 * exception names that view's resource. The root view is cast to ConstraintLayout, which throws
 * ClassCastException for any other root type.
 */
package mpj.onboarding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import bindings.ViewFinder
import com.google.android.material.tabs.TabLayout
import com.galvemex.phonak.junior.R
import databinding.FragmentOnboardingWelcomeBinding

/**
 * Creates the view binding for the onboarding welcome fragment's layout.
 */
object ViewBindingFactory : (View) -> FragmentOnboardingWelcomeBinding {
    /**
     * Looks up the required child views of the given root [View].
     *
     * @param view The root [View] of the layout.
     * @return The created binding instance.
     * @throws NullPointerException if a required view is missing.
     */
    override fun invoke(view: View): FragmentOnboardingWelcomeBinding {
        // The id always holds the view currently sought; for example, if screenTitle is missing,
        // id is R.id.screenTitle when the throw is reached.
        var id = R.id.actionButton
        val actionButton = ViewFinder.findChildViewById<AppCompatButton>(view, R.id.actionButton)
        if (actionButton != null) {
            // The container id comes from the SDK's R class, not the app's, matching the id used
            // by showScreen in the fragment.
            id = com.galvemex.mobile.sdk.R.id.container
            val container = ViewFinder.findChildViewById<FragmentContainerView>(view, com.galvemex.mobile.sdk.R.id.container)
            if (container != null) {
                id = R.id.screenTitle
                val screenTitle = ViewFinder.findChildViewById<TextView>(view, R.id.screenTitle)
                if (screenTitle != null) {
                    id = R.id.tabLayout
                    val tabLayout = ViewFinder.findChildViewById<TabLayout>(view, R.id.tabLayout)
                    if (tabLayout != null) {
                        id = R.id.tabLayoutMain
                        val tabLayoutMain = ViewFinder.findChildViewById<TabLayout>(view, R.id.tabLayoutMain)
                        if (tabLayoutMain != null) {
                            id = R.id.viewPager
                            val viewPager = ViewFinder.findChildViewById<ViewPager2>(view, R.id.viewPager)
                            if (viewPager != null) {
                                // This line is reached only when all six lookups returned non-null
                                // views.
                                return FragmentOnboardingWelcomeBinding(
                                    view as ConstraintLayout,
                                    actionButton,
                                    container,
                                    screenTitle,
                                    tabLayout,
                                    tabLayoutMain,
                                    viewPager
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the "package:type/entry" form; it throws
        // Resources.NotFoundException instead if the id is unknown.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
