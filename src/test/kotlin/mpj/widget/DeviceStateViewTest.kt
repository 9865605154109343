/*
 * Inflates DeviceStateView with a deviceSide attribute and drives it through updateState. It
 * checks that the progress spinner shows only while connecting and that the battery view hides
 * while connecting. It also checks which side's connectivity text is shown. With "1" the left text
 * is shown and the right stays gone; with "0" it is the other way round. After a disconnect, the
 * left text shows the disconnected string.
 */
package mpj.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import connection.ConnectionState
import mpj.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceStateViewTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Builds a view with only deviceSide set, so the side comes from the attribute alone.
     */
    private fun view(side: String) = DeviceStateView(
        context,
        Robolectric.buildAttributeSet().addAttribute(R.attr.deviceSide, side).build(),
    )

    @Test
    fun theSpinnerShowsOnlyWhileConnectingAndTheTextsFollowTheSideAttribute() {
        val left = view("1")
        // Every call here passes -1 as the second argument, so only the connection state varies.
        left.updateState(ConnectionState.CONNECTING, -1)
        // The !! makes the test fail at once if the layout lacks this child.
        val state = left.findViewById<ConnectivityStateView>(R.id.connectivityState)!!
        assertEquals(View.VISIBLE, state.progress.visibility)
        // The battery view is hidden while connecting.
        assertEquals(View.GONE, left.findViewById<View>(R.id.batteryView)!!.visibility)
        assertEquals(View.VISIBLE, left.findViewById<View>(R.id.leftConnectivityText)!!.visibility)
        // the right side's texts are left alone
        assertEquals(View.GONE, left.findViewById<View>(R.id.rightConnectivityText)!!.visibility)

        // The same view goes from CONNECTING to DISCONNECTED, so this checks that the spinner is
        // hidden again.
        left.updateState(ConnectionState.DISCONNECTED, -1)
        assertEquals(View.GONE, state.progress.visibility)
        // The image takes the spinner's place once disconnected.
        assertEquals(View.VISIBLE, state.connectivityImage.visibility)
        assertEquals(
            context.getString(R.string.disconnected),
            left.findViewById<TextView>(R.id.leftConnectivityText)!!.text.toString(),
        )

        // an absent or other value draws the right side
        val right = view("0")
        // The connection state differs from the left case; only the side attribute decides which
        // text shows.
        right.updateState(ConnectionState.CONNECTED, -1)
        assertEquals(View.VISIBLE, right.findViewById<View>(R.id.rightConnectivityText)!!.visibility)
        assertEquals(View.GONE, right.findViewById<View>(R.id.leftConnectivityText)!!.visibility)
    }
}
