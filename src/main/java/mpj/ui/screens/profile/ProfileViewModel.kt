package mpj.ui.screens.profile

import analytics.AnalyticsLogger2
import analytics.logAppColorChanged
import analytics.logAppThemeChanged
import analytics.logProfileNameChanged
import analytics.logProfilePhotoChanged
import interactor.StringRequestHandler
import interactor.StringRequestInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mpj.domain.customization.CustomBackground
import mpj.domain.interactor.InteractorException
import mpj.ui.theme.AppTheme
import mpj.ui.theme.Theme
import mpj.ui.theme.analyticsName
import preferences.Preferences
import preferences.isParentalControlEnabled
import viewmodel.BaseViewModel

/**
 * The child's profile: name, picture (camera or gallery, cropped to the given size), theme and
 * background, all kept in the preferences. The camera is used only once its permission is granted
 * (see requestPermissionAndRefresh).
 */
class ProfileViewModel(
    private val prefs: Preferences,
    private val analyticsLogger: AnalyticsLogger2,
    private val takePictureFromCamera: StringRequestHandler,
    private val pickImageFromGallery: StringRequestInteractor,
) : BaseViewModel<ProfileScreenState>() {

    private val state = MutableStateFlow(readState())

    override val uiState: StateFlow<ProfileScreenState> = state.asStateFlow()

    /** Read again on each attach: parental control may have been switched on or off meanwhile. */
    override fun onInit() {
        state.value = readState()
    }

    private fun readState() = ProfileScreenState(
        name = prefs.username.orEmpty(),
        profilePicture = prefs.profileImage?.takeIf { it.isNotEmpty() },
        theme = Theme.fromIndex(prefs.themeIndex) ?: Theme.default,
        background = prefs.customBackground,
        isParentalControlEnabled = prefs.isParentalControlEnabled,
    )

    fun onNameChanged(name: String) {
        if (name == prefs.username) return
        prefs.username = name
        state.update { it.copy(name = name) }
        analyticsLogger.logProfileNameChanged()
    }

    /** A new theme also resets the background to the default one. */
    fun onTheme(theme: Theme) {
        if (prefs.themeIndex == theme.index) return
        prefs.themeIndex = theme.index
        AppTheme.selectedThemeState.value = theme
        state.update { it.copy(theme = theme) }
        analyticsLogger.logAppThemeChanged(theme.analyticsName())
        onBackground(CustomBackground.default)
    }

    fun onBackground(background: CustomBackground) {
        if (prefs.customBackground.index == background.index) return
        prefs.customBackground = background
        AppTheme.backgroundState.value = background
        state.update { it.copy(background = background) }
        analyticsLogger.logAppColorChanged(background)
    }

    /** The camera permission is granted: the picture is taken and cropped to [size] pixels. */
    fun onPermissionGranted(size: Int) = updatePicture { takePictureFromCamera.requestString(size) }

    fun onGalleryClick(size: Int) = updatePicture { pickImageFromGallery.requestString(size) }

    fun onDeleteImage() {
        prefs.profileImage = ""
        state.update { it.copy(profilePicture = null) }
    }

    /** Nothing taken or picked (null) leaves the picture as it was; so does a failed capture or crop. */
    private fun updatePicture(fetch: suspend () -> String?) = scope.launch {
        val uri = try {
            fetch()
        } catch (e: InteractorException) {
            null
        } ?: return@launch
        prefs.profileImage = uri
        state.update { it.copy(profilePicture = uri) }
        analyticsLogger.logProfilePhotoChanged()
    }

    companion object
}
