package mpj.ui.screens.lanremex

import app.ui.screens.health.FadeableTimeUiModel

/**
 * Sealed, so an exhaustive when must handle the duration states, the health-value states and None;
 * adding a subtype breaks each such when.
 */
sealed interface UsageTimeState {

    sealed interface UsageDurationState : UsageTimeState {
        data class Data(
            val hours: Long,
            val minutes: Long,
        ) : UsageDurationState

        /**
         * The UI is in a loading state.
         */
        data object Loading : UsageDurationState
    }

    /**
     * Left and right values are kept apart: either side may be null in Data.
     */
    sealed interface HealthValuesState : UsageTimeState {

        /**
         * Tracking health values is disabled.
         */
        data object HealthValuesTrackingDisabled : HealthValuesState

        /**
         * The UI is in a loaded state.
         */
        data class Data(
            val usageTimeLeft: FadeableTimeUiModel?,
            val usageTimeRight: FadeableTimeUiModel?,
        ) : HealthValuesState

        /**
         * The device is loading.
         */
        data class Loading(
            val isLeftDeviceAvailable: Boolean,
            val isRightDeviceAvailable: Boolean,
        ) : HealthValuesState
    }

    /**
     * No state to show.
     */
    data object None : UsageTimeState
}
