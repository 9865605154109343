package app

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import app.domain.OnboardingPassedStep
import com.galvemex.communicationtypes.generated.ChargingPeriods
import com.galvemex.communicationtypes.generated.ChargingPeriodsDeviceObject
import com.galvemex.communicationtypes.generated.FittingId
import com.galvemex.communicationtypes.generated.FittingIdDeviceObject
import com.galvemex.communicationtypes.generated.UsagePeriods
import com.galvemex.communicationtypes.generated.UsagePeriodsDeviceObject
import com.galvemex.communicationtypes.semantictypes.TimeStampGuid
import com.galvemex.devicestandin.StandInHearingDevices
import device.events.DeviceEvent
import devices.HearingDevice
import devices.HiPair
import event.ValueEvent
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mpj.domain.msdk.common.Side.LEFT
import mpj.domain.msdk.common.Side.RIGHT
import mpj.sdk.api.common.awaitStopResult
import mpj.sdk.api.common.startAsFlow
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSystemClock

/** What the job tests share: MainActivity started from the launcher, its Compose screens read and clicked as a user does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class Journey {

    protected val app get() = ApplicationProvider.getApplicationContext<PediatricApp>()
    protected lateinit var activity: MainActivity
    private var started: ActivityController<MainActivity>? = null
    private val services = mutableListOf<ServiceController<*>>()

    /** A screen left animating would keep Compose's process-wide frame clock busy in the next test. */
    @After
    fun close() { started?.pause()?.stop()?.destroy(); services.forEach { it.destroy() } }

    /** Robolectric only records the services the app starts (home starts PediatricService, which connects the devices): run them. */
    protected fun runStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            @Suppress("UNCHECKED_CAST") val type = Class.forName(intent.component!!.className) as Class<android.app.Service>
            services += Robolectric.buildService(type, intent).create().startCommand(0, services.size + 1)
        }
        idle()
    }

    /** Bluetooth on and its permissions granted, as a user who said yes. */
    protected fun allowBluetooth() {
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Starts MainActivity from the launcher intent. */
    protected fun start(): ActivityController<MainActivity> {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup().also { started = it; activity = it.get(); idle(2) }
    }

    /** The app's task closed and opened again from the launcher (its started services keep running). */
    protected fun relaunch() { started?.pause()?.stop()?.destroy(); start() }

    /** A child whose onboarding is done and whose stand-in devices (as [beforePairing] leaves them) are paired opens the app: it lands on home. */
    protected fun onboardedAndPaired(beforePairing: () -> Unit = {}) = runBlocking<Unit> {
        StandInHearingDevices.reset()
        beforePairing()
        allowBluetooth()
        // The first start of a fresh install: the splash marks every badge (what's new too) as seen.
        start().pause().stop().destroy(); started = null
        // Pairing through the app's own SDK facade, as the pairing screens do.
        val sdk = app.sdk
        val found = CopyOnWriteArrayList<HearingDevice>()
        sdk.discoveryGateway.start { e -> ((e as? ValueEvent<*>)?.value as? DeviceEvent.DeviceDiscovered)?.let { found += it.device } }
        withTimeout(10_000) { while (found.size < 2) delay(20) }
        sdk.setHiGroup(HiPair(found.first { it.side == LEFT }, found.first { it.side == RIGHT }))
        withTimeout(10_000) { sdk.discoveryGateway.awaitStopResult() }
        withTimeout(10_000) { sdk.pairingService.startAsFlow().mapNotNull { (it as? ValueEvent<*>)?.value as? HearingDevice }.take(2).toList() }
        sdk.pairingService.awaitStopResult()
        // The onboarding state the splash screen reads, as the onboarding screens store it.
        with(app.prefs) {
            parentalConsentVersion = "1.3.0"
            privacyNoticeAgreedVersion = "1.3.0"
            lastOnboardingVisitedScreen = OnboardingPassedStep.PROFILE
            isFirstLaunch = false // home was seen once, with its phone-sounds hint
            safetyInfoChecked = true // and the safety information on the way to it, acknowledged
        }
        start()
        assertEquals(name(R.id.homeFragment), name(destination()))
        runStartedServices()
        waitFor("devices connected") { StandInHearingDevices.all.all { it.connected } }
    }

    /** Both devices were switched on [hours] ago and have logged no charging or usage periods yet. */
    protected fun switchedOnHoursAgo(hours: Int) {
        for (d in StandInHearingDevices.all) {
            d.bootedAtMillis = System.currentTimeMillis() - hours * 3600_000L
            for (o in listOf(FittingIdDeviceObject(FittingId(TimeStampGuid(1_700_000_000L, 1))), ChargingPeriodsDeviceObject(ChargingPeriods(0, 1, 10)), UsagePeriodsDeviceObject(UsagePeriods(0, 1, 10))))
                d.objects[o.id.value] = o.serialize().toByteArray()
        }
    }

    /**
     * Runs the main looper for [seconds] of clock time in frame-sized steps, so that a screen that animates
     * for ever (the loading shimmer) still lets it return. The devices' stand-in core answers on its own
     * threads, so real time passes too.
     */
    protected fun idle(seconds: Long = 1) {
        Thread.sleep(100)
        val looper = shadowOf(Looper.getMainLooper())
        repeat((seconds * 1000 / 16).toInt()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            var tasks = 0
            while (!looper.isIdle && tasks++ < 200) looper.runOneTask()
        }
    }

    protected fun name(id: Int?) = id?.let(app.resources::getResourceEntryName)

    protected fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** The root views of the activity's windows (dialogs and sheets have their own; earlier tests' windows stay listed). */
    private fun roots(): List<View> {
        fun owner(c: Context): Context = if (c is ContextWrapper && c !is Activity) owner(c.baseContext) else c
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).filter { it === activity.window.decorView || owner(it.context) === activity }
    }

    protected fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun views(v: View) {
            when {
                // Drawing runs the layout pass Robolectric's paused looper leaves pending after a navigation.
                v is RootForTest -> { v.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
                v is ViewGroup -> for (i in 0 until v.childCount) views(v.getChildAt(i))
            }
        }
        roots().forEach(::views)
        return out
    }

    /** The colours drawn in [text]'s bounds, in [slices] columns side by side, each by pixel count: its backdrop first, then its ink. */
    protected fun colours(text: String, slices: Int = 1): List<List<Int>> {
        waitFor(text) { find(text) != null }
        val b = find(text)!!.boundsInWindow
        val root = activity.window.decorView
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val (w, h) = (b.width / slices).toInt() to b.height.toInt()
        return (0 until slices).map { s ->
            IntArray(w * h).also { screen.getPixels(it, 0, w, b.left.toInt() + s * w, b.top.toInt(), w, h) }.groupBy { it }.entries.sortedByDescending { it.value.size }.map { it.key }
        }
    }

    /** The user switches Bluetooth off, having switched it on for the app (as the pairing screens do). */
    protected fun bluetoothOff() {
        app.prefs.isBluetoothEnabled = true
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(false)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)); idle()
    }

    /** The phone has a browser that opens [view] (an ACTION_VIEW intent). */
    protected fun browser(view: Intent) = shadowOf(app.packageManager).addResolveInfoForIntent(view,
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })

    protected fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    protected fun texts() = nodes().flatMap(::texts)

    protected fun find(text: String) = nodes().firstOrNull { n -> texts(n).any { it == text } }

    protected fun waitFor(what: String = "", condition: () -> Boolean) {
        repeat(15) { if (condition()) return; idle() }
        fail("$what not shown at ${name(destination())}: ${texts()}")
    }

    /** Waits for a toggle that is not disabled (a setting's control answers once the devices' value is read). */
    protected fun waitForEnabledToggle(what: String) = waitFor(what) {
        nodes().any { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null }
    }

    /** Waits until [id]'s text shows. */
    protected fun see(id: Int) = app.getString(id).let { s -> waitFor(s) { s in texts() } }

    /** The system back, as the user presses it. */
    protected fun back() { activity.onBackPressedDispatcher.onBackPressed(); idle() }

    protected fun click(id: Int) = click(app.getString(id))

    /** Waits for a node that shows [text] and clicks it (or the innermost clickable node it sits in). */
    protected fun click(text: String) {
        fun all(n: SemanticsNode): List<String> = texts(n) + n.children.flatMap(::all)
        repeat(15) {
            val node = nodes().lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text in all(it) }
            if (node != null && node.config.getOrNull(SemanticsProperties.Disabled) == null) {
                node.config[SemanticsActions.OnClick].action!!(); idle(); return
            }
            val shown = find(text)
            if (shown != null) { tap(shown); return } // a user's touch on the text
            idle()
        }
        fail("no '$text' to click at ${name(destination())}: ${texts()}")
    }

    /** The app sent to the background ([back] = false) and brought back. */
    protected fun background(back: Boolean = false) {
        if (back) started!!.restart().start().resume() else started!!.pause().stop()
        idle()
    }

    /** A finger put down at [from] and moved to [to] in a few steps (drags and sliders). */
    protected fun drag(from: Offset, to: Offset) {
        val t = SystemClock.uptimeMillis()
        fun send(a: Int, p: Offset, dt: Long) = activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, a, p.x, p.y, 0))
        send(MotionEvent.ACTION_DOWN, from, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, from + (to - from) * (i / 10f), i * 16L)
        send(MotionEvent.ACTION_UP, to, 176)
        idle()
    }

    private fun tap(node: SemanticsNode) {
        val c = node.boundsInWindow.center
        val t = SystemClock.uptimeMillis()
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, a, c.x, c.y, 0))
        idle()
    }

    /** Types [text] into the screen's last text field, then presses the keyboard's action (Done, Next...) if [done]. */
    protected fun type(text: String, done: Boolean = false) {
        idle()
        val field = nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)); idle()
        if (done) { field.config[SemanticsActions.OnImeAction].action!!(); idle() }
    }

    /** Clicks the untitled clickable (an icon) on the row of the text [text], the nearest on its right ([right]) or left. */
    protected fun clickBeside(text: String, right: Boolean = true) {
        waitFor(text) { find(text) != null }
        val t = find(text)!!.boundsInWindow
        val icon = nodes().filter { n -> val b = n.boundsInWindow
            n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).isEmpty() && b.center.y in t.top..t.bottom && if (right) b.left >= t.right else b.right <= t.left
        }.minBy { kotlin.math.abs(it.boundsInWindow.center.x - t.center.x) }
        icon.config[SemanticsActions.OnClick].action!!(); idle()
    }

    /** The activity's views (layout screens, sheets and dialogs), for screens not written in Compose. */
    protected fun views(): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) { out += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        roots().forEach(::walk)
        return out
    }

    /** Waits for a shown View whose text is [text] and clicks it. */
    protected fun clickView(text: String) {
        waitFor(text) { views().any { it is TextView && it.isShown && it.text.toString() == text } }
        views().last { it is TextView && it.isShown && it.text.toString() == text }.performClick(); idle()
    }

    /** Types [text] into the shown layout text field (an EditText). */
    protected fun typeView(text: String) {
        waitFor("a text field") { views().any { it is EditText && it.isShown } }
        views().last { it is EditText && it.isShown }.let { (it as EditText).setText(text) }; idle()
    }

    /** Ticks the screen's one checkbox. */
    protected fun toggle() {
        idle()
        nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        idle()
    }
}
