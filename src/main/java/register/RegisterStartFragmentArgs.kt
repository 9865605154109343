package register

import android.os.Bundle
import androidx.navigation.NavArgs
import mpj.model.RegisterFlowType

/**
 * The registration's arguments: whether it was started from the remote support login
 * (RegisterFlowType.REMOTE_SUPPORT) or as usual.
 */
data class RegisterStartFragmentArgs(val flowType: RegisterFlowType = RegisterFlowType.USUAL) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterStartFragmentArgs {
            bundle.classLoader = RegisterStartFragmentArgs::class.java.classLoader
            return RegisterStartFragmentArgs(
                bundle.getSerializable("registerFlowType") as RegisterFlowType? ?: RegisterFlowType.USUAL
            )
        }
    }
}
