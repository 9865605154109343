/*
 * Runs a profile onboarding flow through the steps Start, SetupName, SetupAvatar and Final,
 * publishing the current step as LiveData and keeping the name and image URI in preferences.
 * Saving a name moves to the avatar step. A camera or gallery pick runs in viewModelScope, stores
 * the returned URI and moves to the final step. cycleState steps back one step at a time, clearing
 * what the left step stored. completeOnboarding records the passed step and fires a one-shot
 * event.
 */
package app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import density.dpToPx
import interactor.StringRequestHandler
import javax.inject.Inject
import interactor.StringRequestInteractor
import kotlinx.coroutines.launch
import app.logging2.Logger2
import app.SettingsRepository
import app.domain.OnboardingPassedStep
import mpj.domain.interactor.InteractorException
import app.onboarding.OnboardingStep.Final as FinalStep
import app.onboarding.OnboardingStep.SetupAvatar as SetupAvatarStep
import app.onboarding.OnboardingStep.SetupName as SetupNameStep
import app.onboarding.OnboardingStep.Start as StartStep
import mpj.ui.LiveEvent
import app.ui.activitycontract.PermissionAnnotations
import app.ui.activitycontract.PermissionRequester
import mpj.ui.compose.SelectionResult
import mpj.util.TAG
import preferences.Preferences

class OnboardingProfilePresenter @Inject constructor(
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
     * Returns null when no URI comes back, leaving state unchanged; otherwise it returns Unit.
     * Unit also comes back when an InteractorException was caught and only logged, so the result
     * does not tell success from failure.
     */
    suspend fun processImageResult(fetchImage: suspend () -> String?): Unit? {
        try {
            val resultUri = fetchImage() ?: return null
            prefs.profileImage = resultUri
            mutableState.value = FinalStep(prefs.username.orEmpty(), resultUri)
        } catch (e: InteractorException) {
            logger.warn(TAG, "Get profile image exception: ${e.message}")
        }
        return Unit
    }

    fun saveName(name: String) {
        prefs.username = name
        mutableState.value = SetupAvatarStep(name, prefs.profileImage, false)
    }

    /**
     * Goes back one step. Final to SetupAvatar keeps the image, SetupAvatar to SetupName clears
     * the image, and SetupName to Start clears the name. Returns false for Start or any other
     * value, including null.
     */
    fun cycleState(): Boolean = when (mutableState.value) {
        is FinalStep -> {
            mutableState.value = SetupAvatarStep(prefs.username.orEmpty(), prefs.profileImage, false)
            true
        }

        is SetupAvatarStep -> {
            prefs.profileImage = ""
            mutableState.value = SetupNameStep(prefs.username)
            true
        }

        is SetupNameStep -> {
            prefs.username = ""
            mutableState.value = StartStep
            true
        }

        else -> {
            false
        }
    }

    /**
     * If the permission is already granted, the camera opens at once. If no rationale is shown and
     * the system will not ask again, the avatar step is re-emitted with its flag set to true.
     * Otherwise a request is made, and the camera opens only if it returns granted.
     */
    fun onCameraImageClick() = viewModelScope.launch {
        when {
            cameraPermissions.isAllGranted() -> doOnGranted()
            // Permission can no longer be requested: flag it in the avatar step
            !cameraPermissions.shouldShowRationale() && cameraPermissions.isNeverAskAgain() -> {
                mutableState.value = SetupAvatarStep(prefs.username.orEmpty(), prefs.profileImage, true)
            }
            cameraPermissions.requestGranted() -> doOnGranted()
        }
    }

    private suspend fun doOnGranted() = processImageResult {
        takePictureFromCamera.requestString(delayMillis)
    }

    fun refreshState() {
        mutableState.value = SetupAvatarStep(prefs.username.orEmpty(), prefs.profileImage, false)
    }

    /**
     * Re-emits the avatar step with the flag false before opening the app's details settings
     * screen.
     */
    fun finishEditing() {
        mutableState.value = SetupAvatarStep(prefs.username.orEmpty(), prefs.profileImage, false)
        settingsRepository.openAppDetailsSettings()
    }

    /**
     * Clears the stored URI and shows the avatar step without an image.
     */
    fun deleteImage() {
        prefs.profileImage = ""
        mutableState.value = SetupAvatarStep(prefs.username.orEmpty(), null, false)
    }

    fun onGalleryImageClick() = viewModelScope.launch {
        processImageResult {
            pickImageFromGallery.requestString(delayMillis)
        }
    }

    /**
     * Any other selection result is ignored.
     */
    fun handleSelection(result: SelectionResult) {
        when (result) {
            SelectionResult.Delete -> deleteImage()
            SelectionResult.Camera -> onCameraImageClick()
            SelectionResult.Gallery -> onGalleryImageClick()

            else -> {}
        }
    }

    /**
     * Unlike deleteImage, this stays on the final step, now with no image.
     */
    fun resetProfile() {
        prefs.profileImage = ""
        mutableState.value = FinalStep(prefs.username.orEmpty(), null)
    }

    fun showPending() {
        mutableState.value = SetupNameStep(null)
    }

    fun completeOnboarding() {
        prefs.lastOnboardingVisitedScreen = OnboardingPassedStep.PROFILE
        mutableEvents.value = LiveEvent(Unit)
    }

    companion object {
        /**
         * Recomputed on each read by converting 250 dp to pixels, then passed as the argument to
         * both image requests.
         */
        val delayMillis: Int
            get() = dpToPx(250).toInt()
    }
}
