/*
 * Drives a help screen. On bind it fills the view from stored preferences and starts watching the
 * SDK's health-support updates. After that, each user action logs an analytics event, and most
 * actions also ask the router to open a link, the tutorial or a guide. View and router are
 * nullable, so every UI call is skipped while either is absent. Both retry entry points run the
 * same device check, which chooses between the devices view, the pairing guide and the no-device
 * screen.
 */
package mpj.help

import am.ConnectionStatusUtils
import app.di.UiDispatcher
import app.domain.EventBus
import app.domain.Navigation
import app.domain.gateway.HealthGateway
import app.domain.gateway.SdkGateway
import app.domain.gateway.asFlow
import mpj.domain.util.DeviceNameFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.Presenter
import mpj.Platform
import mpj.ui.model.MultiGuideModel
import rm.DeviceSupport
import preferences.Preferences
import analytics.AnalyticsLogger2 as Analytics
import vl.AnalyticsEvents

class HelpPresenter @Inject constructor(
    @UiDispatcher uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: Analytics,
    val prefs: Preferences,
    val sdk: SdkGateway,
    val platform: Platform,
) : Presenter<HelpMainView, HelpNavigator>(uiDispatcher, eventBus, analytics) {

    override fun onBind() {
        view?.setShowSuccess(prefs.hasCompletedSetup())
        // A null help text is shown as an empty string.
        view?.setText(prefs.getHelpText() ?: "")
        // Health observation starts only after the success flag and text have been set on the
        // view.
        checkDevicesSupportHealth(sdk.health())
    }

    fun checkDevicesSupportHealth(healthGateway: HealthGateway) {
        // Each emitted support value goes straight to the view. The collection is launched in the
        // scope returned by requireJob, so its lifetime follows that scope.
        healthGateway.observeHealthSupport().asFlow()
            .onEach { view?.showHealth(it) }
            .launchIn(requireJob())
    }

    fun openProductSupport() {
        AnalyticsEvents.productSupportClicked(analytics)
        router?.openLink("https://support.vendor.example/s/kids-app")
    }

    fun openSupportWebsite() {
        AnalyticsEvents.supportWebsiteClicked(analytics)
        router?.openLink("https://www.vendor.example/product-support")
    }

    fun openTutorial() {
        AnalyticsEvents.tutorialClicked(analytics)
        router?.showTutorial()
    }

    fun openHearingSuccess() {
        AnalyticsEvents.hearingSuccessClicked(analytics)
        router?.openLink("https://vendor.example/kids/hearingsuccess")
    }

    fun showGuide(model: MultiGuideModel) {
        // The when covers every listed guide model. Each branch only logs that guide's own event
        // and navigates nowhere.
        when (model) {
            MultiGuideModel.TIPS_USE -> AnalyticsEvents.tipsUseClicked(analytics)
            MultiGuideModel.TIPS_MAINTAIN -> AnalyticsEvents.tipsMaintainClicked(analytics)
            MultiGuideModel.TIPS_SOUND -> AnalyticsEvents.tipsSoundClicked(analytics)
            MultiGuideModel.TIPS_WHISTLE -> AnalyticsEvents.tipsWhistleClicked(analytics)
            MultiGuideModel.NOISE_REDUCTION -> AnalyticsEvents.noiseReductionClicked(analytics)
            MultiGuideModel.SPEECH_FOCUS -> AnalyticsEvents.speechFocusClicked(analytics)
            MultiGuideModel.PARENTAL_CONTROL -> AnalyticsEvents.parentalControlClicked(analytics)
            MultiGuideModel.PROGRAMS -> AnalyticsEvents.programsClicked(analytics)
            MultiGuideModel.APP_INSTRUCTIONS -> AnalyticsEvents.appInstructionsClicked(analytics)
        }
    }

    fun onRetry() {
        checkDeviceState()
    }

    fun onSupportChatClick() {
        AnalyticsEvents.supportChatClicked(analytics)
    }

    fun onFeedbackClick() {
        AnalyticsEvents.feedbackClicked(analytics)
    }

    fun onAboutClick() {
        AnalyticsEvents.aboutClicked(analytics)
    }

    fun onContactClick() {
        AnalyticsEvents.contactClicked(analytics)
        // The contact link is built from the formatted device name, so it differs from one device
        // to another.
        router?.openLink(Navigation.contact(DeviceNameFormatter.format(platform.deviceName())))
    }

    fun onRetryClick() {
        checkDeviceState()
    }

    fun checkDeviceState() {
        // This takes a single snapshot of device states rather than subscribing to changes.
        val statuses = sdk.status().deviceStates
        val connectedStates = ConnectionStatusUtils.connectedStates(statuses)
        val anyConnected = ConnectionStatusUtils.anyConnected(connectedStates)
        // For example, if one of two devices is connected, the devices view opens and the support
        // check is never reached.
        if (anyConnected) {
            // If any device is currently connected, open the devices view.
            view?.openDevices()
            return
        }
        // check support
        val hasSupport = DeviceSupport.hasSupport(prefs)
        if (hasSupport) {
            router?.showPairingGuide()
        } else {
            router?.showNoDeviceScreen()
        }
    }
}
