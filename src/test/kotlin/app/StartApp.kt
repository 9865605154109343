package app

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start runner (`mvn -B test -Dtest=StartApp`): starts the app as Android does. Robolectric
 * creates the manifest's Application, then the activity that answers the launcher intent is
 * created from that intent. The texts of the first screen are printed and a PNG of it is saved
 * under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
open class StartApp {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Starts the launcher activity and returns the texts its window shows. */
    private fun start(): Pair<android.app.Activity, List<String>> {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val name = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        // Until the start chain is in the build the runner has nothing to start.
        assumeTrue("$name is not in the build yet", runCatching { Class.forName(name) }.isSuccess)
        // The activity is injected from the application's component: it waits for app.PediatricApp.
        assumeTrue("app.PediatricApp is not in the build yet", context is dagger.hilt.internal.GeneratedComponentManagerHolder)
        assertEquals(context.applicationInfo.className, context.javaClass.name)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(name) as Class<android.app.Activity>
        val activity = Robolectric.buildActivity(activityClass, launch.setClassName(context, name)).setup().get()
        // The splash screen waits a moment before it moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        return activity to texts
    }

    @Test
    fun startsLikeAndroid() {
        val (activity, texts) = start()
        println("Application: ${context.javaClass.name}, activity: ${activity.javaClass.name}")
        println("Texts on the first screen:")
        texts.forEach { println("  $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start/start-screen.png").apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
        assertTrue("the first screen shows no text", texts.isNotEmpty())
    }

    @Test
    fun firstScreenIsTheWelcome() {
        val (_, texts) = start()
        // A fresh install has no onboarding step stored, so the splash routes to the welcome screen.
        val welcome = context.getString(mpj.ui.R.string.welcome_title)
        assertTrue("texts=$texts", texts.contains(welcome))
    }

    private fun collectTexts(v: View, out: MutableList<String>) {
        when (v) {
            is ComposeView -> (v.getChildAt(0) as? RootForTest)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode, out) }
            is TextView -> if (v.isShown && v.text.isNotBlank()) out += v.text.toString()
            is ViewGroup -> for (i in 0 until v.childCount) collectTexts(v.getChildAt(i), out)
        }
    }

    private fun walk(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { walk(it, out) }
    }
}
