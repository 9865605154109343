/*
 * Rebuilds a LanreMexScreenModel from the 21-slot tuple that LanreMexScreenModelToTuple writes,
 * reading slots first through twentyFirst back into named constructor fields. The
 * LanreMexScreenModelTuple alias fixes each slot's type, and the constructor call relies on the
 * slot order matching the writer's order exactly. Several neighbouring slots share a type, such as
 * the three Booleans in sixth to eighth and the two RogerLicenseInfo2 slots, so moving a slot in
 * only one place still compiles but puts a value into the wrong field.
 */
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
        RogerLicenseInfo2,
        RogerLicenseInfo2,
        String,
        String,
        String,
        GuideKey?,
        PinLockedScreen,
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
    // Named arguments make each slot's target explicit: tenth and eleventh fill the left and right
    // RogerLicenseInfo2 fields, and twelfth and thirteenth fill the left and right software
    // versions, in the same order LanreMexScreenModelToTuple writes them.
    override operator fun invoke(self: LanreMexScreenModelTuple) = LanreMexScreenModel(
        hdStates = self.first,
        customizationSpec = self.second,
        firstTypeModelName = self.third,
        secondTypeModelName = self.fourth,
        background = self.fifth,
        isAutoOnCardVisible = self.sixth,
        isBtPhoneCallsCardVisible = self.seventh,
        shouldShowShimmer = self.eighth,
        usageTimeUIResult = self.ninth,
        rogerLicenseInfoLeft = self.tenth,
        rogerLicenseInfoRight = self.eleventh,
        softwareVersionLeft = self.twelfth,
        softwareVersionRight = self.thirteenth,
        pinCode = self.fourteenth,
        guideKey = self.fifteenth,
        pinLockedScreen = self.sixteenth,
        isHealthFeatureSupported = self.seventeenth,
        isUsageTimeLiveValueSupported = self.eighteenth,
        usageTimeGoal = self.nineteenth,
        isUsageTimeGoalsRedBadgeVisible = self.twentieth,
        isUsageTimeDetailsRedBadgeVisible = self.twentyFirst
    )
}
