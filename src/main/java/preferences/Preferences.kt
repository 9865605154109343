package preferences

import app.domain.OnboardingPassedStep
import mpj.domain.model.UsageTimeGoal
import mpj.domain.customization.CustomBackground
import mpj.domain.customization.DeviceImagesData
import mpj.domain.customization.HdCustomizationData

/**
 * The app's stored settings. mpj.data.preferences.PreferencesRepository keeps them in the
 * encrypted preference store.
 */
interface Preferences {
    var isFirstLaunch: Boolean
    var customBackground: CustomBackground
    var username: String?
    var profileImage: String?
    var isParentalControlFirstLaunch: Boolean
    var pinCode: String?
    var pinCodeQuestion: String?
    var pinCodeAnswer: String?
    var isBluetoothEnabled: Boolean
    var lastOnboardingVisitedScreen: OnboardingPassedStep?
    var privacyNoticeAgreedVersion: String?
    var fdaAgreementAgreedVersion: String?
    var userAgreedToReadFda: Boolean
    var helpUsImproveAgreed: Boolean
    var safetyInfoChecked: Boolean
    var safetyInfoShownCount: Int
    var themeIndex: Int
    var firstRunTimeStamp: Long
    var ridTransferred: Boolean
    var healthFeatureEnabled: Boolean
    var showHealthTrackingDisabledPopup: Boolean
    var soundEnvironmentBlockExpanded: Boolean
    var usageTimeGoal: UsageTimeGoal
    var deviceImagesData: DeviceImagesData
    var hdCustomizationData: HdCustomizationData
    var lastVersion: String?
    var parentalConsentVersion: String?
}

/** The privacy notice counts as accepted once a version of it was agreed to. */
fun isPrivacyAccepted(prefs: Preferences): Boolean = prefs.privacyNoticeAgreedVersion != null

/** The legal part of onboarding: the parental consent and the privacy notice. */
fun isLegalAccepted(prefs: Preferences): Boolean =
    prefs.parentalConsentVersion != null && isPrivacyAccepted(prefs)

/** A theme counts as chosen once one was stored (nothing stored reads -1). */
fun Preferences.isThemeSelected(): Boolean = themeIndex != -1

/** Onboarding ends with the profile step. */
fun isOnboardingComplete(prefs: Preferences): Boolean =
    prefs.lastOnboardingVisitedScreen == OnboardingPassedStep.PROFILE
