package mpj.profile.auth

import androidx.compose.runtime.Composable
import com.galvemex.phonak.junior.R
import mpj.ui.compose.ComposeFragment
import authui.AccountExistsScreen
import navigation.navController

class AccountExistsFragment : ComposeFragment() {

    @Composable
    override fun Content() {
        AccountExistsScreen {
            // Inclusive is false, so login stays and every screen above it is dropped.
            navController().popBackStack(R.id.login, false)
        }
    }

}
