package register

import android.os.Bundle
import androidx.navigation.NavArgs
import mpj.model.Credentials

/**
 * The password step's argument: the name, e-mail and country given on the first step.
 */
data class RegisterPasswordFragmentArgs(val credentials: Credentials) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterPasswordFragmentArgs {
            bundle.classLoader = RegisterPasswordFragmentArgs::class.java.classLoader
            val credentials = bundle.getParcelable<Credentials>("credentials")
                ?: throw IllegalArgumentException("Argument \"credentials\" is missing")
            return RegisterPasswordFragmentArgs(credentials)
        }
    }
}
