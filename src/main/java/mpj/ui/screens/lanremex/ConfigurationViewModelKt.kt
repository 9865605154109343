/*
 * Builds configuration view models for two on/off settings by handing ConfigurationApi's enable,
 * disable and observe functions plus an analytics callback to ConfigurationViewModel. It also maps
 * a pairable item and its two connection states to a PairConnectionStatus.
 */
package mpj.ui.screens.lanremex

import sdk.HealthSdk
import configuration.ConfigurationApi
import devices.HiPair as DevicePair
import devices.HearingDevice
import devices.PairableItem
import hearing.ConnectionState2
import hearing.allConnected
import hearing.isConnected
import hearing.noneConnected
import analytics.AnalyticsLogger2 as AnalyticsLogger
import analytics.logAutoOnChanged
import analytics.logBtCodecChanged
import mpj.sdk.api.common.isBinauralOrBimodal
import mpj.domain.connectivity.PairConnectionStatus

fun createAutoOnViewModel(
    sdk: HealthSdk,
    analytics: AnalyticsLogger
) = ConfigurationViewModel(
    sdk = sdk,
    enable = ConfigurationApi::enableAutoOn,
    disable = ConfigurationApi::disableAutoOn,
    observeStates = ConfigurationApi::observeAutoOnStates,
    logChange = { enabled -> analytics.logAutoOnChanged(enabled) }
)

/**
 * Same wiring as the auto-on factory, but changes are logged as codec changes.
 */
fun createHfpWideBandViewModel(
    sdk: HealthSdk,
    analytics: AnalyticsLogger
) = ConfigurationViewModel(
    sdk = sdk,
    enable = ConfigurationApi::enableHfpWideBand,
    disable = ConfigurationApi::disableHfpWideBand,
    observeStates = ConfigurationApi::observeHfpWideBandStates,
    logChange = { enabled -> analytics.logBtCodecChanged(enabled) }
)

/**
 * A single HearingDevice is judged by the state of its own side only, while a DevicePair is judged
 * by both states together.
 */
fun PairableItem.resolvePairConnectionStatus(
    states: Pair<ConnectionState2, ConnectionState2>
) = when (this) {
    is HearingDevice -> {
        val deviceIsConnected = states.isConnected(side = side)
        // A device counts as monaural whenever it is neither binaural nor bimodal.
        val isMonaural = isBinauralOrBimodal().not()

        when {
            // A connected binaural device gives BINAURAL_ONE_CONNECTED because only its own side
            // is described.
            deviceIsConnected -> when {
                isMonaural -> PairConnectionStatus.MONAURAL_CONNECTED
                else -> PairConnectionStatus.BINAURAL_ONE_CONNECTED
            }

            else -> when {
                isMonaural -> PairConnectionStatus.MONAURAL_DISCONNECTED
                else -> PairConnectionStatus.BINAURAL_ONE_DISCONNECTED
            }
        }
    }

    is DevicePair -> when {
        // allConnected is tested first; any mix, such as one side connected and the other not,
        // reaches BINAURAL_HALF.
        states.allConnected() -> PairConnectionStatus.BINAURAL_BOTH_CONNECTED
        states.noneConnected() -> PairConnectionStatus.BINAURAL_BOTH_DISCONNECTED
        else -> PairConnectionStatus.BINAURAL_HALF
    }
}
