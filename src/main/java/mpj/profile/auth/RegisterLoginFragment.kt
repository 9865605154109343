/*
 * Hosts the login screen by copying the flow type and deep link from the navigation arguments into
 * the presenter, then attaching and starting it. The screen's email check, register and login
 * actions call into the presenter. For the email check and login, the network work runs in the
 * presenter's coroutine scope only after a connectivity check. The presenter reports back through
 * the view and navigator methods here. Those methods set the loading flag or move to the register,
 * remote-support, account, invite or alert destinations, and several of them build argument
 * bundles by hand.
 */
package mpj.profile.auth

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvemex.phonak.junior.R
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import mpj.model.AlertDialogModel
import mpj.model.DeepLink
import mpj.model.LoginFlowType
import mpj.model.RegisterFlowType
import authui.BaseLoginFragment
import authui.LoginScreen
import authui.RegisterLoginArgs
import authui.RegisterLoginNavigator
import authui.RegisterLoginPresenter
import authui.RegisterLoginView
import authui.NavigateToAccountInactiveDirections

class RegisterLoginFragment : BaseLoginFragment(), RegisterLoginView, RegisterLoginNavigator {

    /**
     * Navigation arguments of this destination, read lazily from the fragment's arguments on first
     * access.
     */
    val viewModel: RegisterLoginArgs by navArgs()

    @Inject
    lateinit var presenter: RegisterLoginPresenter

    /**
     * Compose state for the screen's loading indicator, changed only through c.
     */
    val loading = mutableStateOf(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the flow type and deep link before start, so both are in place when
        // it begins.
        presenter.loginFlowType = viewModel.loginFlowType
        presenter.deepLink = viewModel.deepLink

        presenter.attachView(this)
        presenter.start(this)
    }

    @Composable
    override fun Content() {
        LoginScreen(
            loading = loading.value,
            checkEmailFunction = { email: String ->
                val presenter = presenter
                val country = getString(R.string.country)
                val language = getString(R.string.language)
                if (presenter.networkChecker.isConnected()) {
                    presenter.view()?.c(true)
                    presenter.coroutineScope.launch {
                        presenter.checkEmail(email, country, language)
                    }
                } else {
                    presenter.onNoInternetConnection()
                }
            },
            registerClickAction = RegisterClickAction(presenter),
            loginClickAction = LoginClickAction(presenter),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops before detaching, the reverse of attach then start in onViewCreated.
        presenter.stop(this)
        presenter.detach(this)
    }

    override fun m2() {
        // Only REMOTE_SUPPORT carries over, and every other login flow type registers as USUAL.
        val registerFlowType = when (viewModel.loginFlowType) {
            LoginFlowType.REMOTE_SUPPORT -> RegisterFlowType.REMOTE_SUPPORT
            else -> RegisterFlowType.USUAL
        }
        val controller = findNavController()
        val bundle = Bundle()
        // The argument is stored as Parcelable if the type implements it, otherwise as
        // Serializable. An enum class takes the second branch because Java enums are Serializable,
        // and a type with neither throws before any navigation.
        if (Parcelable::class.java.isAssignableFrom(RegisterFlowType::class.java)) {
            bundle.putParcelable("registerFlowType", registerFlowType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(RegisterFlowType::class.java)) {
                throw UnsupportedOperationException(
                    RegisterFlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("registerFlowType", registerFlowType)
        }
        controller.navigate(R.id.nav_login_to_register, bundle)
    }

    override fun c(loading: Boolean) {
        this.loading.value = loading
    }

    override fun Y1() {
        findNavController().navigate(R.id.nav_login_to_remote_support_load_invites, Bundle())
    }

    override fun v() {
        findNavController().navigate(R.id.nav_login_to_myPhonakAccount, Bundle())
    }

    override fun z0() {
        val controller = findNavController()
        val link = DeepLink.REMOTE_SUPPORT_INVITE
        val bundle = Bundle()
        // Unlike m2 and K, nothing is thrown here, so when DeepLink is neither Parcelable nor
        // Serializable the bundle stays empty and navigation still runs.
        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
            bundle.putParcelable("deepLink", link as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
            bundle.putSerializable("deepLink", link)
        }
        controller.navigate(R.id.nav_login_to_add_invite_screen, bundle)
    }

    override fun C() {
        // C, C0, i and a all use the same generated directions and differ only in the alert model
        // they pass.
        findNavController().navigate(NavigateToAccountInactiveDirections(model = AlertDialogModel.LOGIN_ACCOUNT_INACTIVE))
    }

    override fun K() {
        val controller = findNavController()
        val model = AlertDialogModel.LOGIN_FORGOT_PASSWORD
        val bundle = Bundle()
        // Same Parcelable-then-Serializable choice as in m2, keyed as model for the alert
        // destination.
        if (Parcelable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
            bundle.putParcelable("model", model as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
                throw UnsupportedOperationException(
                    AlertDialogModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("model", model)
        }
        controller.navigate(R.id.nav_login_to_alert, bundle)
    }

    override fun C0() {
        findNavController().navigate(NavigateToAccountInactiveDirections(model = AlertDialogModel.LOGIN_INVALID_PASSWORD))
    }

    override fun i() {
        findNavController().navigate(NavigateToAccountInactiveDirections(model = AlertDialogModel.NO_INTERNET_CONNECTION))
    }

    override fun a() {
        findNavController().navigate(NavigateToAccountInactiveDirections(model = AlertDialogModel.SERVER_ERROR))
    }

    /**
     * Register goes through the presenter's navigator to m2, and a null navigator makes the click
     * do nothing.
     */
    class RegisterClickAction(private val receiver: RegisterLoginPresenter) : () -> Unit {
        override fun invoke() {
            receiver.navigator()?.m2()
        }
    }

    class LoginClickAction(private val receiver: RegisterLoginPresenter) : (String, String) -> Unit {
        override fun invoke(p0: String, p1: String) {
            // The pending invite flag is cleared before the connectivity check, so it is cleared
            // even when offline and no login is sent.
            if (receiver.deepLink == DeepLink.REMOTE_SUPPORT_INVITE) {
                receiver.deepLinkPending = false
            }
            // Same pattern as the email check: the loading flag goes on, then login runs in the
            // presenter's scope with the screen's two strings in order.
            if (receiver.networkChecker.isConnected()) {
                receiver.view()?.c(true)
                receiver.coroutineScope.launch {
                    receiver.login(p0, p1)
                }
            } else {
                receiver.onNoInternetConnection()
            }
        }
    }
}
