package authui

import android.os.Bundle
import androidx.navigation.NavArgs
import mpj.model.DeepLink
import mpj.model.LoginFlowType

/**
 * The login destination's arguments: why the login was opened (none for the profile's login) and
 * the link that led there, if any.
 */
data class RegisterLoginArgs(
    val loginFlowType: LoginFlowType? = null,
    val deepLink: DeepLink = DeepLink.NO_DEEP_LINK,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterLoginArgs {
            bundle.classLoader = RegisterLoginArgs::class.java.classLoader
            return RegisterLoginArgs(
                loginFlowType = bundle.getSerializable("loginFlowType") as LoginFlowType?,
                deepLink = bundle.getSerializable("deepLink") as DeepLink? ?: DeepLink.NO_DEEP_LINK,
            )
        }
    }
}
