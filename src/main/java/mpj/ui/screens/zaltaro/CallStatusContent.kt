/*
 * Shows the call status: the service state selects a string resource, which is then resolved and
 * passed with both values of statesPair to DevicesContainer.
 */
package mpj.ui.screens.zaltaro

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mpj.domain.msdk.services.common.ServiceState
import mpj.ui.AppResources

internal class CallStatusContent(
    private val state: ZaltaRoCallScreenState,
) {
    @Composable
    fun showCallStatus(scope: AnimatedVisibilityScope) {
        val status =
            when (state.fittingState) {
                ServiceState.STARTING -> AppResources.Strings.callStatusStarting
                ServiceState.RUNNING -> AppResources.Strings.callStatusRunning
                ServiceState.STOPPING -> AppResources.Strings.callStatusStopping
                ServiceState.STOPPED -> AppResources.Strings.callStatusStopped
            }

        DevicesContainer(stringResource(status), state.statesPair.first, state.statesPair.second)
    }
}
