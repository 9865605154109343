/*
 * Holds the composable lambdas for the remote-support call screen as properties of one object, so
 * each instance is reused across compositions. They cover an overlay image, a devices container
 * with fixed sample values, and an interactive sample of the call content that keeps its own
 * state.
 */
package mpj.ui.screens.zaltaro

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import hearing.ConnectionState2 as ConnectionState
import hearing.Level
import mpj.ui.R
import mpj.ui.compose.rememberMutableStateOf

/**
 * In lambda3, each toggle swaps the remembered state for a copy with one flag flipped; for
 * example, the video callback turns isClientVideoMuted from true to false, and the new value
 * triggers recomposition.
 */
internal object ComposableSingletonsZaltaRoCallScreenKt {
  /**
   * The AnimatedVisibilityScope receiver means this can only run inside an AnimatedVisibility
   * content block, and the null content description marks the image as decorative.
   */
  val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(painterResource(R.drawable.remote_support_call_overlay), null)
  }

  /**
   * The inputs are fixed: a "Connecting..." label, a level of 50, and the connecting state.
   */
  val lambda2: @Composable () -> Unit = {
    DevicesContainer("Connecting...", Level.WithLevel(50), ConnectionState.ConnectingState)
  }

  // Sample call screen whose toggles flip the local state
  val lambda3: @Composable () -> Unit = {
    var state by rememberMutableStateOf(
        ZaltaRoCallScreenState(
            isClientVideoMuted = true,
            isClientAudioMuted = true,
            isControlEnabled = true,
            isDeviceSectionCollapsed = false,
            statesPair = Pair(ConnectionState.ConnectedState, ConnectionState.ConnectingState)
        )
    )
    ZaltaRoCallScreenContent(
        state,
        { state = state.copy(isClientVideoMuted = !state.isClientVideoMuted) },
        {},
        { state = state.copy(isClientAudioMuted = !state.isClientAudioMuted) },
        { state = state.copy(isDeviceSectionCollapsed = !state.isDeviceSectionCollapsed) },
        {}
    )
  }
}
