/*
 * Shows the account-exists screen, and its callback pops the back stack down to the login
 * destination while keeping login.
 */
package mpj.profile.auth

import androidx.compose.runtime.Composable
import com.galvemex.phonak.junior.R
import mpj.ui.compose.ComposeFragment
import authui.AccountExistsScreen
import androidx.navigation.fragment.findNavController

class AccountExistsFragment : ComposeFragment() {

    @Composable
    override fun Content() {
        AccountExistsScreen {
            findNavController().popBackStack(R.id.login, false)
        }
    }

}
