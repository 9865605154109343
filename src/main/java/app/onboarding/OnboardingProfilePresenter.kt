package app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import density.dpToPx
import interactor.StringRequestHandler
import interactor.StringRequestInteractor
import kotlinx.coroutines.launch
import app.logging2.Logger2
import app.SettingsRepository
import app.domain.OnboardingPassedStep
import mpj.domain.interactor.InteractorException
import app.onboarding.OnboardingStep.FinalStep
import app.onboarding.OnboardingStep.SetupAvatarStep
import app.onboarding.OnboardingStep.SetupNameStep
import app.onboarding.OnboardingStep.StartStep
import mpj.ui.LiveEvent
import app.ui.activitycontract.PermissionAnnotations
import app.ui.activitycontract.PermissionRequester
import mpj.ui.compose.SelectionResult
import mpj.util.getTag
import preferences.Preferences
import preferences.avatarUri

class OnboardingProfilePresenter @pj.a_2 constructor(
    private val prefs: Preferences,
    @PermissionAnnotations.BasicPermission private val cameraPermissions: PermissionRequester,
    private val takePictureFromCamera: StringRequestHandler,
    private val pickImageFromGallery: StringRequestInteractor,
    private val settingsRepository: SettingsRepository,
    private val logger: Logger2
) : ViewModel() {

    private val mutableState = MutableLiveData<OnboardingStep>(StartStep)
    val state: LiveData<OnboardingStep> = mutableState
    private val mutableEvents = MutableLiveData<LiveEvent<Unit>>()
    val events: LiveData<LiveEvent<Unit>> = mutableEvents

    /**
     * Returns null only when fetchImage yields null, meaning nothing was picked. An
     * InteractorException is logged and still returns Unit, leaving prefs and state unchanged.
     */
    suspend fun processImageResult(fetchImage: suspend () -> String?): Unit? {
        try {
            val resultUri = fetchImage() ?: return null
            prefs.avatar = resultUri
            mutableState.value = FinalStep(prefs.name.orEmpty(), resultUri)
        } catch (e: InteractorException) {
            logger.warn(getTag(this), "Get profile image exception: ${e.reason}")
        }
        return Unit
    }

    fun saveName(name: String) {
        prefs.name = name
        mutableState.value = SetupAvatarStep(name, prefs.avatarUri, false)
    }

    /**
     * Steps back one screen and clears what the screen being left had saved. Returns false from
     * StartStep or an unset state, so the caller handles back itself.
     */
    fun cycleState(): Boolean = when (mutableState.value) {
        is FinalStep -> {
            mutableState.value = SetupAvatarStep(prefs.name.orEmpty(), prefs.avatarUri, false)
            true
        }

        is SetupAvatarStep -> {
            prefs.avatar = ""
            mutableState.value = SetupNameStep(prefs.name)
            true
        }

        is SetupNameStep -> {
            prefs.name = ""
            mutableState.value = StartStep
            true
        }

        else -> {
            false
        }
    }

    fun onCameraImageClick() = viewModelScope.launch {
        when {
            // Order matters: a granted permission skips the request, and one that can no longer be
            // asked for is flagged instead of requested.
            cameraPermissions.isAllGranted() -> doOnGranted()
            // Permission can no longer be requested: flag it in the avatar step
            !cameraPermissions.shouldShowRationale() && cameraPermissions.isNeverAskAgain() -> {
                mutableState.value = SetupAvatarStep(prefs.name.orEmpty(), prefs.avatarUri, true)
            }
            // A denied request leaves the state unchanged.
            cameraPermissions.requestGranted() -> doOnGranted()
        }
    }

    private suspend fun doOnGranted() = processImageResult {
        takePictureFromCamera.requestString(delayMillis)
    }

    fun refreshState() {
        mutableState.value = SetupAvatarStep(prefs.name.orEmpty(), prefs.avatarUri, false)
    }

    /**
     * Clears the permission flag set by onCameraImageClick before opening system settings, so the
     * avatar step starts fresh on return.
     */
    fun finishEditing() {
        mutableState.value = SetupAvatarStep(prefs.name.orEmpty(), prefs.avatarUri, false)
        settingsRepository.openAppDetailsSettings()
    }

    fun deleteImage() {
        prefs.avatar = ""
        mutableState.value = SetupAvatarStep(prefs.name.orEmpty(), null, false)
    }

    fun onGalleryImageClick() = viewModelScope.launch {
        processImageResult {
            pickImageFromGallery.requestString(delayMillis)
        }
    }

    fun handleSelection(result: SelectionResult) {
        // Results other than these three are ignored.
        when (result) {
            SelectionResult.Delete -> deleteImage()
            SelectionResult.Camera -> onCameraImageClick()
            SelectionResult.Gallery -> onGalleryImageClick()

            else -> {}
        }
    }

    fun resetProfile() {
        prefs.avatar = ""
        mutableState.value = FinalStep(prefs.name.orEmpty(), null)
    }

    fun showPending() {
        mutableState.value = SetupNameStep(null)
    }

    fun completeOnboarding() {
        // Persisted before the event fires, so an observer reacting to it finds the profile step
        // already marked passed.
        prefs.markPassed(OnboardingPassedStep.PROFILE)
        mutableEvents.value = LiveEvent(Unit)
    }

    companion object {
        val delayMillis: Int
            get() = dpToPx(250).toInt()
    }
}
