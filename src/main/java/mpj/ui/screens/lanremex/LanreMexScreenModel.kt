/*
 * Carries, as one immutable value, what the screen reads: paired device states, customization and
 * background, left and right license and software details, usage-time state, goal and badge flags,
 * PIN lock state and an optional guide key. As a data class it compares by every field and changes
 * through copy, so altering any one field gives an unequal instance.
 */
package mpj.ui.screens.lanremex

import app.guide.GuideKey
import hearing.HdStatePair
import mpj.domain.customization.CustomBackground
import mpj.domain.model.UsageTimeGoal
import mpj.ui.model.PinLockedScreen
import mpj.ui.screens.customize.CustomizationSpec
import monitoring.RogerLicenseInfo2

/**
 * Both model names and guideKey are nullable, and each left and right value is its own field.
 */
data class LanreMexScreenModel(
    val hdStates: HdStatePair,
    val customizationSpec: CustomizationSpec,
    val firstTypeModelName: String?,
    val secondTypeModelName: String?,
    val background: CustomBackground,
    val isAutoOnCardVisible: Boolean,
    val isBtPhoneCallsCardVisible: Boolean,
    val shouldShowShimmer: Boolean,
    val usageTimeUIResult: UsageTimeState,
    val rogerLicenseInfoLeft: RogerLicenseInfo2,
    val rogerLicenseInfoRight: RogerLicenseInfo2,
    val softwareVersionLeft: String,
    val softwareVersionRight: String,
    val pinCode: String,
    val guideKey: GuideKey?,
    val pinLockedScreen: PinLockedScreen,
    val isHealthFeatureSupported: Boolean,
    val isUsageTimeLiveValueSupported: Boolean,
    val usageTimeGoal: UsageTimeGoal,
    val isUsageTimeGoalsRedBadgeVisible: Boolean,
    val isUsageTimeDetailsRedBadgeVisible: Boolean,
) {
    /**
     * The empty companion object lets extension functions and properties be declared on
     * LanreMexScreenModel.Companion.
     */
    companion object
}
