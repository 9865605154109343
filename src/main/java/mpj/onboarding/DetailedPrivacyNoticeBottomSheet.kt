package mpj.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.galvemex.phonak.junior.R
import mpj.ui.BaseBottomSheetFragment
import compose.ComposeViews
import extensions.FragmentExt
import screens.PrivacyNoticeComposables
import utils.ViewUtils

/**
 * Bottom sheet fragment that displays a detailed privacy notice for the user.
 *
 * It sets up a Compose view that displays the detailed privacy notice content
 * and an action button that navigates back.
 */
class DetailedPrivacyNoticeBottomSheet : BaseBottomSheetFragment() {

    /**
     * The privacy notice and action button looked up here exist only because onCreateView inflated
     * the notice layout into the sheet's container.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup ComposeView for detailed privacy notice
        val composeView = view.findViewById<ComposeView>(R.id.privacyNotice)
        ComposeViews.setContent(composeView, PrivacyNoticeComposables.content)

        // Setup action button to navigate back
        val actionButton = requireView().findViewById<View>(R.id.actionButton)
        ViewUtils.setClickListener(actionButton) {
            FragmentExt.navController(this).j()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for the fragment
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the detailed privacy notice layout into the sheet's container
        if (view != null) {
            // With a non-null root, inflate attaches the layout to the container and returns the
            // container, so the result needs no handling.
            inflater.inflate(
                R.layout.fragment_detailed_privacy_notice,
                view.findViewById<ViewGroup>(com.galvemex.mobile.sdk.R.id.container)
            )
        }

        // If the base class returned no view, nothing is inflated and null is returned.
        return view
    }
}
