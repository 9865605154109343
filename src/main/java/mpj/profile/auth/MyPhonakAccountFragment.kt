/*
 * Hosts the account screen by keeping a Compose state that the presenter fills through the view
 * methods. It also turns the presenter's navigation requests into back-stack moves and alert
 * dialogs. Setup in onViewCreated registers a back handler and three alert-result listeners, then
 * attaches and starts the presenter. onDestroyView removes the handler and then detaches and stops
 * the presenter. The screen's help and logout buttons go back through the presenter's navigator,
 * which reaches F0 to open a link or U2 to show the logout alert.
 */
package mpj.profile.auth

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.fragment.findNavController
import com.galvemex.phonak.junior.R
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import mpj.model.AlertDialogModel
import authui.BaseMyPhonakFragment
import authui.MyPhonakAccountNavigator
import authui.MyPhonakAccountPresenter
import authui.MyPhonakAccountScreen
import authui.MyPhonakAccountView
import authui.MyPhonakUiState
import authui.NavigateToAlertDirections
import extensions.openLink
import extensions.setupClickResultListener
import navigation.navController

class MyPhonakAccountFragment :
    BaseMyPhonakFragment(),
    MyPhonakAccountNavigator,
    MyPhonakAccountView {

    /**
     * Pops back to the profile destination and keeps it on the stack, because inclusive is false.
     */
    override fun K0() {
        findNavController().popBackStack(R.id.profileFragment, false)
    }

    @Inject
    lateinit var presenter: MyPhonakAccountPresenter

    /**
     * Content reads this state, and each setter replaces it with a copy, so changing one field
     * keeps the others and triggers recomposition.
     */
    val uiState = mutableStateOf(MyPhonakUiState())

    var backPressCallback: OnBackPressedCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enabled from the start, so system back comes here instead of the default, and it pops
        // login as well because inclusive is true.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.login, true)
            }
        }
        // Registered without a lifecycle owner, so it stays on the activity's dispatcher until
        // onDestroyView removes it, and the field keeps the reference for that.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
        backPressCallback = callback

        // Each listener handles the result of one alert, found by its tracking name, and a
        // declined result does nothing. Only the logout listener seeds its flag from the result,
        // while the other two seed it with true.
        setupClickResultListener(AlertDialogModel.LOGOUT.trackingName, false) { confirmed: Boolean ->
            val pending = Ref.BooleanRef()
            pending.element = confirmed
            if (confirmed) {
                navController().a(LogoutConfirmedListener(pending, this))
            }
        }
        setupClickResultListener(AlertDialogModel.NO_INTERNET_CONNECTION.trackingName, false) { confirmed: Boolean ->
            val pending = Ref.BooleanRef()
            pending.element = true
            if (confirmed) {
                navController().a(NoInternetConfirmedListener(pending, this))
            }
        }
        setupClickResultListener(AlertDialogModel.SERVER_ERROR.trackingName, false) { confirmed: Boolean ->
            val pending = Ref.BooleanRef()
            pending.element = true
            if (confirmed) {
                navController().a(ServerErrorConfirmedListener(pending, this))
            }
        }

        presenter.attachView(this)
        presenter.start(this)
    }

    override fun g() {
        findNavController().popBackStack(R.id.login, false)
    }

    /**
     * Changes only the loading flag, and the other fields keep their values.
     */
    override fun c(loading: Boolean) {
        uiState.value = uiState.value.copy(isLoading = loading)
    }

    override fun G0(email: String?,
                    company: String?,
                    imagePath: String?,
                    hearingAdjustmentsCount: Int) {
        // Null inputs become empty strings, so G0(null, null, null, 2) leaves email, company and
        // imagePath empty and the count at 2.
        uiState.value = uiState.value.copy(
            email = email ?: "",
            company = company ?: "",
            imagePath = imagePath ?: "",
            hearingAdjustmentsCount = hearingAdjustmentsCount
        )
    }

    /**
     * This and the next two open the shared alert destination with different models, and the
     * result comes back to the matching listener from onViewCreated.
     */
    override fun i() {
        findNavController().navigate(NavigateToAlertDirections(model = AlertDialogModel.NO_INTERNET_CONNECTION))
    }

    override fun U2() {
        findNavController().navigate(NavigateToAlertDirections(model = AlertDialogModel.LOGOUT))
    }

    override fun a() {
        findNavController().navigate(NavigateToAlertDirections(model = AlertDialogModel.SERVER_ERROR))
    }

    /**
     * With no activity attached, the safe call skips opening the link.
     */
    override fun F0(url: String?) {
        activity?.openLink(url)
    }

    @Composable
    override fun Content() {
        // onBack pops login just like the system back handler, while help and logout go through
        // the presenter's navigator instead of calling this fragment directly.
        MyPhonakAccountScreen(
            state = uiState.value,
            onBack = {
                findNavController().popBackStack(R.id.login, true)
            },
            onHelp = EditProfileAction(presenter),
            onLogout = LogoutAction(presenter),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disabling and removing the callback stops a destroyed view's handler from still catching
        // back presses on the activity.
        backPressCallback?.apply {
            isEnabled = false
            remove()
        }
        presenter.detach(this)
        presenter.stop(this)
    }

    /**
     * Asks the presenter's navigator to open the profile page through F0, and when navigator()
     * returns null the click does nothing.
     */
    class EditProfileAction(private val receiver: MyPhonakAccountPresenter) :
        () -> Unit {
        override fun invoke() {
            receiver.navigator()?.F0("https://account.example/us/en/profile.html")
        }
    }

    /**
     * Routes logout through the navigator's U2, which shows the logout confirmation alert, and a
     * null navigator means no alert.
     */
    class LogoutAction(private val receiver: MyPhonakAccountPresenter) :
        () -> Unit {
        override fun invoke() {
            receiver.navigator()?.U2()
        }
    }
}
