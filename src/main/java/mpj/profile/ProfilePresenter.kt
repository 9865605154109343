/*
 * Backs the profile screen by reading and writing Preferences, pushing values to the view and
 * sending navigation through the router. Every view and router call is null-safe, so calls made
 * while detached still update preferences but skip UI work. Camera and gallery results both pass
 * through handleImageResult, which stores the path on success and shows an error otherwise. Theme
 * and background changes update both the stored preference and the shared AppTheme values, and a
 * theme change also resets the background.
 */
package mpj.profile

import arrow.core.Either
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.Presenter
import mpj.activitycontract.PermissionRequester
import app.di.PermissionQualifiers
import app.di.UiDispatcher
import app.domain.EventBus
import mpj.domain.badge.Badge
import mpj.domain.customization.CustomBackground
import mpj.interactors.PickImageFromGallery
import mpj.interactors.TakePictureFromCamera
import mpj.ui.model.PinLockedScreen
import mpj.ui.theme.AppTheme
import mpj.ui.theme.Theme
import mpj.ui.theme.ThemeNames
import rm.DeviceSupport
import rm.PinLockChecker
import preferences.Preferences
import analytics.AnalyticsLogger2 as Analytics
import vl.AnalyticsEvents
import wl.BadgeRepository

/**
 * Presenter for the Profile screen.
 *
 * Handles theme and background selection, the username, the profile image
 * (taken with the camera or picked from the gallery) and navigation away from the screen,
 * honouring the parental-control and PIN lock settings.
 */
class ProfilePresenter @Inject constructor(
    @UiDispatcher uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: Analytics,
    private val prefs: Preferences,
    @PermissionQualifiers.CameraPermissionQualifier private val cameraPermissions: PermissionRequester,
    private val takePictureFromCamera: TakePictureFromCamera,
    private val pickImageFromGallery: PickImageFromGallery,
    private val badgeRepository: BadgeRepository,
) : Presenter<ProfileView, ProfileNavigator>(uiDispatcher, eventBus, analytics) {

    fun resetProfileImage() {
        // An empty path is the same "no image" state that refresh writes when no profile image is
        // set.
        prefs.profileImagePath = ""
        view?.setImagePath(null)
        view?.clearProfileImage()
    }

    fun setBackground(background: CustomBackground) {
        // Identity comparison: only the same instance returns early, skipping the write, the
        // AppTheme update and the analytics event; an equal but distinct instance still goes
        // through.
        if (prefs.background === background) return
        prefs.background = background
        AppTheme.currentBackground.value = background
        AnalyticsEvents.trackBackgroundChange(analytics, background)
    }

    fun onCloseClick() {
        router?.close()
    }

    fun onEditClick() {
        AnalyticsEvents.trackEditClick(analytics)
        router?.openEditor()
    }

    fun onGalleryImageClick(position: Int) {
        presenterScope.launch {
            val result = pickImageFromGallery.execute(position)
            handleImageResult(result)
        }
    }

    /**
     * The returned Either wraps whatever the view call returns, so its value is null when no view
     * is attached; a Left input's payload is dropped.
     */
    fun handleImageResult(result: Either<Unit, String>): Either<Unit?, Unit?> {
        return when (result) {
            is Either.Right -> {
                val path = result.value
                AnalyticsEvents.trackImageChanged(analytics)
                prefs.profileImagePath = path
                view?.setImagePath(path)
                Either.Right(view?.updateProfileImage())
            }
            is Either.Left -> Either.Left(view?.showImageError())
        }
    }

    fun onResume() {
        // Calls checkParentalLock only when a lock applies, so its goHome branch is reached from
        // here only if the checks change between the two calls.
        if (DeviceSupport.isParentalLockRequired(prefs) || prefs.pinLockRequired) checkParentalLock()
    }

    fun checkParentalLock() {
        if (DeviceSupport.isParentalLockRequired(prefs)) {
            // The parental lock wins; the pending PIN flag is cleared so the PIN prompt is not
            // also shown later.
            if (prefs.pinLockRequired) prefs.pinLockRequired = false
            router?.showParentalLock(PinLockedScreen.ParentalControl)
        } else if (prefs.pinLockRequired) {
            // The flag is cleared before prompting so the next resume does not prompt again.
            prefs.pinLockRequired = false
            router?.showPinPrompt()
        } else {
            router?.goHome()
        }
    }

    fun navigateHome() {
        router?.goHome()
    }

    fun setTheme(theme: Theme) {
        val index = prefs.themeIndex
        // Themes are compared by index, so a different Theme object with the same index is a
        // no-op.
        if (index == theme.index) return
        prefs.themeIndex = theme.index
        AppTheme.currentTheme.value = theme
        // Changing the theme resets the background to the default one
        setBackground(CustomBackground.default)
        AnalyticsEvents.trackThemeChange(analytics, ThemeNames.nameOf(theme))
    }

    fun setUsername(username: String) {
        prefs.username = username
        AnalyticsEvents.trackUsernameChange(analytics)
    }

    fun onLogoutClick() {
        AnalyticsEvents.trackLogout(analytics)
    }

    override fun refresh() {
        badgeRepository.markSeen(Badge.PROFILE)
        // The profile badge is marked seen even when no view is attached.
        val profileView = view ?: return
        profileView.setUsername(prefs.username.orEmpty())
        profileView.setEmail(prefs.email.orEmpty())
        profileView.setThemeBadgeVisible(badgeRepository.isUnseen(Badge.THEME))
        if (PinLockChecker.isProfileImageSet(prefs)) {
            profileView.setImagePath(DeviceSupport.profileImagePathOf(prefs))
        } else {
            // The stored path is cleared so preferences match the image the view shows.
            prefs.profileImagePath = ""
            profileView.setImagePath(null)
        }
    }

    fun onCameraImageClick(imageId: Int) {
        presenterScope.launch {
            val requester = cameraPermissions
            // Take the picture right away when granted, otherwise ask for the permission
            // unless it has been permanently denied
            when {
                requester.isGranted() -> doOnGranted(imageId)
                // The when has no else: if the permission request is refused, nothing happens.
                !requester.canAskAgain() && requester.isPermanentlyDenied() ->
                    router?.showCameraPermissionDenied()
                requester.requestPermission() -> doOnGranted(imageId)
            }
        }
    }

    /**
     * Callers ignore the returned Either; the view updates are the effect that matters.
     */
    private suspend fun doOnGranted(imageId: Int): Either<Unit?, Unit?> {
        val result = takePictureFromCamera.execute(imageId)
        return handleImageResult(result)
    }

    fun markThemeBadgeSeen() {
        val badge = Badge.THEME
        badgeRepository.markSeen(badge)
        // Visibility is re-read from the repository rather than set to hidden, so the view shows
        // the repository's state.
        view?.setThemeBadgeVisible(badgeRepository.isUnseen(badge))
    }
}
