/*
 * Hosts the in-call screen. When the view is created it disables the shared back-press manager. It
 * lets the screen navigate up, and it moves to the call-ended destination through
 * ZaltaRoCallNavigation's action when the screen reports that the call has ended.
 */
package app.help.zaltaro

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.OnBackPressedManager
import mpj.ui.screens.zaltaro.ZaltaRoCallScreen

@AndroidEntryPoint
class ZaltaRoCallFragment : ZaltaRoCallFragmentBase() {

    @Inject
    lateinit var onBackPressedManager: OnBackPressedManager

    @Composable
    override fun Content() {
        // Looked up once per composition and used only by onNavigateUp.
        val navController = findNavController()
        ZaltaRoCallScreen(
            onNavigateUp = {
                navController.navigateUp()
            },
            onNavigateToCallEnded = {
                findNavController()
                    .navigate(ZaltaRoCallNavigation.createCallAction())
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onBackPressedManager.setEnabled(false)
    }
}
