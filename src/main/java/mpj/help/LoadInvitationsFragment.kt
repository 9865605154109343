/*
 * Runs the invitation-loading step of remote support and turns the presenter's decisions into
 * navigation. The presenter is bound and attached in onViewCreated, and through
 * LoadInvitationsActions it can call the navigate methods here. Two of those methods open an alert
 * dialog, and that dialog's result comes back through observe, keyed by the dialog's trackingName.
 * A skip on the phone-offline dialog leads to the add-invitation info screen, and a skip on the
 * server-error dialog returns to help.
 */
package mpj.help

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.galvemex.phonak.junior.R
import extensions.observe
import extensions.setupToolbar
import mpj.databinding.FragmentLoadInvitationsBinding
import mpj.model.AlertDialogModel
import zaltaro.LoadInvitationsActions
import zaltaro.LoadInvitationsBaseFragment
import zaltaro.LoadInvitationsListener
import zaltaro.LoadInvitationsPresenter
import viewbinding.viewBinding

/**
 * Fragment to start loading invitations.
 */
class LoadInvitationsFragment :
        LoadInvitationsBaseFragment(R.layout.fragment_load_invitations),
        LoadInvitationsActions, LoadInvitationsListener {

    private val viewBinding: FragmentLoadInvitationsBinding by viewBinding(FragmentLoadInvitationsBinding::bind)

    // region Lifecycle
    lateinit var presenter: LoadInvitationsPresenter
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            setupToolbar(
                customToolBar.root,
                getString(R.string.remote_support),
                false,
            )
        }

        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack(R.id.helpFragment, false)
                }
            }
        // The callback is added without a lifecycle owner, so onDestroyView has to remove it.
        // While it is enabled, it replaces default back handling by popping to helpFragment and
        // keeping that screen.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
        backPressedCallback = callback

        // react to the phone-offline dialog result
        observe(
            this,
            AlertDialogModel.REMOTE_SUPPORT_PHONE_OFFLINE.trackingName,
            false,
        ) { isSkip ->
            if (isSkip) {
                // Each true result registers a new listener with its own flag, so a flag only
                // stops repeat calls from its own listener.
                var shouldNavigate = true
                // the listener is also called for the current destination, so navigate only once
                findNavController().addOnDestinationChangedListener { _, _, _ ->
                    if (shouldNavigate) {
                        shouldNavigate = false
                        navigateToAddInvitationInfo()
                    }
                }
            }
        }

        // react to the server-error dialog result
        observe(
            this,
            AlertDialogModel.SERVER_ERROR.trackingName,
            false,
        ) { isSkip ->
            var shouldNavigate = true
            // A false result does nothing, so the user stays on this screen. A true result returns
            // the user to help on the first destination change.
            if (isSkip) {
                findNavController().addOnDestinationChangedListener { _, _, _ ->
                    if (shouldNavigate) {
                        shouldNavigate = false
                        navigateToHelp()
                    }
                }
            }
        }

        // presenter is lateinit, so it must be assigned before onViewCreated runs, or this line
        // throws. Both calls pass this fragment, which is the actions target and the listener.
        presenter.bind(this)
        presenter.attach(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.let {
            it.isEnabled = false
            it.remove()
        }
        // Undoes the two registrations made in onViewCreated, in the same order.
        presenter.unbind(this)
        presenter.detach(this)
    }

    // endregion

    // region Navigation
    override fun navigateToZaltaRoStart() {
        findNavController().navigate(
            LoadInvitationsFragmentDirections.navLoadInvitationsToZaltaRoStart(),
        )
    }

    override fun navigateToAddInvitationInfo() {
        findNavController().navigate(
            LoadInvitationsFragmentDirections.navLoadInvitationsToAddInvitationInfo(),
        )
    }

    override fun navigateToHelp() {
        // Unlike navigateBack, which pops one entry, this pops every entry above helpFragment and
        // leaves that screen showing.
        findNavController().popBackStack(R.id.helpFragment, false)
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun navigateToServerErrorDialog() {
        // Both dialog methods use this same action with a different AlertDialogModel. The model's
        // trackingName is the key that the observers in onViewCreated listen on.
        findNavController().navigate(
            LoadInvitationsFragmentDirections.navLoadInvitationsToAlertDialog(
                AlertDialogModel.SERVER_ERROR,
            ),
        )
    }

    override fun navigateToPhoneOfflineDialog() {
        findNavController().navigate(
            LoadInvitationsFragmentDirections.navLoadInvitationsToAlertDialog(
                AlertDialogModel.REMOTE_SUPPORT_PHONE_OFFLINE,
            ),
        )
    }
    // endregion
}
