/*
 * Feeds four ConnectionState2 values to a preview, connecting, connected, disconnected and none,
 * so each state renders on its own.
 */
package mpj.ui.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import hearing.ConnectionState2

class ItemPreviewProvider : PreviewParameterProvider<ConnectionState2> {
    /**
     * Built once per provider instance; the listed order sets the order of the previews.
     */
    val previews = sequenceOf(
        ConnectionState2.ConnectingState,
        ConnectionState2.ConnectedState,
        ConnectionState2.DisconnectedState,
        ConnectionState2.NoneState,
    )

    override val values: Sequence<ConnectionState2>
        get() = previews
}
