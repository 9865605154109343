/*
 * Defines the event names and parameter keys that the app sends to analytics, and a set of
 * AnalyticsLogger2 extension functions that turn app actions into logEvent calls. Most functions
 * pass one event constant and no parameters. Some functions also attach a small map: booleans,
 * strings passed through, enum names lowercased with toLowerAscii, or hearing-device fields built
 * by hearingDeviceParams. Three functions also call setAnalyticsEnabled: logAnalyticsChange,
 * disableAnalyticsLogging and enableOnboardingAnalytics. Their order of calls relative to logEvent
 * is part of their behaviour.
 */
package analytics

import mpj.domain.compatibility.Compatibility
import mpj.domain.customization.CustomBackground
import mpj.domain.model.UsageTimeGoal
import mpj.domain.msdk.services.common.DeviceState
import mpj.domain.msdk.common.Side
import app.program.ProgramType2
import mpj.util.toLowerAscii
import devices.HiPair as DevicePair
import devices.HearingDevice
import devices.PairableItem
import mpj.sdk.api.common.hasContra

/**
 * Parameter keys here are plain strings, and several share a value: deviceStateValueParam,
 * valueParam and safetyInfoValueParam are all "value". A receiver therefore tells them apart only
 * by the event name they arrive with.
 */
const val deviceStateValueParam = "value"

/**
 * programParam and programNameParam hold the same key, so program_changed and program_name_changed
 * carry their program under one identical parameter name.
 */
const val programParam = "program"
const val programNameParam = "program"
const val appFeedbackEvent = "app_feedback"

/**
 * analyticsAllowedParam and allowedParam hold the same string. The functions here use only
 * analyticsAllowedParam, for both analytics_change and ut_consent_changed.
 */
const val analyticsAllowedParam = "allowed"
const val analyticsEvent = "analytics"
const val analyticsChangeEvent = "analytics_change"
const val appFeedbackStartedEvent = "app_feedback_started"
const val appColorChangedEvent = "app_color_changed"
const val aboutAppEvent = "about_app"
const val autoOnChangedEvent = "auto_on_changed"
const val enabledParam = "enabled"

/**
 * Events with the ut_ prefix group the usage-time screens. Their functions below send them without
 * parameters, except ut_consent_changed (allowed flag) and ut_goal_changed (goal name).
 */
const val utLiveDataRetryEvent = "ut_live_data_retry"
const val utManualDataSynchEvent = "ut_manual_data_synch"
const val utLiveDataNotAvailableEvent = "ut_live_data_not_available"
const val utGoalSettingInfoEvent = "ut_goal_setting_info"
const val utInfoEvent = "ut_info"
const val utMonthSwitchedEvent = "ut_month_switched"
const val utDaySwitchedEvent = "ut_day_switched"
const val utPeriodTabSwitchedEvent = "ut_period_tab_switched"
const val utConsentDialogEvent = "ut_consent_dialog"
const val utConsentChangedEvent = "ut_consent_changed"
const val utConsentEvent = "ut_consent"
const val utGoalChangedEvent = "ut_goal_changed"
const val utDetailsEvent = "ut_details"
const val myhaCardEvent = "myha_card"

const val privateLabelParam = "private_label"
const val productIdParam = "product_id"
const val noInternetEvent = "no_internet"
const val btCodecChangedEvent = "bt_codec_changed"

const val btDisabledEvent = "bt_disabled"
const val volumeChangedEvent = "volume_changed"
const val muteEvent = "mute"
const val nrChangedEvent = "nr_changed"
const val sfChangedEvent = "sf_changed"
const val deviceColorChangedEvent = "device_color_changed"
const val deviceNameChangedEvent = "device_name_changed"

const val programNameChangedEvent = "program_name_changed"
const val newColorBodyParam = "new_color_body"
const val newColorHookParam = "new_color_hook"
const val newThemeParam = "new_theme"
const val appThemeChangedEvent = "app_theme_changed"
const val deviceStateEvent = "device_state"
const val pairingStartEvent = "pairing_start"
const val pairingHighlightGuideEvent = "pairing_highlight_guide"
const val pairingAttemptEvent = "pairing_attempt"
const val pairingSuccessEvent = "pairing_success"
const val pairingFailEvent = "pairing_fail"
const val forgetDeviceFailedEvent = "forget_device_failed"
const val disconnectDeviceAttemptEvent = "disconnect_device_attempt"
const val disconnectDeviceSuccessEvent = "disconnect_device_success"
const val programChangedEvent = "program_changed"
const val checkProgramDetailsEvent = "check_program_details"
const val valueParam = "value"
const val colorParam = "color"
const val guideHomeProgramEvent = "guide_home_program"
const val guideHomeNrEvent = "guide_home_nr"
const val guideHomeSfEvent = "guide_home_sf"
const val faqsEvent = "faqs"
const val fdaInformationEvent = "fda_information"
const val guideTipWhistleEvent = "guide_tip_whistle"
const val guideTipSoundEvent = "guide_tip_sound"
const val guideTipMaintainEvent = "guide_tip_maintain"
const val guideTipUseEvent = "guide_tip_use"
const val onboardingPinActivateEvent = "onboarding_pin_activate"
const val onboardingParentalGuideEvent = "onboarding_parental_guide"
const val onboardingPinSkipEvent = "onboarding_pin_skip"
const val pinActivateEvent = "pin_activate"
const val pinForgetEvent = "pin_forget"
const val pinDisabledEvent = "pin_disabled"
const val pinWrongEvent = "pin_wrong"
const val guideHelpProgramEvent = "guide_help_program"
const val guideHelpNrEvent = "guide_help_nr"
const val guideHelpSfEvent = "guide_help_sf"
const val guideHelpParentalEvent = "guide_help_parental"
const val guideHelpStreamEvent = "guide_help_stream"
const val guideHelpAppEvent = "guide_help_app"
const val guideHelpHearingSuccessEvent = "guide_help_hearing_success"
const val guideHelpCustomerSupportEvent = "guide_help_customer_support"
const val guideHelpUserGuideEvent = "guide_help_user_guide"
const val guideIncompatibleEvent = "guide_incompatible"
const val guideOnboardingNonrechargeableEvent =
    "guide_onboarding_nonrechargeable"
const val guideOnboardingRechargeableEvent =
    "guide_onboarding_rechargeable"
const val reasonParam = "reason"
const val profileNameChangedEvent = "profile_name_changed"
const val profilePhotoChangedEvent = "profile_photo_changed"
const val helpCardEvent = "help_card"
const val privacyNoticeEvent = "privacy_notice"
const val termsAndConditionsEvent = "terms_and_conditions"
const val licensesEvent = "licenses"
const val legalEvent = "legal"
const val tutorialVideosEvent = "tutorial_videos"
const val profileCardEvent = "profile_card"
const val internalErrorEvent = "internal_error"
const val safetyInfoDontShowEvent = "safety_info_dont_show"
const val safetyInfoValueParam = "value"
/**
 * Fixed side values used by logPairingFail and logPairingSuccess. hearingDeviceParams builds its
 * side value from the device's enum name instead of using these constants.
 */
const val leftSideValue = "left"
const val rightSideValue = "right"

/**
 * Factory and Fitted report the name of their inner type, while Custom reports its own name;
 * the result is lowercased in every case. The when has no else, so adding a ProgramType2 subtype
 * fails to compile until it is handled here.
 */
private fun programTypeValue(programType: ProgramType2) = when (programType) {
    is ProgramType2.Factory -> programType.type.name
    is ProgramType2.Fitted -> programType.type.name
    is ProgramType2.Custom -> programType.name
}.toLowerAscii()

/**
 * Reason values sent as the reason parameter of guide_incompatible. Unlike the snake_case event
 * names, they are camelCase.
 */
const val incompatibleHardwareTypeReason = "incompatibleHardwareType"
const val incompatibleDistributorReason = "incompatibleDistributor"
const val incompatibleFittingTypeReason = "incompatibleFittingType"
const val incompatibleHearingSystemTypeReason = "incompatibleHearingSystemType"
const val incompatiblePrivateLabelReason = "incompatiblePrivateLabel"
const val incompatibleCrosReason = "incompatibleCros"
const val onboardingAnalyticsOnEvent = "onboarding_analytics_on"

const val sideParam = "side"

const val brandParam = "brand"
const val distributorParam = "distributor"
const val fittingTypeParam = "fitting_type"
const val hasContraParam = "has_contra"

/**
 * sideKeyParam is only an alias, so it always sends the same key as sideParam.
 */
const val sideKeyParam = sideParam
const val ridBasedEvent = "rid_based"

const val wideBandEnabledParam = "wide_band_enabled"

/**
 * Events with the rs_ prefix each have a matching no-argument function further down. The only
 * exception is rs_connection_type, which carries a type string.
 */
const val rsClientHungUpEvent = "rs_client_hung_up"
const val rsHcpHungUpEvent = "rs_hcp_hung_up"
const val rsStartingEvent = "rs_starting"
const val rsFittingStartedEvent = "rs_fitting_started"
const val rsStartedEvent = "rs_started"
const val rsInitiatedEvent = "rs_initiated"
const val rsFittingStoppedEvent = "rs_fitting_stopped"
const val rsAudioMuteEvent = "rs_audio_mute"
const val rsCallFailedEvent = "rs_call_failed"
const val rsErrorEvent = "rs_error"
const val rsVideoMuteEvent = "rs_video_mute"
const val rsPhoneOfflineEvent = "rs_phone_offline"
const val rsPermissionsDialogEvent = "rs_permissions_dialog"

const val rsStoppedEvent = "rs_stopped"
const val rsCameraOrientationEvent = "rs_camera_orientation"
const val rsSessionFailedEvent = "rs_session_failed"
const val rsFeedbackEvent = "rs_feedback"
const val rsConnectionTypeEvent = "rs_connection_type"
const val typeParam = "type"

const val allowedParam = "allowed"
/**
 * Keep the order in both branches. When enabling, setAnalyticsEnabled(true) runs before the event.
 * When disabling, the event is sent before setAnalyticsEnabled(false). In both cases the
 * analytics_change event is issued while the value last passed to setAnalyticsEnabled is true.
 */
fun AnalyticsLogger2.logAnalyticsChange(allowed: Boolean) {
    if (allowed) {
        setAnalyticsEnabled(true)
        logEvent(
            analyticsChangeEvent,
            mapOf(analyticsAllowedParam to true)
        )
    } else {
        logEvent(
            analyticsChangeEvent,
            mapOf(analyticsAllowedParam to false)
        )
        setAnalyticsEnabled(false)
    }
}
fun AnalyticsLogger2.logAnalyticsScreen() {
    logEvent(analyticsEvent)
}

fun AnalyticsLogger2.logAboutApp() {
    logEvent(aboutAppEvent)
}

/**
 * Sends the background's enum name lowercased. For example, an entry named DEEP_BLUE would be sent
 * as color "deep_blue".
 */
fun AnalyticsLogger2.logAppColorChanged(color: CustomBackground) {
    logEvent(
        appColorChangedEvent,
        mapOf(colorParam to color.name.toLowerAscii())
    )
}

fun AnalyticsLogger2.logAppFeedback() {
    logEvent(appFeedbackEvent)
}

fun AnalyticsLogger2.logAppFeedbackStarted() {
    logEvent(appFeedbackStartedEvent)
}

/**
 * Sends the new auto-on state as a boolean under the enabled key, not as a string.
 */
fun AnalyticsLogger2.logAutoOnChanged(enabled: Boolean) {
    logEvent(
        autoOnChangedEvent,
        mapOf(enabledParam to enabled)
    )
}
/**
 * Sends the wide-band state as a boolean. There is no separate event for each codec.
 */
fun AnalyticsLogger2.logBtCodecChanged(wideBandEnabled: Boolean) {
    logEvent(
        btCodecChangedEvent,
        mapOf(wideBandEnabledParam to wideBandEnabled)
    )
}

fun AnalyticsLogger2.logBtDisabled() {
    logEvent(btDisabledEvent)
}



fun AnalyticsLogger2.logCheckProgramDetails() {
    logEvent(checkProgramDetailsEvent)
}


/**
 * listOfNotNull drops any colour that is null, so only supplied colours become keys. For example,
 * body "red" with hook null sends {new_color_body: "red"}. With both null, the event is sent with
 * an empty map.
 */
fun AnalyticsLogger2.logDeviceColorChanged(newColorBody: String?, newColorHook: String?) {
    logEvent(deviceColorChangedEvent, listOfNotNull(
        newColorBody?.let { newColorBodyParam to it },
        newColorHook?.let { newColorHookParam to it }
    ).toMap())
}

fun AnalyticsLogger2.logDeviceNameChanged() {
    logEvent(deviceNameChangedEvent)
}

fun AnalyticsLogger2.logDisconnectDeviceAttempt() {
    logEvent(disconnectDeviceAttemptEvent)
}

fun AnalyticsLogger2.logDisconnectDeviceSuccess() {
    logEvent(disconnectDeviceSuccessEvent)
}

fun AnalyticsLogger2.logFaqs() {
    logEvent(faqsEvent)
}

fun AnalyticsLogger2.logFdaInformation() {
    logEvent(fdaInformationEvent)
}



fun AnalyticsLogger2.logForgetDeviceFailed() {
    logEvent(forgetDeviceFailedEvent)
}

fun AnalyticsLogger2.logGuideHelpProgram() {
    logEvent(guideHelpProgramEvent)
}

fun AnalyticsLogger2.logGuideHelpCustomerSupport() {
    logEvent(guideHelpCustomerSupportEvent)
}

fun AnalyticsLogger2.logGuideHelpHearingSuccess() {
    logEvent(guideHelpHearingSuccessEvent)
}

fun AnalyticsLogger2.logGuideHelpNr() {
    logEvent(guideHelpNrEvent)
}

fun AnalyticsLogger2.logGuideHelpParental() {
    logEvent(guideHelpParentalEvent)
}



fun AnalyticsLogger2.logGuideHelpSf() {
    logEvent(guideHelpSfEvent)
}

fun AnalyticsLogger2.logGuideHelpStream() {
    logEvent(guideHelpStreamEvent)
}

fun AnalyticsLogger2.logGuideHelpApp() {
    logEvent(guideHelpAppEvent)
}


fun AnalyticsLogger2.logGuideHelpUserGuide() {
    logEvent(guideHelpUserGuideEvent)
}

fun AnalyticsLogger2.logGuideHomeProgram() {
    logEvent(guideHomeProgramEvent)
}

fun AnalyticsLogger2.logGuideHomeNr() {
    logEvent(guideHomeNrEvent)
}

fun AnalyticsLogger2.logGuideHomeSf() {
    logEvent(guideHomeSfEvent)
}

/**
 * The when is an expression over a nullable Compatibility with no else branch. Adding a
 * Compatibility value therefore fails to compile until it is mapped here. null and FW_VERSION
 * share one branch and get no incompatible… reason constant.
 */
fun AnalyticsLogger2.logGuideIncompatible(compatibility: Compatibility?) {
    logEvent(guideIncompatibleEvent, mapOf(reasonParam to when (compatibility) {
        null, Compatibility.FW_VERSION -> ""
        Compatibility.DISTRIBUTOR -> incompatibleDistributorReason
        Compatibility.FITTING_TYPE -> incompatibleFittingTypeReason
        Compatibility.HARDWARE_TYPE -> incompatibleHardwareTypeReason
        Compatibility.HEARING_SYSTEM_TYPE -> incompatibleHearingSystemTypeReason
        Compatibility.PRIVATE_LABEL -> incompatiblePrivateLabelReason
        Compatibility.CROS_SINGLE_TX -> incompatibleCrosReason
    }))
}

fun AnalyticsLogger2.logGuideOnboardingNonrechargeable() {
    logEvent(guideOnboardingNonrechargeableEvent)
}

fun AnalyticsLogger2.logGuideOnboardingRechargeable() {
    logEvent(guideOnboardingRechargeableEvent)
}


fun AnalyticsLogger2.logGuideTipMaintain() {
    logEvent(guideTipMaintainEvent)
}


fun AnalyticsLogger2.logGuideTipSound() {
    logEvent(guideTipSoundEvent)
}

fun AnalyticsLogger2.logGuideTipUse() {
    logEvent(guideTipUseEvent)
}

fun AnalyticsLogger2.logGuideTipWhistle() {
    logEvent(guideTipWhistleEvent)
}

fun AnalyticsLogger2.logHelpCard() {
    logEvent(helpCardEvent)
}

fun AnalyticsLogger2.logInternalError() {
    logEvent(internalErrorEvent)
}

/**
 * Only turns analytics off and logs no event, unlike logAnalyticsChange(false), which sends
 * analytics_change first.
 */
fun AnalyticsLogger2.disableAnalyticsLogging() {
    setAnalyticsEnabled(false)
}


fun AnalyticsLogger2.logLegal() {
    logEvent(legalEvent)
}

fun AnalyticsLogger2.logLicenses() {
    logEvent(licensesEvent)
}

fun AnalyticsLogger2.logMute() {
    logEvent(muteEvent)
}

fun AnalyticsLogger2.logMyhaCard() {
    logEvent(myhaCardEvent)
}

fun AnalyticsLogger2.logNoInternet() {
    logEvent(noInternetEvent)
}

fun AnalyticsLogger2.logNrChanged() {
    logEvent(nrChangedEvent)
}

/**
 * Enabling comes first, so onboarding_analytics_on is logged after setAnalyticsEnabled(true) has
 * run.
 */
fun AnalyticsLogger2.enableOnboardingAnalytics() {
    setAnalyticsEnabled(true)
    logEvent(
        onboardingAnalyticsOnEvent
    )
}

fun AnalyticsLogger2.logOnboardingParentalGuide() {
    logEvent(onboardingParentalGuideEvent)
}

fun AnalyticsLogger2.logOnboardingPinActivate() {
    logEvent(onboardingPinActivateEvent)
}

fun AnalyticsLogger2.logOnboardingPinSkip() {
    logEvent(onboardingPinSkipEvent)
}

fun AnalyticsLogger2.logPinActivate() {
    logEvent(pinActivateEvent)
}

fun AnalyticsLogger2.logPinDisabled() {
    logEvent(pinDisabledEvent)
}

fun AnalyticsLogger2.logPinForget() {
    logEvent(pinForgetEvent)
}

fun AnalyticsLogger2.logPinWrong() {
    logEvent(pinWrongEvent)
}

/**
 * A single HearingDevice produces one pairing_attempt event. A DevicePair produces two, left then
 * right, each with that device's own parameters. Any other PairableItem logs nothing. The local
 * logDevice does the same as the HearingDevice branch.
 */
fun AnalyticsLogger2.logPairingAttempt(hiGroup: PairableItem) {
    fun logDevice(device: HearingDevice) {
        logEvent(pairingAttemptEvent, hearingDeviceParams(device))
    }

    when (hiGroup) {
        is HearingDevice ->
            logEvent(pairingAttemptEvent, hearingDeviceParams(hiGroup))
        is DevicePair -> {
            logDevice(hiGroup.left)
            logDevice(hiGroup.right)
        }
        else -> {
        }
    }
}

/**
 * The Side-to-string when is used as a value with no else branch, so a new Side value must be
 * added here and in logPairingSuccess.
 */
fun AnalyticsLogger2.logPairingFail(side: Side) {
    logEvent(
        pairingFailEvent,
        mapOf(
            sideParam to when (side) {
                Side.LEFT -> leftSideValue
                Side.RIGHT -> rightSideValue
            }
        )
    )

}


fun AnalyticsLogger2.logPairingHighlightGuide() {
    logEvent(pairingHighlightGuideEvent)
}

fun AnalyticsLogger2.logPairingStart() {
    logEvent(pairingStartEvent)
}

/**
 * Mirrors logPairingFail: same side key and same left/right values, with a different event name.
 */
fun AnalyticsLogger2.logPairingSuccess(side: Side) {
    logEvent(
        pairingSuccessEvent,
        mapOf(
            sideParam to when (side) {
                Side.LEFT -> leftSideValue
                Side.RIGHT -> rightSideValue
            }
        )
    )
}

/**
 * Builds a new mutable map on each call so logDeviceState can add its state entry without
 * affecting other events. It holds seven keys. The enum-derived fields are lowercased names, while
 * hasContra and productId.id are passed as they are.
 */
private fun hearingDeviceParams(device: HearingDevice): MutableMap<String, Any> {
    return mutableMapOf(
        hasContraParam to device.hasContra,
        brandParam to device.mainBrand.name.toLowerAscii(),
        distributorParam to device.distributor.name.toLowerAscii(),
        sideParam to device.side.name.toLowerAscii(),
        fittingTypeParam to device.fittingType.name.toLowerAscii(),
        productIdParam to device.productId.id,
        privateLabelParam to device.privateLabel.name.toLowerAscii()
    )
}

/**
 * Uses inline literals for the event and key instead of the constants above, so renaming a
 * constant will not change this event.
 */
fun AnalyticsLogger2.logScreenView(screenName: String) {
    logEvent("screen_view", mapOf("screen_name" to screenName))
}

fun AnalyticsLogger2.logProfileCard() {
    logEvent(profileCardEvent)
}

fun AnalyticsLogger2.logProfileNameChanged() {
    logEvent(profileNameChangedEvent)
}

fun AnalyticsLogger2.logProfilePhotoChanged() {
    logEvent(profilePhotoChangedEvent)
}

fun AnalyticsLogger2.logPrivacyNotice() {
    logEvent(privacyNoticeEvent)
}

/**
 * Sends one device_state event per map entry, in the map's iteration order. An empty map sends
 * nothing. Each event gets a fresh parameter map, extended with the state's lowercased name under
 * the value key.
 */
fun AnalyticsLogger2.logDeviceState(devices: Map<HearingDevice, DeviceState>) {
    devices.forEach { (device, state) ->
        logEvent(deviceStateEvent, hearingDeviceParams(device).apply {
            put(deviceStateValueParam, state.name.toLowerAscii())
        })
    }
}

/**
 * The program value comes from programTypeValue. A Custom program sends its own lowercased name,
 * so user-chosen names reach analytics. Factory and Fitted programs send their inner type name.
 */
fun AnalyticsLogger2.logProgramChanged(programType: ProgramType2) {
    logEvent(
        programChangedEvent,
        mapOf(
            programParam to programTypeValue(programType)
        )
    )
}

/**
 * Builds the same key and value as logProgramChanged and differs only in event name.
 */
fun AnalyticsLogger2.logProgramNameChanged(programType: ProgramType2) {
    logEvent(
        programNameChangedEvent,
        mapOf(
            programNameParam to programTypeValue(programType)
        )
    )
}
/**
 * The flag is sent as a boolean under the shared value key.
 */
fun AnalyticsLogger2.logSafetyInfoDontShow(value: Boolean) {
    logEvent(
        safetyInfoDontShowEvent,
        mapOf(safetyInfoValueParam to value)
    )
}

fun AnalyticsLogger2.logSfChanged() {
    logEvent(sfChangedEvent)
}

fun AnalyticsLogger2.logTermsAndConditions() {
    logEvent(termsAndConditionsEvent)
}

fun AnalyticsLogger2.logTutorialVideos() {
    logEvent(tutorialVideosEvent)
}
fun AnalyticsLogger2.logUtConsent() {
    logEvent(utConsentEvent)
}

/**
 * Reuses the allowed key of analytics_change, so consent for usage time and for analytics differ
 * only by event name.
 */
fun AnalyticsLogger2.logUtConsentChanged(allowed: Boolean) {
    logEvent(
        utConsentChangedEvent,
        mapOf(analyticsAllowedParam to allowed)
    )
}



fun AnalyticsLogger2.logUtConsentDialog() {
    logEvent(utConsentDialogEvent)
}

fun AnalyticsLogger2.logUtDaySwitched() {
    logEvent(utDaySwitchedEvent)
}

fun AnalyticsLogger2.logUtDetails() {
    logEvent(utDetailsEvent)
}

/**
 * The goal is sent as its lowercased enum name under the shared value key.
 */
fun AnalyticsLogger2.logUtGoalChanged(goalValue: UsageTimeGoal) {
    logEvent(
        utGoalChangedEvent,
        mapOf(valueParam to goalValue.name.toLowerAscii())
    )
}

fun AnalyticsLogger2.logUtGoalSettingInfo() {
    logEvent(utGoalSettingInfoEvent)
}

fun AnalyticsLogger2.logUtInfo() {
    logEvent(utInfoEvent)
}

fun AnalyticsLogger2.logUtLiveDataNotAvailable() {
    logEvent(utLiveDataNotAvailableEvent)
}

fun AnalyticsLogger2.logUtLiveDataRetry() {
    logEvent(utLiveDataRetryEvent)
}

fun AnalyticsLogger2.logUtManualDataSynch() {
    logEvent(utManualDataSynchEvent)
}

fun AnalyticsLogger2.logUtMonthSwitched() {
    logEvent(utMonthSwitchedEvent)
}

fun AnalyticsLogger2.logUtPeriodTabSwitched() {
    logEvent(utPeriodTabSwitchedEvent)
}
fun AnalyticsLogger2.logVolumeChanged() {
    logEvent(volumeChangedEvent)
}

/**
 * The theme string is sent exactly as given. No lowercasing is applied, unlike the enum-based
 * events.
 */
fun AnalyticsLogger2.logAppThemeChanged(theme: String) {
    logEvent(
        appThemeChangedEvent,
        mapOf(newThemeParam to theme)
    )
}

fun AnalyticsLogger2.logRsClientHungUp() {
    logEvent(rsClientHungUpEvent)
}

fun AnalyticsLogger2.logRsHcpHungUp() {
    logEvent(rsHcpHungUpEvent)
}

fun AnalyticsLogger2.logRsStarting() {
    logEvent(rsStartingEvent)
}

fun AnalyticsLogger2.logRsFittingStarted() {
    logEvent(rsFittingStartedEvent)
}

fun AnalyticsLogger2.logRsStarted() {
    logEvent(rsStartedEvent)
}

fun AnalyticsLogger2.logRsInitiated() {
    logEvent(rsInitiatedEvent)
}

fun AnalyticsLogger2.logRsFittingStopped() {
    logEvent(rsFittingStoppedEvent)
}

fun AnalyticsLogger2.logRsAudioMute() {
    logEvent(rsAudioMuteEvent)
}

fun AnalyticsLogger2.logRsCallFailed() {
    logEvent(rsCallFailedEvent)
}

fun AnalyticsLogger2.logRsError() {
    logEvent(rsErrorEvent)
}

fun AnalyticsLogger2.logRsVideoMute() {
    logEvent(rsVideoMuteEvent)
}

fun AnalyticsLogger2.logRsPhoneOffline() {
    logEvent(rsPhoneOfflineEvent)
}

fun AnalyticsLogger2.logRsPermissionsDialog() {
    logEvent(rsPermissionsDialogEvent)
}

/**
 * rid_based sits among the remote-session functions but has no rs_ prefix and takes no parameters.
 */
fun AnalyticsLogger2.logRidBased() {
    logEvent(ridBasedEvent)
}

fun AnalyticsLogger2.logRsStopped() {
    logEvent(rsStoppedEvent)
}

fun AnalyticsLogger2.logRsCameraOrientation() {
    logEvent(rsCameraOrientationEvent)
}

fun AnalyticsLogger2.logRsSessionFailed() {
    logEvent(rsSessionFailedEvent)
}

fun AnalyticsLogger2.logRsFeedback() {
    logEvent(rsFeedbackEvent)
}

/**
 * The connection type is forwarded unchanged under the type key. Callers decide its format and
 * case.
 */
fun AnalyticsLogger2.logRsConnectionType(type: String) {
    logEvent(rsConnectionTypeEvent, mapOf(typeParam to type))
}
