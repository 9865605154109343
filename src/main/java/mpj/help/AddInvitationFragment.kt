/*
 * Lets the user type an invite code and passes it on to the check-invite-code screen. The
 * presenter drives the screen through the AddInvitationView calls and the navigation interface.
 * The deep link from the nav args is handed to the presenter before attach and subscribe, so it is
 * set when the presenter starts. onDestroyView undoes the same set-up: it removes the back
 * callback, then unsubscribes and detaches the presenter.
 */
package mpj.help

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvemex.phonak.junior.R
import databinding.FragmentAddInvitationBinding
import invitation.AddInvitationFragmentArgs
import invitation.AddInvitationNavigation
import invitation.AddInvitationPresenter
import invitation.AddInvitationView
import invitation.BaseMvpFragment
import invitation.InviteCodeDetailsAction
import mpj.model.DeepLink
import mpj.widget.InviteCodeView
import ui.setClickListener
import ui.setupToolbar
import util.viewBinding
import java.io.Serializable
import javax.inject.Inject

class AddInvitationFragment : BaseMvpFragment(R.layout.fragment_add_invitation), AddInvitationView,
    AddInvitationNavigation {
    private val viewBinding: FragmentAddInvitationBinding by viewBinding(FragmentAddInvitationBinding::bind)
    private val navArgs: AddInvitationFragmentArgs by navArgs()

    @Inject
    lateinit var presenter: AddInvitationPresenter
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Goes through presenter.view, so the button only changes while the presenter has a view
     * attached. The button is enabled only at exactly 9 characters: 8 disables it and 9 enables
     * it.
     */
    private val inviteCodeTextListener = object : InviteCodeView.OnTextChangeListener {
        override fun onTextChanged2(value: String) {
            presenter.view?.setContinueEnabled(value.length == 9)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The callback was added to the activity's dispatcher with no lifecycle owner, so it
        // outlives this view. Removing it stops a callback from piling up each time the view is
        // rebuilt, and stops calls into a detached presenter.
        backPressedCallback?.isEnabled = false
        backPressedCallback?.remove()

        presenter.unsubscribe(this)
        presenter.detachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back pressed callback
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback as OnBackPressedCallback)

        // Setup toolbar
        setupToolbar(
            customToolBar = viewBinding.customToolBar.root,
            title = getString(R.string.remote_support_add_invitation)
        ) { presenter.onBackPressed() }

        // Continue button
        viewBinding.continueButton.setClickListener {
            val invitationCode: String = viewBinding.inviteCodeView.text.toString()
            // Goes through presenter.navigation, which can be null, so nothing happens unless the
            // presenter has a navigation attached.
            presenter.navigation?.navigateToCheckInviteCode(invitationCode)
        }

        viewBinding.inviteCodeView.setOnTextChangeListener(inviteCodeTextListener)

        presenter.deepLink = navArgs.deepLink

        presenter.attachView(this)
        presenter.subscribe(this)
    }

    override fun setContinueEnabled(value: Boolean) {
        viewBinding.continueButton.isEnabled = value
    }

    override fun navigateToCheckInviteCode(invitationCode: String) {
        // Always sends NO_DEEP_LINK, whatever deep link the presenter holds.
        val deeplink: DeepLink = DeepLink.NO_DEEP_LINK
        // Arguments of the check invite code destination
        val args = Bundle()
        args.putString("inviteCode", invitationCode)
        // Checked at runtime: Parcelable wins, then Serializable. If DeepLink is neither, the
        // "deepLink" key is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
            args.putParcelable("deepLink", deeplink as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
            args.putSerializable("deepLink", deeplink as Serializable)
        }
        findNavController().navigate(R.id.nav_addInvitationFragment_to_checkInviteCodeFragment, args)
    }

    override fun navigateToInviteCodeDetails() {
        val invitationCode: String = ""
        val deepLink: DeepLink = DeepLink.REMOTE_SUPPORT_INVITE
        // Uses the generated action, which carries an empty code and the REMOTE_SUPPORT_INVITE
        // deep link.
        val action = InviteCodeDetailsAction(invitationCode, deepLink)
        findNavController().navigate(action)
    }

    override fun navigateBack() {
        findNavController().j()
    }

    override fun navigateToHome() {
        // Inclusive is false, so entries above homeFragment are popped and homeFragment itself
        // stays.
        findNavController().popBackStack(R.id.homeFragment, false)
    }
}
