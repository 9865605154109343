/*
 * Hosts the adjust-settings screen: it draws AdjustSettingsScreen from one Compose state, passes
 * user actions to the injected presenter, and takes presenter updates through its view and
 * navigator methods. The presenter is attached in onViewCreated and detached in onDestroyView. A
 * unique background warning job is enqueued in onStop and cancelled in onStart.
 */
package app.home.adjustsettings

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.fragment.findNavController
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint
import app.guide.alertDialogKey
import javax.inject.Inject
import mpj.msdkx.api.remotecontrol.ModifierSetting
import mpj.ui.compose.ComposeFragment
import mpj.model.AlertDialogModel
import mpj.ui.screens.AdjustSettingsScreen
import mpj.ui.screens.AdjustSettingsScreenState
import mpj.util.SnackbarShower
import mpj.util.navigateToAlertDialog
import mpj.util.observeResult

@AndroidEntryPoint
class AdjustSettingsFragment : mpj.home.arc.AdjustSettingsFragmentBase(), AdjustSettingsView, AdjustSettingsNavigator {

    @Inject
    lateinit var presenter: AdjustSettingsPresenter

    @Inject
    lateinit var errorNotificator: SnackbarShower

    /**
     * Each update assigns a modified copy, so the other fields keep their values and Content
     * redraws with the new state.
     */
    private val uiState = mutableStateOf(AdjustSettingsScreenState())

    override fun navigateBack() {
        // The presenter is told first, then navigateUp pops this destination; the back action and
        // the warning return both come through here.
        presenter.onBackClick()
        findNavController().navigateUp()
    }

    override fun updateSpeechFocus(speechFocus: ModifierSetting<Int>) {
        uiState.value = uiState.value.copy(sf = speechFocus)
    }

    override fun showInternalError() {
        findNavController().navigateToAlertDialog(AlertDialogModel.INTERNAL_ERROR)
    }

    @Composable
    override fun Content() {
        // Back goes through navigateBack so the presenter sees it; every other action calls the
        // presenter directly.
        AdjustSettingsScreen(
            uiState.value,
            ::navigateBack,
            presenter::onHelpClick,
            presenter::onHelpClick,
            presenter::onValue1,
            presenter::onValue2,
            presenter::onSaveClick,
            presenter::onSaveClick
        )
    }

    override fun onValue(message: String) {
        // Shows the message as a snackbar.
        with(errorNotificator) { showSnackbar(message) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attachRouter and attachView calls in onViewCreated, which run again each
        // time the view is created.
        presenter.detachRouter(this)
        presenter.detachView(this)
    }

    override fun onStart() {
        super.onStart()
        // Coming back to the foreground cancels any warning job that onStop enqueued under the
        // same name.
        WorkManager.getInstance(requireContext()).cancelUniqueWork(ADJUST_SETTINGS_WARNING_WORK)
    }

    /**
     * The app sent to the background while the settings are being adjusted (not this screen being
     * left): the warning worker posts the notification that leads back here.
     */
    override fun onStop() {
        super.onStop()
        // Skips the warning when this screen is being removed or the activity is only being
        // recreated for a configuration change.
        if (!isRemoving && !requireActivity().isChangingConfigurations) {
            // REPLACE keeps only the newest request when the app is sent to the background several
            // times.
            WorkManager.getInstance(requireContext()).enqueueUniqueWork(
                ADJUST_SETTINGS_WARNING_WORK,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<mpj.home.arc.AdjustSettingsWarningWorker>().build(),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the adjust settings warning closes this screen as well
        val intent = requireActivity().intent
        if (intent.getBooleanExtra("from_adjust_settings_warning", false)) {
            // Without this, the same activity intent would close this screen again on every later
            // resume.
            intent.removeExtra("from_adjust_settings_warning")
            navigateBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any result from this dialog closes the screen through the presenter.
        observeResult(AlertDialogModel.ADJUST_SETTINGS_ERROR.alertDialogKey()) {
            presenter.onCloseClick()
        }
        observeResult(AlertDialogModel.INTERNAL_ERROR.alertDialogKey()) { repeat ->
            if (repeat) {
                presenter.onCloseClick()
            }
        }
        presenter.attachRouter(this)
        presenter.attachView(this)
    }

    override fun updateNoiseReduction(noiseReduction: ModifierSetting<Int>) {
        uiState.value = uiState.value.copy(nr = noiseReduction)
    }

    override fun showAdjustSettingsError() {
        findNavController().navigateToAlertDialog(AlertDialogModel.ADJUST_SETTINGS_ERROR)
    }

    companion object {
        /**
         * onStart and onStop must use the same unique name, or the cancel will not reach the
         * queued job.
         */
        const val ADJUST_SETTINGS_WARNING_WORK = "mpj.home.arc.AdjustSettingsWarningWorker"
    }
}
