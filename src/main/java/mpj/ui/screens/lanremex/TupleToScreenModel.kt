package mpj.ui.screens.lanremex

import arrow.core.Tuple21
import app.guide.GuideKey
import hearing.HdStatePair
import license.RogerLicenseInfo2
import mpj.domain.customization.CustomBackground
import mpj.domain.model.UsageTimeGoal
import mpj.ui.model.PinLockedScreen
import mpj.ui.screens.customize.CustomizationSpec

/**
 * Same type list as the return type of LanreMexScreenModelToTuple; the two are written out
 * separately and must be kept identical.
 */
typealias LanreMexScreenModelTuple = Tuple21<HdStatePair,
        CustomizationSpec,
        String?,
        String?,
        CustomBackground,
        Boolean,
        Boolean,
        Boolean,
        UsageTimeState,
        RogerLicenseInfo2?,
        RogerLicenseInfo2?,
        String,
        String,
        String?,
        GuideKey?,
        PinLockedScreen?,
        Boolean,
        Boolean,
        UsageTimeGoal,
        Boolean,
        Boolean>

/**
 * Inverse of LanreMexScreenModelToTuple: slot a maps to hdStates, and u to
 * isUsageTimeDetailsRedBadgeVisible.
 */
object TupleToScreenModel :
    (LanreMexScreenModelTuple) -> LanreMexScreenModel {
    // Reads by position only. The Booleans at f–h, q–r and t–u would still type-check if
    // reordered.
    override operator fun invoke(self: LanreMexScreenModelTuple) = LanreMexScreenModel(
        hdStates = self.a,
        customizationSpec = self.b,
        firstTypeModelName = self.c,
        secondTypeModelName = self.d,
        background = self.e,
        isAutoOnCardVisible = self.f,
        isBtPhoneCallsCardVisible = self.g,
        shouldShowShimmer = self.h,
        usageTimeUIResult = self.i,
        rogerLicenseInfoLeft = self.j,
        rogerLicenseInfoRight = self.k,
        softwareVersionLeft = self.l,
        softwareVersionRight = self.m,
        pinCode = self.n,
        guideKey = self.o,
        pinLockedScreen = self.p,
        isHealthFeatureSupported = self.q,
        isUsageTimeLiveValueSupported = self.r,
        usageTimeGoal = self.s,
        isUsageTimeGoalsRedBadgeVisible = self.t,
        isUsageTimeDetailsRedBadgeVisible = self.u
    )
}
