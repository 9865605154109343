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
import mpj.msdk.api.remotecontrol.Program
import mpj.model.AlertDialogModel
import mpj.ui.model.MultiGuideModel
import mpj.ui.model.SingleGuideModel
import mpj.ui.screens.HomeScreenContent
import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.VolumeControlModel
import mpj.ui.screens.home.background
import mpj.ui.screens.home.isArcAvailable
import mpj.ui.screens.home.muteActive
import mpj.ui.screens.home.muteEnabled
import mpj.ui.screens.home.nullableAvatarUri
import mpj.ui.screens.home.updateBadges
import mpj.ui.screens.home.username
import mpj.ui.screens.home.volumeControlModel
import mpj.ui.screens.home.volumeEnabled
import apprating.ReviewLauncher
import mpj.util.FragmentUtils
import mpj.util.SnackbarShower
import mpj.util.navigateToAlertDialog
import mpj.util.openUrl
import hearing.HdStatePair
import mpj.msdkx.api.remotecontrol.ModifierSetting

@oh.b_2
class HomeFragment : HomeEvents, BaseNavigationFragment(), HomeView {

    @pj.a_2
    lateinit var presenter: HomePresenter

    @pj.a_2
    lateinit var errorNotificator: SnackbarShower

    @pj.a_2
    lateinit var appRating: ReviewLauncher

    @pj.a_2
    lateinit var backPressedManager: OnBackPressedManager

    /**
     * Compose state: every reassignment below recomposes Content(). Setters always replace the
     * whole value with a modified copy, never mutate it in place.
     */
    private var state: HomeScreenState by mutableStateOf(
        HomeScreenState(
            emptyList(),
            0,
            "",
            null,
            CustomBackground.defaultBackground(),
            VolumeControlModel(4, 10, false, false, false),
            false,
            HdStatePair(null, null),
            null,
            HomeScreenState.Badges(false, false, false)
        )
    )
        /**
         * Only this fragment writes the state; the presenter changes it through the view methods.
         */
        private set

    override fun showMessage(url: String) {
        // Both outcomes clear the open guide. A failure (Left) also shows the missing-browser
        // alert on top.
        requireActivity().openUrl(url)
            .onRight { state = state.copy(activeGuideKey = null) }
            .onLeft {
                state = state.copy(activeGuideKey = null)
                findNavController().navigateToAlertDialog(AlertDialogModel.BROWSER_NOT_INSTALLED)
            }
    }

    /**
     * Launches the app rating flow.
     */
    override fun showLoading() {
        appRating.launchReview(FragmentUtils.getMainActivity(this))
    }

    override fun hideLoading() {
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
        state = state.run { copy(programs = programs, activeProgramId = activeProgramId) }
    }

    /**
     * Sets whether advanced remote control is available.
     * @param checked True if available
     */
    override fun setAdvancedRemoteControlEnabled(checked: Boolean) {
        state = HomeScreenState.isArcAvailable.set(state, checked)
    }

    /**
     * Set the HD state.
     * @param hdStates The HD states
     */
    override fun onEvent(hdStates: HdStatePair) {
        state = state.copy(hdStates = hdStates)
    }

    @Composable
    override fun Content() {
        // The unnamed presenter::onAppFeedbackButtonClick must stay in this exact position after
        // onGiveFeedBackClick, because Kotlin accepts a positional argument among named ones only
        // in its declared slot.
        HomeScreenContent(
            state = state,
            onUserImageClick = presenter::onAvatarClick,
            onConnectHearingDevice = {
                state = state.copy(activeGuideKey = MultiGuideScreen(MultiGuideModel.PROGRAMS))
                presenter.onDeviceClick()
            },
            onProgramChipClick = presenter::onProgramChipClick,
            onVolumeChangeEnd = presenter::onVolumeChangeEnd,
            onVolumeListener = presenter::onVolumeChanged,
            onMuteListener = presenter::onMuteChanged,
            onAdjustSettingsClick = presenter::onAdjustSettingsClick,
            onLanreMexClick = presenter::onLanreMexClick,
            onProfileClick = presenter::onYourProfileClick,
            onHelpClick = presenter::onNeedHelpClick,
            onLegalInfoClick = presenter::onLegalInfoClick,
            onGiveFeedBackClick = {
                state = state.run { copy(activeGuideKey = SingleGuideScreen(SingleGuideModel.APP_FEEDBACK)) }
                presenter.trackSettingsOpened()
            },
            presenter::onAppFeedbackButtonClick,
            onMultiGuideClose = {
                state = state.run { copy(activeGuideKey = null) }
            }
        )
    }

    /**
     * Set the user name.
     * @param username The username
     */
    override fun setUsername(username: String) {
        state = HomeScreenState.username.set(state, username)
    }

    /**
     * Set the user image url.
     * @param avatarUri The image URL
     */
    override fun setUserImage(avatarUri: String?) {
        state = HomeScreenState.nullableAvatarUri.set(state, avatarUri)
    }

    /**
     * Updates the volume control from [vcVolume].
     * @param vcVolume The volume setting
     */
    override fun setVolumeState(vcVolume: ModifierSetting<Float>) {
        // The Float volume is cut toward zero by toInt(), so 3.9 becomes 3 and -0.5 becomes 0.
        // Only the volume field changes; the enabled and mute flags are kept.
        state = HomeScreenState.volumeControlModel.modify(state) { model ->
            model.copy(volume = vcVolume.value.toInt())
        }
    }

    /**
     * Sets whether mute is active.
     * @param volume True if mute is active
     */
    override fun setMuteValue(volume: Boolean) {
        // The composed lens reaches into the nested volume model and replaces only its muteActive
        // flag.
        state = HomeScreenState.volumeControlModel.muteActive.set(state, volume)
    }

    /**
     * Sets the visibility of the badges.
     */
    override fun setBadgesVisibility(
        keepIncallMode: Boolean,
        firmwareToUpdate: Boolean,
        connectFailed: Boolean
    ) {
        // All three badges are replaced together, so a caller must pass every flag, not only the
        // one that changed.
        state = state.copy {
            HomeScreenState.updateBadges set HomeScreenState.Badges(keepIncallMode, firmwareToUpdate, connectFailed)
        }
    }

    /**
     * Set the mute button [Boolean] value.
     * @param muteButton Mute value
     */
    override fun setMuteEnabled(muteButton: Boolean) {
        state = HomeScreenState.volumeControlModel.muteEnabled.set(state, muteButton)
    }

    /**
     * Sets whether the volume control is enabled.
     * @param volumeButton True if enabled
     */
    override fun setVolumeEnabled(volumeButton: Boolean) {
        state = HomeScreenState.volumeControlModel.volumeEnabled.set(state, volumeButton)
    }

    /**
     * Shows [message] as an error notification.
     * @param message The message
     */
    override fun onValue(message: String) {
        errorNotificator.showSnackbar(this, message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter lets go of the view each time the view is destroyed, even though the
        // fragment itself may be kept.
        presenter.detachView(this)
        presenter.unbindView(this)
    }

    /**
     * Closes any open guide.
     */
    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, including after openUrl has left the app,
        // so no guide is still shown when the screen comes back.
        state = state.copy(activeGuideKey = null)
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times for the same view, so the presenter is started again on each
        // one.
        presenter.start()
    }

    /**
     * On view created.
     * @param view The view
     * @param savedInstanceState The state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super, once the view exists. These calls pair with detachView/unbindView in
        // onDestroyView and run again whenever the view is recreated.
        presenter.attachView(this)
        presenter.bindView(this)
    }

    override fun setCustomBackground(bg: CustomBackground) {
        state = HomeScreenState.background.set(state, bg)
    }
    override fun onConfirm() {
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
