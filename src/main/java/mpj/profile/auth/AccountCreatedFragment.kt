/*
 * Shows the account-created screen, and its callback pops the back stack down to the login
 * destination while keeping login.
 */
package mpj.profile.auth

import androidx.compose.runtime.Composable
import com.galvemex.phonak.junior.R
import mpj.ui.compose.ComposeFragment
import authui.AccountCreatedScreen
import androidx.navigation.fragment.findNavController

class AccountCreatedFragment : ComposeFragment() {

    @Composable
    override fun Content() {
        AccountCreatedScreen {
            findNavController().popBackStack(R.id.login, false)
        }
    }

}
