/*
 * Shows the first registration step and routes its three exits. Registering packs the entered
 * email, names and country index into Credentials, with a null password, and navigates to the
 * password step. The in-screen back button and the system back button both go through
 * navigateBackByFlowType, whose target depends on the flow type in the navigation arguments, while
 * close simply navigates up. The system back callback is added to the activity in onViewCreated
 * and is disabled and removed in onDestroyView.
 */
package mpj.profile.auth

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import mpj.ui.compose.ComposeFragment
import com.galvemex.phonak.junior.R
import java.io.Serializable
import mpj.model.Credentials
import register.RegisterStartContent
import register.RegisterStartFragmentArgs

class RegisterStartFragment : ComposeFragment() {
    /**
     * Kept so onDestroyView can unregister the callback that was added to the activity's
     * dispatcher.
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    private val viewModel: RegisterStartFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        RegisterStartContent(
            onBackClick = {
                navigateBackByFlowType()
            },
            onRegisterNewAccountClick = { email, firstName, lastName, countryIndex ->
                val controller = findNavController()
                val credentials = Credentials(email, null, firstName, lastName, countryIndex)
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Credentials::class.java)) {
                    bundle.putParcelable("credentials", credentials)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Credentials::class.java)) {
                        throw UnsupportedOperationException(
                            Credentials::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("credentials", credentials as Serializable)
                }
                controller.navigate(R.id.nav_register_to_password, bundle)
            },
            onCloseClick = {
                findNavController().navigateUp()
            }
        )
    }

    fun navigateBackByFlowType() {
        // The flow type at ordinal 1 goes back to the remote support login
        when (viewModel.flowType.ordinal) {
            // With inclusive = false, zaltaRoLogin stays on top. If it is not on the back
            // stack, nothing is popped.
            1 -> findNavController().popBackStack(
                R.id.zaltaRoLogin,
                inclusive = false
            )
            else -> findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.let {
            it.isEnabled = false
            // addCallback was called without a lifecycle owner, so the callback stays on the
            // activity until it is removed here; left in place, it would keep calling
            // navigateBackByFlowType after this view is destroyed.
            it.remove()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBackByFlowType()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(callback)
        backPressedCallback = callback
    }
}
