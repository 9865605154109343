/*
 * Shows the screen after a call ends and sends every exit back to the
 * AppResources.ViewIds.zaltaRoPopUpTarget destination, keeping that destination on the stack. The
 * feedback button opens an external page and pops back only when that succeeds; otherwise it shows
 * the BROWSER_NOT_INSTALLED alert. A back-press callback registered in onViewCreated does the same
 * pop, and onDestroyView unregisters it.
 */
package app.help.zaltaro

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsLogger2 as AnalyticsLogger
import analytics.logRsFeedback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mpj.ui.AppResources
import mpj.model.AlertDialogModel
import mpj.ui.screens.zaltaro.ZaltaRoCallEndedScreen
import mpj.util.ActivityLauncher
import mpj.util.navigateToAlertDialog

@AndroidEntryPoint
class ZaltaRoCallEndedFragment : ZaltaRoCallEndedFragmentBase() {

    @Inject
    lateinit var analytics: AnalyticsLogger

    /**
     * Kept so onDestroyView can disable and remove the callback; it stays null until the first
     * view is created.
     */
    private var backCallback: OnBackPressedCallback? = null

    @Composable
    override fun Content() {
        ZaltaRoCallEndedScreen(
            onHowDidWeDoButtonClick = {
                activity?.let {
                    // The tap branch runs only when the page could be opened, and the tapLeft
                    // branch only when it could not.
                    ActivityLauncher.openUrl(it, "https://survey.example/r/remote-support-EN").tap {
                        analytics.logRsFeedback()
                        findNavController().popBackStack(AppResources.ViewIds.zaltaRoPopUpTarget, false)
                    }.tapLeft {
                        findNavController().navigateToAlertDialog(AlertDialogModel.BROWSER_NOT_INSTALLED)
                    }
                }
            },
            onNoThanksButtonClick = {
                findNavController().popBackStack(AppResources.ViewIds.zaltaRoPopUpTarget, false)
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backCallback?.apply {
            isEnabled = false
            remove()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing true enables the callback at once, so back presses pop to the target for as long
        // as the view exists. It is added without a lifecycle owner, so it stays registered until
        // onDestroyView removes it.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(AppResources.ViewIds.zaltaRoPopUpTarget, false)
            }
        }
        val dispatcher = requireActivity().onBackPressedDispatcher
        dispatcher.addCallback(callback)
        backCallback = callback
    }
}
