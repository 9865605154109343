/*
 * Shows the screen for a user who has no remote support invite and sends each control to another
 * destination. The toolbar action and the system back press both pop back to the help screen. The
 * two invite controls go forward, either to the add-invite guide or to the add-invitation flow.
 * The back-press callback is kept in a field so that onDestroyView can disable and remove it.
 */
package mpj.help

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import com.galvemex.phonak.junior.R
import extensions.setClickAction
import extensions.setupToolbar
import mpj.databinding.FragmentInviteMissingBinding
import mpj.model.DeepLink
import viewbinding.viewBinding

class InviteMissingFragment : Fragment(R.layout.fragment_invite_missing) {
    private val viewBinding: FragmentInviteMissingBinding by viewBinding(FragmentInviteMissingBinding::bind)

    // region Lifecycle

    private var backPressedCallback: OnBackPressedCallback? = null
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // set up toolbar
        setupToolbar(
            viewBinding.customToolBar.root,
            getString(R.string.remote_support),
        ) {
            val nav = findNavController()
            // Passing false keeps helpFragment on the stack, so only the entries above it are
            // popped and the help screen shows again.
            nav.popBackStack(R.id.helpFragment, false)
        }

        // "Don't have an invite" text opens the add-invite guide
        setClickAction(
            viewBinding.dontHaveInviteText,
        ) {
            val nav = findNavController()
            nav.navigate(R.id.nav_zaltaRoInvite_to_addInviteGuide, Bundle())
        }

        // "Add invite" button click listener
        setClickAction(
            viewBinding.addInviteButton,
        ) {
            val nav = findNavController()
            // The generated action takes DeepLink.NO_DEEP_LINK as its argument, while the guide
            // navigation above passes an empty Bundle.
            nav.navigate(
                InviteMissingFragmentDirections.navZaltaRoInviteToAddInvitation(DeepLink.NO_DEEP_LINK),
            )
        }

        // back-press handler to return to the help screen
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack(R.id.helpFragment, false)
                }
            }
        // The callback is added without a lifecycle owner, so it stays on the activity's
        // dispatcher until it is removed. While it is enabled, it handles back presses ahead of
        // callbacks that were added earlier.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
        backPressedCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.let {
            // Disabling and removing it stops a back press from reaching this fragment after its
            // view is gone. It also stops another callback from piling up each time the view is
            // recreated.
            it.isEnabled = false
            it.remove()
        }
    }

    // endregion
}
