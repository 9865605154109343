/*
 * Keeps the help screen's state in one MutableStateFlow and changes it only through copy updates,
 * so each action sets just the fields it touches: navigateTo, screen, showDialog or pinCode.
 * Construction seeds the custom background and the badges already in BadgeStore. onInit then loads
 * the PIN and starts observing whether health data is enabled, caching that flag for
 * onUsageTimeClicked. Most handlers log an analytics event, and navigation and dialog fields stay
 * set until resetNavigation or clearDialog clears them.
 */
package mpj.ui.screens.help

import analytics.AnalyticsLogger2 as AnalyticsLogger
import analytics.logFaqs
import analytics.logGuideHelpCustomerSupport
import analytics.logGuideHelpApp
import analytics.logGuideHelpHearingSuccess
import analytics.logGuideHelpNr
import analytics.logGuideHelpParental
import analytics.logGuideHelpProgram
import analytics.logGuideHelpSf
import analytics.logGuideHelpStream
import analytics.logGuideHelpUserGuide
import analytics.logGuideTipMaintain
import analytics.logGuideTipSound
import analytics.logGuideTipUse
import analytics.logGuideTipWhistle
import analytics.logPinForget
import analytics.logPinWrong
import analytics.logTutorialVideos
import analytics.logUtInfo
import app.badge.BadgeStore
import app.guide.AskPinCodeModel
import app.guide.AskPinCodeScreen
import app.guide.HowToStreamKey
import app.guide.MultiGuideScreen
import app.guide.WearingTimeGuideScreen
import hearing.noneConnected
import hearing.toStatePair
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import mpj.domain.badge.Badge
import mpj.observablex.asFlow
import mpj.ui.model.MultiGuideModel
import mpj.ui.screens.help.HelpScreenState.NavigateTo
import preferences.Preferences
import sdk.HealthSdk
import app.usage.HealthDataStore
import viewmodel.BaseViewModel

class HelpViewModel(
    private val sdk: HealthSdk,
    private val prefs: Preferences,
    private val analyticsLogger: AnalyticsLogger,
    private val badgeRepository: BadgeStore,
) : BaseViewModel<HelpScreenState>() {

    /**
     * False until the observed flow first emits, so a click on usage time before then opens the
     * wearing-time guide.
     */
    private var devicesSupportHealth = false

    private val state: MutableStateFlow<HelpScreenState>
    private val stateFlow: StateFlow<HelpScreenState>

    init {
        val background = prefs.customBackground
        // Keeps, in declaration order, the Badge entries the store already contains.
        val badgeEntries = Badge.entries.filter(badgeRepository::contains)
        state = MutableStateFlow(
            HelpScreenState(background = background, badges = badgeEntries)
        )
        stateFlow = state.asStateFlow()
    }

    override fun onCleared() {
        // Clears pending navigation and any open guide before registering the tutorial-videos
        // badge.
        state.update { it.copy(navigateTo = null, screen = null) }
        badgeRepository.register(Badge.TUTORIAL_VIDEOS)
        super.onCleared()
    }

    override val uiState: StateFlow<HelpScreenState> = stateFlow

    override fun onInit() {
        state.update {
            // A missing PIN becomes an empty string in state, while checkSupportAndNavigate tests
            // prefs for null, so the two checks can disagree.
            it.copy(pinCode = prefs.pinCode.orEmpty())
        }
        checkDevicesSupportHealth(sdk.healthGateway)
    }

    fun checkDevicesSupportHealth(dataStore: HealthDataStore) {
        launchFlow(
            dataStore.observeEnabled()
                .asFlow()
                .onEach { devicesSupportHealth = it }
        )
    }

    fun resetNavigation() = state.update {
        it.copy(
            navigateTo = null,
            screen = null, // a guide's close (onGuideClosed) ends here too
        )
    }

    fun clearDialog() = state.update {
        it.copy(
            showDialog = false,
        )
    }

    fun onDeviceCheck() = checkSupportAndNavigate()

    fun checkSupportAndNavigate() {
        val streamState = sdk.monitoringGateway.getDeviceStates().toStatePair()
        // Order matters: with no device connected the dialog shows even when a PIN is set. A PIN
        // is asked for before remote support, and with no PIN navigation goes straight to remote
        // support.
        when {
            streamState.noneConnected() -> state.update {
                it.copy(showDialog = true)
            }

            // Uses pinCode from the current state, which is empty until onInit has run.
            prefs.pinCode != null -> state.update {
                it.copy(
                    screen = AskPinCodeScreen(AskPinCodeModel(it.pinCode))
                )
            }

            else -> state.update {
                it.copy(
                    navigateTo = NavigateTo.REMOTE_SUPPORT
                )
            }
        }
    }

    fun navigateToForgotPin() {
        analyticsLogger.logPinForget()
        state.update {
            // Clearing screen closes the PIN prompt as navigation starts.
            it.copy(
                navigateTo = NavigateTo.FORGOT_PIN,
                screen = null,
            )
        }
    }

    fun navigateToZaltaRo() = state.update {
        it.copy(
            navigateTo = NavigateTo.REMOTE_SUPPORT,
            screen = null
        )
    }

    fun onUsageTimeClicked() {
        analyticsLogger.logUtInfo()
        state.update {
            // Chooses the usage-time guide when health data is enabled and the wearing-time guide
            // otherwise.
            val model = if (devicesSupportHealth)
                MultiGuideModel.USAGE_TIME else MultiGuideModel.WEARING_TIME
            it.copy(screen = WearingTimeGuideScreen(model))
        }
    }

    fun onGuideSelected(model: MultiGuideModel) {

        // Only the nine listed models log an event, but every model opens its guide.
        when (model) {
            MultiGuideModel.TIPS_USE -> analyticsLogger.logGuideTipUse()
            MultiGuideModel.TIPS_MAINTAIN -> analyticsLogger.logGuideTipMaintain()
            MultiGuideModel.TIPS_SOUND -> analyticsLogger.logGuideTipSound()
            MultiGuideModel.TIPS_WHISTLE -> analyticsLogger.logGuideTipWhistle()
            MultiGuideModel.PROGRAMS -> analyticsLogger.logGuideHelpProgram()
            MultiGuideModel.SPEECH_FOCUS -> analyticsLogger.logGuideHelpSf()
            MultiGuideModel.NOISE_REDUCTION -> analyticsLogger.logGuideHelpNr()
            MultiGuideModel.PARENTAL_CONTROL -> analyticsLogger.logGuideHelpParental()
            MultiGuideModel.APP_INSTRUCTIONS -> analyticsLogger.logGuideHelpApp()
            else -> Unit
        }
        state.update {
            it.copy(screen = MultiGuideScreen(model))
        }
    }

    fun trackSupportAction() = analyticsLogger.logGuideHelpUserGuide()


    fun trackSettingsAction() = analyticsLogger.logGuideHelpHearingSuccess()

    fun trackFeedbackAction() = analyticsLogger.logFaqs()

    fun trackPinAction() = analyticsLogger.logGuideHelpCustomerSupport()

    fun trackProgramAction() = analyticsLogger.logTutorialVideos()

    fun trackVideoAction() = analyticsLogger.logPinWrong()

    fun dismissDialog() {
        analyticsLogger.logGuideHelpStream()
        // Opens the streaming guide without changing showDialog; clearDialog is what resets that
        // flag.
        state.update { it.copy(screen = HowToStreamKey) }
    }

    companion object
}
