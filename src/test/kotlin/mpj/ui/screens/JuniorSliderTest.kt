/*
 * Puts JuniorSlider in a box of fixed dp width and drags its thumb by whole ticks. The tick
 * positions assume the 50dp thumb's centre runs from 25dp to the width minus 25dp. Each test
 * records the SliderProgress values the slider reports. They check that a cancelled drag, a change
 * of range, or a saved-state restore, with or without a narrower width, still lets the next drag
 * start where the current value puts the thumb.
 */
package mpj.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import mpj.ui.ComposeHostRule
import mpj.ui.R
import mpj.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 7: adjust settings' slider, 300dp wide with its 50dp thumb, follows the finger and the devices' values. */
@RunWith(RobolectricTestRunner::class)
class JuniorSliderTest {
    @get:Rule(order = 0)
    val host = ComposeHostRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val reported = mutableListOf<SliderProgress>()

    /** The thumb's centre where it shows [value] of 0..[steps] on a slider [width] dp wide. */
    private fun thumbAt(value: Int, steps: Int, width: Float = 300f): Offset {
        val dp = rule.density.density
        val thumbHeight = context.getDrawable(R.drawable.slider_thumb)!!.intrinsicHeight
        // The travel is the width minus the 50dp thumb, split into steps ticks. For example, value
        // 2 of 4 on 300dp sits at 25 + 2 * 250 / 4 = 150dp, then is scaled to pixels; y is half
        // the thumb drawable's height in pixels.
        return Offset((25f + value * (width - 50f) / steps) * dp, thumbHeight / 2f)
    }

    /** A finger put on [from] and moved [dx] dp past the touch slop. */
    private fun drag(from: Offset, dx: Float, cancel: Boolean = false) = rule.onRoot().performTouchInput {
        down(from)
        // The slop is added in the drag's direction because movement inside it does not count, so
        // the distance beyond the slop is dx dp.
        moveBy(Offset(dx * rule.density.density + if (dx < 0) -viewConfiguration.touchSlop else viewConfiguration.touchSlop, 0f))
        if (cancel) cancel() else up()
    }

    @Test
    fun aCancelledDragLetsTheDevicesValueMoveTheThumb() {
        var progress by mutableStateOf(0)
        rule.setContent {
            AppTheme { JuniorSlider(progress, 0..4, true, { reported += it }, {}, Modifier.width(300.dp)) }
        }
        // One tick on 300dp with 4 steps is (300 - 50) / 4 = 62.5dp, so this moves two ticks and
        // reports 2 before the cancel.
        drag(thumbAt(0, 4), 2 * 62.5f, cancel = true)
        // The new value comes in as if from the devices; the next drag must start at tick 4, so
        // one tick left reports 3.
        progress = 4
        rule.waitForIdle()
        drag(thumbAt(4, 4), -62.5f)
        assertEquals(listOf(SliderProgress(2, 4), SliderProgress(3, 4)), reported)
    }

    @Test
    fun aDragAfterTheStepsChangedMapsTheNewSteps() {
        var range by mutableStateOf(0..4)
        rule.setContent {
            AppTheme { JuniorSlider(0, range, true, { reported += it }, {}, Modifier.width(300.dp)) }
        }
        rule.onRoot().performTouchInput { down(thumbAt(0, 4)); up() } // the thumb's gesture starts with this touch
        // Eight steps halve a tick to (300 - 50) / 8 = 31.25dp, so two ticks from 0 must report 2
        // of 8.
        range = 0..8
        rule.waitForIdle()
        drag(thumbAt(0, 8), 2 * 31.25f)
        assertEquals(listOf(SliderProgress(2, 8)), reported)
    }

    @Test
    fun aRotationThatNarrowsTheSliderKeepsTheThumbOnItsTick() {
        var width = 300.dp
        val restoration = StateRestorationTester(rule)
        restoration.setContent {
            AppTheme { JuniorSlider(4, 0..4, true, { reported += it }, {}, Modifier.width(width)) }
        }
        // A plain var, not state: the new width applies when the restore composes the content
        // again.
        width = 200.dp
        restoration.emulateSavedInstanceStateRestore()
        // On 200dp a tick is (200 - 50) / 4 = 37.5dp, so one tick left from 4 must report 3.
        drag(thumbAt(4, 4, width = 200f), -37.5f)
        assertEquals(listOf(SliderProgress(3, 4)), reported)
    }

    @Test
    fun aRotationMidDragLetsTheDevicesValueMoveTheThumb() {
        var progress by mutableStateOf(0)
        val restoration = StateRestorationTester(rule)
        restoration.setContent {
            AppTheme { JuniorSlider(progress, 0..4, true, { reported += it }, {}, Modifier.width(300.dp)) }
        }
        // Finger down and two ticks past the slop without lifting, so the restore below happens
        // mid-drag.
        rule.onRoot().performTouchInput { down(thumbAt(0, 4)); moveBy(Offset(2 * 62.5f * rule.density.density + viewConfiguration.touchSlop, 0f)) }
        restoration.emulateSavedInstanceStateRestore()
        // Lifts the finger after the restore; the value set next must still move the thumb, and
        // the later drag must report 3.
        rule.onRoot().performTouchInput { up() }
        progress = 4
        rule.waitForIdle()
        drag(thumbAt(4, 4), -62.5f)
        assertEquals(listOf(SliderProgress(2, 4), SliderProgress(3, 4)), reported)
    }
}
