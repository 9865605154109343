/*
 * Shows the result of checking the invite code from the nav args. The presenter switches between
 * the checking, accepted and not-checked states through the view calls, and it routes through the
 * navigation calls. Two toolbars are set up, one in the checking layout and one in the not-checked
 * container, so each state shows a titled bar. Results from the alert dialog are watched so the
 * screen can leave after a server or connection error. inviteCode and deepLink are set on the
 * presenter before it is attached and subscribed.
 */
package mpj.help

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvemex.phonak.junior.R
import databinding.FragmentCheckInviteCodeBinding
import invitation.BaseMvpViewFragment
import invitation.CheckInviteCodeFragmentArgs
import invitation.CheckInviteCodeNavigation
import invitation.CheckInviteCodePresenter
import invitation.CheckInviteCodeView
import mpj.model.AlertDialogModel
import ui.observeResult
import ui.setClickListener
import ui.setupToolbar
import util.lifecycleScopeOf
import util.viewBinding
import java.io.Serializable
import javax.inject.Inject

class CheckInviteCodeFragment : BaseMvpViewFragment(R.layout.fragment_check_invite_code), CheckInviteCodeView, CheckInviteCodeNavigation {
    private val viewBinding: FragmentCheckInviteCodeBinding by viewBinding(FragmentCheckInviteCodeBinding::bind)
    private val navArgs: CheckInviteCodeFragmentArgs by navArgs()

    @Inject
    lateinit var presenter: CheckInviteCodePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbars
        setupToolbar(
            customToolBar = viewBinding.checkInviteToolBar.root,
            title = getString(R.string.remote_support_add_invitation)
        )

        // The not-checked container has its own toolbar. It becomes visible when
        // showNotCheckedState hides the checking container.
        setupToolbar(
            customToolBar = viewBinding.notCheckedContainer.invalidCodeToolBar.root,
            title = getString(R.string.remote_support_add_invitation)
        )

        // Results and buttons
        observeResult(AlertDialogModel.SERVER_ERROR.trackingName, false) { value ->
            var isPending = true
            if (value) {
                // The work waits until this fragment is resumed again, which is after the dialog
                // on top has gone. Only then does it call j() on the nav controller. isPending is
                // local to each delivered result, so each launched block runs that call once.
                lifecycleScopeOf(this).launchWhenResumed {
                    if (isPending) {
                        isPending = false
                        findNavController().j()
                    }
                }
            }
        }

        // Same handling as the server-error result, keyed by NO_INTERNET_CONNECTION's
        // trackingName.
        observeResult(AlertDialogModel.NO_INTERNET_CONNECTION.trackingName, false) { value ->
            var isPending = true
            if (value) {
                lifecycleScopeOf(this).launchWhenResumed {
                    if (isPending) {
                        isPending = false
                        findNavController().j()
                    }
                }
            }
        }

        viewBinding.notCheckedContainer.enterCodeManuallyButton.setClickListener {
            // Routed through the presenter's navigation, so it does nothing while no navigation is
            // attached.
            presenter.navigation?.navigateBackToEnterCode()
        }

        // Both values must be set before attachView and subscribe, so the presenter has the code
        // and deep link when it starts checking.
        presenter.inviteCode = navArgs.inviteCode
        presenter.deepLink = navArgs.deepLink
        presenter.attachView(this)
        presenter.subscribe(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches before unsubscribing, which is the reverse of the order in
        // AddInvitationFragment.
        presenter.detachView(this)
        presenter.unsubscribe(this)
    }

    // region CheckInviteCodeView
    override fun showInviteCodeAccepted() {
        // The progress bar is swapped for the check mark, and the status text changes. The
        // checking container stays visible.
        viewBinding.progressBar.visibility = View.GONE
        viewBinding.checkedImage.visibility = View.VISIBLE

        viewBinding.checkingStatusText.text = getString(R.string.remote_support_invite_code_accepted)
    }

    override fun showNotCheckedState() {
        // Hides the whole checking layout. This reveals the second toolbar and the
        // enter-code-manually button.
        viewBinding.checkingContainer.visibility = View.GONE
        viewBinding.notCheckedContainer.root.visibility = View.VISIBLE
    }
    // endregion

    // region CheckInviteCodeNavigation
    override fun navigateToHome() {
        findNavController().popBackStack(R.id.homeFragment, false)
    }

    override fun navigateToLogin() {
        // Pops down to the login entry and keeps it, because inclusive is false.
        findNavController().popBackStack(R.id.login, false)
    }

    override fun navigateToZaltaRoStart() {
        // Sends an empty Bundle, so the destination gets no arguments from here.
        findNavController().navigate(R.id.nav_checkInviteCodeFragment_to_zaltaRoStartFragment, Bundle())
    }

    override fun navigateBackToEnterCode() {
        findNavController().j()
    }

    override fun navigateBack() {
        findNavController().j()
    }

    override fun navigateToNoInternetDialog() {
        val model = AlertDialogModel.NO_INTERNET_CONNECTION
        val args = Bundle()
        // The model is put under "model". It is parcelled if AlertDialogModel implements
        // Parcelable, or serialized if it implements Serializable. If it implements neither, an
        // UnsupportedOperationException is thrown before any navigation takes place.
        if (Parcelable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
            args.putParcelable("model", model as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
                throw UnsupportedOperationException(AlertDialogModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            args.putSerializable("model", model as Serializable)
        }
        findNavController().navigate(R.id.nav_checkInviteCodeFragment_to_alertDialog, args)
    }

    override fun navigateToServerErrorDialog() {
        // Same bundling as the no-internet dialog, with SERVER_ERROR. Its trackingName is the key
        // watched by the first result observer in onViewCreated.
        val model = AlertDialogModel.SERVER_ERROR
        val args = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
            args.putParcelable("model", model as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
                throw UnsupportedOperationException(AlertDialogModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            args.putSerializable("model", model as Serializable)
        }
        findNavController().navigate(R.id.nav_checkInviteCodeFragment_to_alertDialog, args)
    }
    // endregion
}
