/*
 * Hosts the My Hearing Aids Compose screen, which reads one immutable model held in Compose state.
 * Every view callback replaces that model with a copy that changes only a few fields, and each
 * replacement redraws the screen. The presenter gets the router first and then the view in
 * onViewCreated, and loses them in reverse order in onDestroyView. Callbacks therefore only arrive
 * while the fragment's view exists. Messages, errors and confirmations all end up as snackbar
 * text.
 */
package app.lanremex

import android.os.Bundle
import android.view.View
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.navigateIfCurrent
import dagger.hilt.android.AndroidEntryPoint
import hearing.HdStatePair
import javax.inject.Inject
import monitoring.RogerLicenseInfo2
import mpj.domain.customization.CustomBackground
import mpj.domain.model.UsageTimeGoal
import mpj.domain.msdk.common.Side
import mpj.domain.msdk.services.monitoring.RogerLicenseStatus
import mpj.ui.model.LanreMexRoute
import mpj.ui.model.PinLockedScreen
import mpj.ui.compose.screen.ScreenWithBottomSheet
import mpj.ui.screens.HearingAidsScreen
import mpj.ui.screens.SheetContent
import mpj.ui.screens.customize.CustomizationSpec
import mpj.ui.screens.lanremex.LanreMexScreenModel
import mpj.ui.screens.lanremex.UsageTimeState
import mpj.util.SnackbarShower

/**
 * My Hearing Aids: the screen draws [model], which the presenter fills through the [LanreMexView]
 * callbacks; the [LanreMexRouter] calls navigate with [LanreMexNavigation].
 */
@AndroidEntryPoint
class LanreMexFragment : LanreMexFragmentBase(), LanreMexView, LanreMexRouter {

    /**
     * Reading this lateinit field before injection has set it throws instead of returning null.
     */
    @Inject
    lateinit var presenter: LanreMexPresenter

    @Inject
    lateinit var snackbarShower: SnackbarShower

    /** Read by Content, so each callback below redraws the screen. */
    var model by mutableStateOf(initialModel())
        /**
         * Only the callbacks in this class replace the model, and always with a copy.
         */
        private set

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content() {
        // The screen and the sheet content share this scope and sheet state, so both drive the
        // same sheet. The scope is cancelled when Content leaves the composition.
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        // The devices' picture opens the product information sheet, whole (it is short).
        ScreenWithBottomSheet(sheetContent = { SheetContent(model, scope, sheetState)(this) }, sheetState = sheetState) {
        // The header and primary card both open the details. The secondary card asks the
        // presenter, which opens usage or shows the health message when no group is set.
        // Forgetting the devices ends in pairing or in a snackbar.
        HearingAidsScreen(
            modifier = Modifier,
            model = model,
            onBackClick = ::navigateBack,
            onHeaderClick = ::openDetails,
            onPrimaryClick = ::openDetails,
            onSecondaryClick = presenter::onUsageTimeClick,
            onTertiaryClick = ::openTimeline,
            onQuaternaryClick = { navigateTo(LanreMexRoute.PROGRAMS) },
            onQuinaryClick = { navigateTo(LanreMexRoute.AUTO_ON) },
            onSenaryClick = { navigateTo(LanreMexRoute.BT_PHONE_CALLS) },
            onSeptenaryClick = presenter::forgetDevices,
            scope = scope,
            sheetState = sheetState,
        )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The router is attached before the view, so it is already set by the time the view is
        // attached.
        presenter.attachRouter(this)
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        // The view and router are detached before super.onDestroyView, while the view still
        // exists, which stops the presenter's collections.
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onDestroyView()
    }

    /**
     * The shimmer starts on, both sides' licences are UNKNOWN, versions are empty and the goal is
     * 10 hours until the presenter sends the real values.
     */
    private fun initialModel() = LanreMexScreenModel(
        hdStates = HdStatePair(left = null, right = null),
        customizationSpec = CustomizationSpec(),
        firstTypeModelName = null,
        secondTypeModelName = null,
        background = CustomBackground.default,
        isAutoOnCardVisible = true,
        isBtPhoneCallsCardVisible = true,
        shouldShowShimmer = true,
        usageTimeUIResult = UsageTimeState.None,
        rogerLicenseInfoLeft = RogerLicenseInfo2(RogerLicenseStatus.UNKNOWN, RogerLicenseStatus.UNKNOWN),
        rogerLicenseInfoRight = RogerLicenseInfo2(RogerLicenseStatus.UNKNOWN, RogerLicenseStatus.UNKNOWN),
        softwareVersionLeft = "",
        softwareVersionRight = "",
        pinCode = "",
        guideKey = null,
        pinLockedScreen = PinLockedScreen.None,
        isHealthFeatureSupported = false,
        isUsageTimeLiveValueSupported = false,
        usageTimeGoal = UsageTimeGoal.HOURS_10,
        isUsageTimeGoalsRedBadgeVisible = false,
        isUsageTimeDetailsRedBadgeVisible = false,
    )

    private fun navigate(directions: NavDirections) = navigateIfCurrent(findNavController(), directions)

    private fun message(text: String) = with(snackbarShower) { showSnackbar(text) }

    // LanreMexView

    override fun setLoading(value: Boolean) {
        // This shares the shimmer flag with setProgressVisible and onHdStateChanged, so whichever
        // of them is called last decides it.
        model = model.copy(shouldShowShimmer = value)
    }

    /**
     * Every feature value shows the same health tracking message; HEALTH is the only value.
     */
    override fun showFeatureNotAvailable(feature: FeatureNotAvailable) =
        message(getString(mpj.ui.R.string.health_tracking_disabled_message))

    /**
     * For example, code "E1" with message "timeout" shows "E1: timeout".
     */
    override fun showError(code: String, message: String) = message("$code: $message")

    override fun showMessage(message: String) = message(message)

    override fun showUsageTimeState(state: UsageTimeState) {
        model = model.copy(usageTimeUIResult = state)
    }

    override fun showSideBatteries(batteryInfoPerSide: Map<Side, RogerLicenseInfo2>) {
        // A side missing from the map keeps its previous licence info. A map holding only LEFT
        // updates the left side alone.
        model = model.copy(
            rogerLicenseInfoLeft = batteryInfoPerSide[Side.LEFT] ?: model.rogerLicenseInfoLeft,
            rogerLicenseInfoRight = batteryInfoPerSide[Side.RIGHT] ?: model.rogerLicenseInfoRight,
        )
    }

    override fun setSyncEnabled(isEnabled: Boolean) {
        // This sets the live-value flag directly, while showFeatures derives it. The presenter
        // passes values that give the same result either way.
        model = model.copy(isUsageTimeLiveValueSupported = isEnabled)
    }

    override fun showUsageTimeGoal(goal: UsageTimeGoal) {
        model = model.copy(usageTimeGoal = goal)
    }

    /**
     * The title and the message appear on two lines of one snackbar.
     */
    override fun showConfirmation(title: String, message: String) = message("$title\n$message")

    override fun setHealthSupported(isFeatureAvailableEnabled: Boolean) {
        model = model.copy(isHealthFeatureSupported = isFeatureAvailableEnabled)
    }

    override fun setProgressVisible(visible: Boolean) {
        model = model.copy(shouldShowShimmer = visible)
    }

    override fun showFeatures(
        healthSupported: Boolean,
        syncEnabled: Boolean,
        usageTimeLiveMetricSupported: Boolean
    ) {
        // The live value needs sync and live support together. Health true, sync true and live
        // false leave the flag false.
        model = model.copy(
            isHealthFeatureSupported = healthSupported,
            isUsageTimeLiveValueSupported = syncEnabled && usageTimeLiveMetricSupported,
        )
    }

    override fun setUsageVisible(available: Boolean) {
        // Passing false resets the state to None. Passing true keeps whatever state is current and
        // does not restore an earlier one.
        model = model.copy(usageTimeUIResult = if (available) model.usageTimeUIResult else UsageTimeState.None)
    }

    override fun onBackgroundChanged(background: CustomBackground) {
        model = model.copy(background = background)
    }

    override fun onHdStateChanged(state: HdStatePair) {
        // The first device state also ends the loading shimmer.
        model = model.copy(hdStates = state, shouldShowShimmer = false)
    }

    /** Each side's model name and software version, for the product information sheet; a side without a device keeps its empty version. */
    override fun onUserData(firstName: String?, lastName: String?, email: String?, phone: String?) {
        model = model.copy(firstTypeModelName = firstName, secondTypeModelName = lastName, softwareVersionLeft = email.orEmpty(), softwareVersionRight = phone.orEmpty())
    }

    override fun onMessage(message: String) = message(message)

    override fun onValue(value: String) = message(value)

    override fun onResult(value: String) {
        // The presenter passes the customised name, or the model's product name, or an empty
        // string.
        model = model.copy(customizationSpec = model.customizationSpec.copy(deviceName = value))
    }

    // LanreMexRouter

    override fun openTimeline() = navigate(LanreMexNavigation.toHealth(HEALTH_GOAL_SETTINGS))

    override fun navigateBack() {
        // This goes up directly, without the current-destination check that navigate applies.
        findNavController().navigateUp()
    }

    override fun closeScreen() = navigate(LanreMexNavigation.homeRoute())

    override fun openHealth() = navigate(LanreMexNavigation.toHealth(HEALTH_MAIN))

    override fun openPairing() = navigate(LanreMexNavigation.toPairing(isOnboardingFlow = false))

    override fun openDetails() = navigate(LanreMexNavigation.detailsRoute())

    /**
     * Usage and health open the same main health route.
     */
    override fun openUsage() = openHealth()

    override fun openHelp() = navigate(LanreMexNavigation.helpRoute())

    /**
     * The mapping covers every LanreMexRoute value, so adding a value means adding a branch here.
     */
    override fun navigateTo(route: LanreMexRoute) = navigate(
        when (route) {
            LanreMexRoute.PROGRAMS -> LanreMexNavigation.programsRoute()
            // AUTO_ON leads to the settings route, the same one openSettings uses.
            LanreMexRoute.AUTO_ON -> LanreMexNavigation.settingsRoute()
            LanreMexRoute.BT_PHONE_CALLS -> LanreMexNavigation.btPhoneCallsRoute()
        }
    )

    /**
     * Onboarding uses pairingRoute, not toPairing as openPairing does.
     */
    override fun openOnboarding() = navigate(LanreMexNavigation.pairingRoute())

    override fun openSettings() = navigate(LanreMexNavigation.settingsRoute())

    private companion object {
        /** Routes of app.ui.screens.health.HealthDetailsFlow. */
        const val HEALTH_MAIN = "HealthDetails.main"
        // openTimeline, reached from the tertiary card, opens this route.
        const val HEALTH_GOAL_SETTINGS = "HealthDetails.goal_settings"
    }
}
