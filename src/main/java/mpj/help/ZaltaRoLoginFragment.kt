/*
 * Shows the remote support login screen with default top spacing and sends both its login and
 * register actions to the same login destination, differing only in the flow type and deep link
 * they pass. The login action takes its deep link from this fragment's navigation arguments, while
 * register always passes DeepLink.NO_DEEP_LINK. loginArguments packs both values into the Bundle
 * that the destination reads.
 */
package mpj.help

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.fragment.navArgs
import mpj.ui.compose.ComposeFragment
import com.galvemex.phonak.junior.R
import java.io.Serializable
import mpj.model.DeepLink
import mpj.model.LoginFlowType
import screens.RemoteSupportLoginFragmentArgs
import screens.RemoteSupportLoginScreen
import util.navController

class ZaltaRoLoginFragment : ComposeFragment() {

    /**
     * Holds this destination's navigation arguments, not a view model; they are read lazily at
     * click time, and only by the login action.
     */
    private val viewModel by navArgs<RemoteSupportLoginFragmentArgs>()

    @Composable
    override fun Content() {
        Box(modifier = Modifier.padding(top = dimensionResource(R.dimen.defaultSpacing))) {
            RemoteSupportLoginScreen(
                onLoginClick = {
                    navController(this@ZaltaRoLoginFragment).navigate(
                        R.id.nav_zaltaRoLogin_to_login,
                        loginArguments(LoginFlowType.REMOTE_SUPPORT, viewModel.deepLink)
                    )
                },
                onRegisterClick = {
                    navController(this@ZaltaRoLoginFragment).navigate(
                        R.id.nav_zaltaRoLogin_to_login,
                        loginArguments(LoginFlowType.REMOTE_SUPPORT_REGISTER, DeepLink.NO_DEEP_LINK)
                    )
                }
            )
        }
    }

    // Builds the arguments passed to the login destination.
    private fun loginArguments(loginFlowType: LoginFlowType, deepLink: DeepLink): Bundle {
        val bundle = Bundle()
        // The flow type is stored under "loginFlowType" as Parcelable when its class implements
        // Parcelable, and otherwise as Serializable; a class that is neither throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(LoginFlowType::class.java)) {
            bundle.putParcelable("loginFlowType", loginFlowType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(LoginFlowType::class.java)) {
                throw UnsupportedOperationException(
                    LoginFlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("loginFlowType", loginFlowType as Serializable)
        }
        // Unlike the flow type, a deep link whose class is neither Parcelable nor Serializable is
        // left out of the bundle with no error, so the destination gets no "deepLink" entry.
        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
            bundle.putParcelable("deepLink", deepLink as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
            bundle.putSerializable("deepLink", deepLink as Serializable)
        }
        return bundle
    }
}
