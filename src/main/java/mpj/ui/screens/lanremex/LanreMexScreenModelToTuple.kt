package mpj.ui.screens.lanremex

import arrow.core.Tuple21
import app.guide.GuideKey
import hearing.HdStatePair
import monitoring.RogerLicenseInfo2
import mpj.domain.customization.CustomBackground
import mpj.domain.model.UsageTimeGoal
import mpj.ui.model.PinLockedScreen
import mpj.ui.screens.customize.CustomizationSpec

/**
 * Flattens the model into a positional 21-tuple. The element order here must match the type
 * parameters below, the LanreMexScreenModelTuple alias, and the a..u reading in
 * TupleToScreenModel. Several slots share a type, so a swap still compiles.
 */
object LanreMexScreenModelToTuple :
    (LanreMexScreenModel) -> Tuple21<
            HdStatePair,
            CustomizationSpec,
            String?,
            String?,
            CustomBackground,
            Boolean,
            Boolean,
            Boolean,
            UsageTimeState,
            RogerLicenseInfo2,
            RogerLicenseInfo2,
            String,
            String,
            String?,
            GuideKey?,
            PinLockedScreen?,
            Boolean,
            Boolean,
            UsageTimeGoal,
            Boolean,
            Boolean
            > {
    // Adding a field means extending all three orderings together.
    override operator fun invoke(self: LanreMexScreenModel) = Tuple21(
        self.hdStates,
        self.customizationSpec,
        self.firstTypeModelName,
        self.secondTypeModelName,
        self.background,
        self.isAutoOnCardVisible,
        self.isBtPhoneCallsCardVisible,
        self.shouldShowShimmer,
        self.usageTimeUIResult,
        self.rogerLicenseInfoLeft,
        self.rogerLicenseInfoRight,
        self.softwareVersionLeft,
        self.softwareVersionRight,
        self.pinCode,
        self.guideKey,
        self.pinLockedScreen,
        self.isHealthFeatureSupported,
        self.isUsageTimeLiveValueSupported,
        self.usageTimeGoal,
        self.isUsageTimeGoalsRedBadgeVisible,
        self.isUsageTimeDetailsRedBadgeVisible
    )
}
