/*
 * Collects the password for a new account and hands registration to the injected presenter. The
 * navigation arguments carry the rest of the credentials. On submit, the typed password is merged
 * into a new Credentials, and a RegisterAccountAction is launched only if the network checker
 * reports a connection. The presenter calls back through the view and navigator interfaces
 * implemented here. These are attached in onViewCreated and detached in onDestroyView, and they
 * toggle loading, move to the account-created or account-exists screens, or open the alert dialog
 * with a server or no-connection model.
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
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import mpj.model.Credentials
import mpj.model.AlertDialogModel
import register.BaseRegisterPasswordFragment
import register.RegisterAccountAction
import register.RegisterPasswordContent
import register.RegisterPasswordFragmentArgs
import register.RegisterPasswordNavigator
import register.RegisterPasswordPresenter
import register.RegisterPasswordView

@AndroidEntryPoint
class RegisterPasswordFragment : BaseRegisterPasswordFragment(), RegisterPasswordNavigator, RegisterPasswordView {

    /**
     * Navigation arguments; the email, names and country index are taken from their credentials,
     * and the typed password replaces whatever password they hold.
     */
    private val viewModel: RegisterPasswordFragmentArgs by navArgs()

    @Inject
    lateinit var presenter: RegisterPasswordPresenter

    /**
     * Compose state read in ScreenContent, so each setLoading call from the presenter recomposes
     * the content with the new value.
     */
    private val loading = mutableStateOf(false)

    @Composable
    override fun ScreenContent() {
        RegisterPasswordContent(loading.value) { password ->
            val credentials = viewModel.credentials.let { Credentials(it.email, password, it.firstName, it.lastName, it.countryIndex) }
            val presenter = presenter
            // Connectivity is checked first, so an offline submit never sets loading or starts the
            // request; onNoInternetConnection runs instead.
            if (presenter.networkChecker.isConnected()) {
                // Loading is set before the launch so it is already on while the request runs; it
                // goes through presenter.view(), so with no view the safe call does nothing.
                presenter.view()?.setLoading(true)
                // Starts the registration request in the presenter's scope
                presenter.coroutineScope().launch(block = RegisterAccountAction(presenter, credentials))
            } else {
                presenter.onNoInternetConnection()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the attach in onViewCreated, so presenter callbacks stop reaching this fragment
        // once its view is gone.
        presenter.detachView(this)
        presenter.detachNavigator(this)
    }

    override fun navigateToAccountCreated() {
        findNavController().navigate(R.id.nav_register_to_accountCreated, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        presenter.attachNavigator(this)
    }

    override fun navigateToAccountExists() {
        findNavController().navigate(R.id.nav_register_to_accountExists, null)
    }

    override fun setLoading(show: Boolean) {
        loading.value = show
    }

    override fun showServerError() {
        val controller = findNavController()
        val model = AlertDialogModel.SERVER_ERROR
        val bundle = Bundle()
        // The check is on the AlertDialogModel class, not the value: a Parcelable class is put as
        // a parcelable, a Serializable one as serializable under the same "model" key, and any
        // other class throws before navigating.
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
        controller.navigate(R.id.nav_register_to_alertDialog, bundle)
    }

    override fun showNoInternetConnection() {
        val controller = findNavController()
        val model = AlertDialogModel.NO_INTERNET_CONNECTION
        val bundle = Bundle()
        // Same bundling as showServerError, with the no-connection model.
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
        controller.navigate(R.id.nav_register_to_alertDialog, bundle)
    }
}
