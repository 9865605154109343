/*
 * Runs the home screen as a Compose-backed fragment that serves as both view and router for an
 * injected presenter. The presenter pushes data through the view callbacks, and each callback
 * replaces the single observable HomeScreenState, mostly through optics lenses or copy, so Content
 * recomposes with the new value. User events from HomeScreen are forwarded to presenter methods or
 * turned into navigation actions. The presenter is attached in onViewCreated, started in onStart
 * and detached in onDestroyView, so its callbacks are expected between those points.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.fragment.findNavController
import arrow.optics.copy
import app.OnBackPressedManager
import app.navigateIfCurrent
import mpj.domain.customization.CustomBackground
import app.guide.MultiGuideScreen
import app.guide.SingleGuideScreen
import app.program.Program
import mpj.model.AlertDialogModel
import mpj.ui.model.MultiGuideModel
import mpj.ui.model.SingleGuideModel
import mpj.ui.screens.HomeScreen
import analytics.logVolumeChanged
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.VolumeControlModel
import mpj.ui.screens.home.backgroundRootLens
import mpj.ui.screens.home.isArcAvailableRootLens
import mpj.ui.screens.home.muteActive
import mpj.ui.screens.home.muteEnabled
import mpj.ui.screens.home.nullableAvatarUriRootLens
import mpj.ui.screens.home.badgesRootLens
import mpj.ui.screens.home.usernameRootLens
import mpj.ui.screens.home.volumeControlModelRootLens
import mpj.ui.screens.home.volumeEnabled
import apprating.ReviewLauncher
import mpj.util.mainActivity
import mpj.util.SnackbarShower
import mpj.util.navigateToAlertDialog
import mpj.util.openUrl
import hearing.HdStatePair
import mpj.msdkx.api.remotecontrol.ModifierSetting

@AndroidEntryPoint
class HomeFragment : mpj.home.HomeFragmentBase(), HomeEvents, HomeView {

    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    lateinit var errorNotificator: SnackbarShower

    @Inject
    lateinit var appRating: ReviewLauncher

    @Inject
    lateinit var backPressedManager: OnBackPressedManager

    /**
     * Held in Compose state so that reading it inside Content subscribes the screen to
     * recomposition. Updates always assign a new immutable value rather than mutating fields. The
     * initial value, with no programs, an empty username and no avatar, is shown until the
     * presenter supplies data.
     */
    private var state: HomeScreenState by mutableStateOf(
        HomeScreenState(
            emptyList(),
            0,
            "",
            null,
            CustomBackground.default,
            VolumeControlModel(4, 10, false, false, false),
            false,
            HdStatePair(null, null),
            null,
            HomeScreenState.Badges(false, false, false)
        )
    )
        /**
         * Only this fragment writes the state; the presenter changes it solely by calling the view
         * methods below.
         */
        private set

    /**
     * Opens the URL externally and closes any open guide whether or not the open succeeds.
     */
    override fun showMessage(url: String) {
        requireActivity().openUrl(url)
            .onRight { state = state.copy(guideKey = null) }
            .onLeft {
                // On failure the guide is cleared before navigating, so the alert dialog is not
                // shown over an open guide sheet.
                state = state.copy(guideKey = null)
                findNavController().navigateToAlertDialog(AlertDialogModel.BROWSER_NOT_INSTALLED)
            }
    }

    /**
     * Launches the app rating flow.
     */
    override fun showLoading() {
        appRating.launchReview(mainActivity())
    }

    override fun hideLoading() {
        // Opens the touch-screen lock sounds alert dialog rather than hiding an indicator.
        findNavController().navigateToAlertDialog(AlertDialogModel.TOUCH_SCREEN_LOCK_SOUNDS)
    }

    override fun onDone() {
        navigateIfCurrent(findNavController(), HomeNavDirections.actionDone())
    }

    override fun showEmpty() {
        findNavController().navigateToAlertDialog(AlertDialogModel.NO_INTERNET_CONNECTION)
    }

    /**
     * Updates the program list and the active program.
     * @param programs The programs model
     * @param activeProgramId The id of the active program
     */
    override fun showPrograms(programs: List<Program>, activeProgramId: Int?) {
        // Both fields change in one assignment, so the screen never sees the new list paired with
        // the old active id. A null id is stored as is.
        state = state.run { copy(programs = programs, activeProgramId = activeProgramId) }
    }

    /**
     * Sets whether advanced remote control is available.
     * @param checked True if available
     */
    override fun setSafetyChecked(checked: Boolean) {
        // Only the availability flag changes; the rest of the state is kept.
        state = HomeScreenState.isArcAvailableRootLens.set(state, checked)
    }

    /**
     * Set the HD state.
     * @param hdStates The HD states
     */
    override fun onHdStateChanged(hdStates: HdStatePair) {
        state = state.copy(hdStates = hdStates)
    }

    @Composable
    override fun Content() {
        // Guide clicks set guideKey before calling the presenter, and the close action clears it.
        // The legal-info click navigates to settings directly, without going through the
        // presenter.
        HomeScreen(
            state = state,
            onAvatarClick = presenter::onProfileClick,
            onGuideClick = {
                state = state.copy(guideKey = MultiGuideScreen(MultiGuideModel.PROGRAMS))
                presenter.onConnectClick()
            },
            onProgramClick = presenter::onProgramChipClick,
            onVolumeChangeEnd = { presenter.analytics.logVolumeChanged() },
            onVolumeChange = presenter::updateProgress,
            onMuteChange = presenter::onMuteChanged,
            onAdjustClick = presenter::onNotificationsClick,
            onDeviceStateClick = presenter::checkHdState,
            onLanreMexClick = presenter::onLanreMexClick,
            onProfileClick = presenter::openProfile,
            onHelpClick = presenter::onHelpClick,
            onLegalInfoClick = { navigateIfCurrent(findNavController(), HomeNavDirections.toSettings()) },
            onAppFeedbackClick = {
                state = state.run { copy(guideKey = SingleGuideScreen(SingleGuideModel.APP_FEEDBACK)) }
                presenter.trackSettingsOpened()
            },
            onAppFeedbackButtonClick = presenter::openSurvey,
            onBottomSheetCloseClick = {
                state = state.run { copy(guideKey = null) }
            }
        )
    }

    /**
     * Set the user name.
     * @param username The username
     */
    override fun onTitleChanged(username: String?) {
        // A null username is stored as an empty string, because the state holds a non-null value.
        state = HomeScreenState.usernameRootLens.set(state, username.orEmpty())
    }

    /**
     * Set the user image url.
     * @param avatarUri The image URL
     */
    override fun onMessage(avatarUri: String) {
        // An empty string is stored as null, so the screen gets no avatar rather than an empty
        // URI; any other value is stored unchanged.
        state = HomeScreenState.nullableAvatarUriRootLens.set(state, avatarUri.ifEmpty { null })
    }

    /**
     * Updates the volume control from [vcVolume].
     * @param vcVolume The volume setting
     */
    override fun setVolumeState(vcVolume: ModifierSetting<Float>) {
        // The volume, its steps and whether it is enabled change; the mute flags are kept.
        state = HomeScreenState.volumeControlModelRootLens.modify(state, HomeFragmentSetVolumeState1(vcVolume))
    }

    /**
     * Sets whether mute is active.
     * @param volume True if mute is active
     */
    override fun setMuted(volume: Boolean) {
        // The composed lens rewrites only this flag inside the volume model, so the volume level
        // and the enabled flags are kept.
        state = HomeScreenState.volumeControlModelRootLens.muteActive.set(state, volume)
    }

    /**
     * Sets the visibility of the badges.
     */
    override fun updateSafety(
        keepIncallMode: Boolean,
        firmwareToUpdate: Boolean,
        connectFailed: Boolean
    ) {
        state = state.copy {
            // All three badge flags are replaced together by one new Badges value.
            HomeScreenState.badgesRootLens set HomeScreenState.Badges(keepIncallMode, firmwareToUpdate, connectFailed)
        }
    }

    /**
     * Set the mute button [Boolean] value.
     * @param muteButton Mute value
     */
    override fun setSafetyInfoChecked(muteButton: Boolean) {
        // Only the mute-enabled flag of the volume model changes.
        state = HomeScreenState.volumeControlModelRootLens.muteEnabled.set(state, muteButton)
    }

    /**
     * Sets whether the volume control is enabled.
     * @param volumeButton True if enabled
     */
    override fun setVolumeEnabled(volumeButton: Boolean) {
        // Only the volume-enabled flag changes; mute flags and the level are kept.
        state = HomeScreenState.volumeControlModelRootLens.volumeEnabled.set(state, volumeButton)
    }

    /**
     * Shows [message] as an error notification.
     * @param message The message
     */
    override fun onValue(message: String) {
        // showSnackbar is called in the scope of the injected SnackbarShower.
        with(errorNotificator) { showSnackbar(message) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here pairs with the attach in onViewCreated, so the presenter stops calling
        // into a fragment whose view has been destroyed.
        presenter.detachView(this)
        presenter.detachRouter(this)
    }

    /**
     * Closes any open guide.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen always shows it without a guide sheet.
        state = state.copy(guideKey = null)
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so the presenter may be started several times during one
        // attachment, for example after the app returns from the background.
        presenter.start()
    }

    /**
     * On view created.
     * @param view The view
     * @param savedInstanceState The state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is passed as both view and router, and it stays attached until
        // onDestroyView.
        presenter.attachView(this)
        presenter.attachRouter(this)
    }

    override fun onBackgroundChanged(bg: CustomBackground) {
        // Replaces only the background and leaves the other fields unchanged.
        state = HomeScreenState.backgroundRootLens.set(state, bg)
    }
    override fun onConfirm() {
        // Each router callback below navigates through navigateIfCurrent with its own generated
        // direction and leaves the state unchanged.
        navigateIfCurrent(findNavController(), HomeNavDirections.actionConfirm())
    }

    override fun onCancel() {
        navigateIfCurrent(findNavController(), HomeNavDirections.actionCancel())
    }
    override fun onRetry() {
        navigateIfCurrent(findNavController(), HomeNavDirections.actionRetry())
    }
    override fun onDismiss() {
        navigateIfCurrent(findNavController(), HomeNavDirections.actionDismiss())
    }
}
