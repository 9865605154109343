/*
 * Models the per-side device time panel as one of three states: times ready to show, loading with
 * which sides are available, or retry with optional times.
 */
package app.ui.screens.health

sealed interface DeviceTimeState {
    data class Data(
        val leftDeviceTime: FadeableTimeUiModel? = null,
        val rightDeviceTime: FadeableTimeUiModel? = null,
    ) : DeviceTimeState
    data class Loading(
        val isLeftDeviceAvailable: Boolean,
        val isRightDeviceAvailable: Boolean,
    )
        : DeviceTimeState
    data class Retry(
        val leftDeviceTime: FadeableTimeUiModel? = null,
        val rightDeviceTime: FadeableTimeUiModel? = null,
    ) : DeviceTimeState
}
