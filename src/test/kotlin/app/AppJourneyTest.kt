package app

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.galvemex.devicestandin.StandInHearingDevices
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user's first run through MainActivity: the onboarding screens, then pairing the stand-in devices. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class AppJourneyTest {

    private val app get() = ApplicationProvider.getApplicationContext<PediatricApp>()
    private lateinit var activity: MainActivity

    @Test
    fun onboardingLeadsToPairing() {
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idle()

        click(R.string.discover_button)
        click(R.string.theme_leo_name)
        click(R.string.onboarding_theme_selection_customize)
        while (find(app.getString(R.string.lets_start)) == null) click(R.string.next)
        click(R.string.lets_start)
        toggle(); click(R.string.privacy_notice_accept)
        click(R.string.parental_consent_agree)
        click(R.string.ok)
        click(R.string.fda_dialog_confirm_button)
        toggle(); click(R.string.fda_agreement_proceed)

        // Bluetooth is on, so the pairing section opens on its connect screen.
        assertEquals(R.id.pairingConnect, destination())
        click(R.string.pairing_connect_rechargeable)
        click(R.string.pairing_connect_continue)
        assertEquals(R.id.pairingDiscovery, destination())
        // Discovery lists the stand-in pair; pairing it pairs both devices and completes.
        click(R.string.pair)
        repeat(10) { if (destination() != R.id.pairingComplete) idle(2) }
        assertEquals(R.id.pairingComplete, destination())
        assertEquals(true, StandInHearingDevices.left.paired && StandInHearingDevices.right.paired)
    }

    // The devices' stand-in core answers on its own threads, so real time passes too.
    private fun idle(seconds: Long = 1) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds)) }

    private fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** Every Compose semantics node of every window (dialogs have their own). */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun dump(v: View): String = v.javaClass.simpleName + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString(",", "[", "]") { dump(g.getChildAt(it)) } } ?: "")

    private fun nodes(): List<SemanticsNode> {
        val roots = roots()
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun views(v: View) {
            when {
                // Drawing runs the layout pass Robolectric's paused looper leaves pending after a navigation.
                v is RootForTest -> { v.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
                v is ViewGroup -> for (i in 0 until v.childCount) views(v.getChildAt(i))
            }
        }
        roots.forEach(::views)
        return out
    }

    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun find(text: String) = nodes().firstOrNull { n -> texts(n).any { it == text } }

    /** Waits for a node that shows [id]'s text and clicks it (or the clickable node it sits in). */
    private fun click(id: Int) {
        val text = app.getString(id)
        fun all(n: SemanticsNode): List<String> = texts(n) + n.children.flatMap(::all)
        repeat(15) {
            // The innermost clickable node that holds the text.
            val node = nodes().lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text in all(it) }
            if (node != null && node.config.getOrNull(SemanticsProperties.Disabled) == null) {
                node.config[SemanticsActions.OnClick].action!!(); idle(); return
            }
            val shown = find(text)
            if (shown != null) { tap(shown); return } // a user's touch on the text
            idle()
        }
        fail("no '$text' to click at ${destination()?.let(app.resources::getResourceEntryName)}: ${nodes().flatMap(::texts)} ${roots().map(::dump)}")
    }

    private fun tap(node: SemanticsNode) {
        val c = node.boundsInWindow.center
        val t = android.os.SystemClock.uptimeMillis()
        for (a in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, a, c.x, c.y, 0))
        idle()
    }

    /** Ticks the screen's one checkbox. */
    private fun toggle() {
        idle()
        nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!()
        idle()
    }
}
