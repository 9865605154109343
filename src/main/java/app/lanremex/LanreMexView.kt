package app.lanremex

import monitoring.RogerLicenseInfo2
import app.BackgroundListener
import app.EmptyMarker
import app.EventListener
import app.ProfileCallbacks
import app.StringCallback
import app.ValueCallback
import mpj.domain.model.UsageTimeGoal
import mpj.domain.msdk.common.Side
import mpj.ui.screens.lanremex.UsageTimeState

/**
 * The view extends the callback interfaces, so one object receives every callback this screen
 * issues.
 */
interface LanreMexView : EmptyMarker, BackgroundListener, ProfileCallbacks, EventListener, ValueCallback,
    StringCallback {

    /** Show or hide progress. */
    fun setLoading(value: Boolean)

    fun showFeatureNotAvailable(feature: FeatureNotAvailable)

    /** Shows an error. */
    fun showError(code: String, message: String)

    /** Presents a message to the user. */
    fun showMessage(message: String)

    /** Updates the usage time display. */
    fun showUsageTimeState(state: UsageTimeState)

    /**
     * Battery info is keyed by side, so each hearing aid is shown separately.
     */
    fun showSideBatteries(batteryInfoPerSide: Map<Side, RogerLicenseInfo2>)

    /** Sets synchronization enabled */
    fun setSyncEnabled(isEnabled: Boolean)

    /** Displays the usage time goal. */
    fun showUsageTimeGoal(goal: UsageTimeGoal)

    fun showConfirmation(title: String, message: String)

    /**
     * Sets whether health is supported.
     */
    fun setHealthSupported(isFeatureAvailableEnabled: Boolean)

    /**
     * Shows or hides the progress indicator.
     */
    fun setProgressVisible(visible: Boolean)

    /**
     * Takes the same three flags that FeatureAvailability holds, passed as separate values.
     */
    fun showFeatures(
        healthSupported: Boolean,
        syncEnabled: Boolean,
        usageTimeLiveMetricSupported: Boolean
    )

    fun setUsageVisible(available: Boolean)
}
