package mpj.widget.volume

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import mpj.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VolumeControllerViewTest {
    private fun touch(view: View, action: Int, x: Float, y: Float): Boolean =
        MotionEvent.obtain(0, 0, action, x, y, 0).let { view.onTouchEvent(it).also { _ -> it.recycle() } }

    @Test
    fun aTouchOnTheRingSetsTheProgressAndReportsTheNearestStep() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.volumeThumb, "@drawable/slider_thumb").build()
        val view = VolumeControllerView(context, attrs)
        FrameLayout(context).addView(view) // it asks its parent not to intercept the drag
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)
        val reported = mutableListOf<Float>()
        view.onProgressChangedListener = { reported += it }

        // the centre is off the ring: the touch is refused and nothing changes
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 200F, 200F))
        assertEquals(0F, view.progress)

        // 12 o'clock is half way round a ring that leaves 45 degrees free on each side of 6 o'clock
        touch(view, MotionEvent.ACTION_DOWN, 200F, 40F)
        assertEquals(0.5F, view.progress, 0.001F)
        assertEquals(listOf(0.5F), reported)

        // dragging into the bottom gap clamps the progress to the ring's end
        touch(view, MotionEvent.ACTION_MOVE, 230F, 390F)
        assertEquals(1F, view.progress)
        assertEquals(listOf(0.5F, 1F), reported)

        // not interactive: touches are ignored
        view.interactive = false
        touch(view, MotionEvent.ACTION_MOVE, 200F, 40F)
        assertEquals(1F, view.progress)
        // the ring, its gradients, labels and thumb draw at any progress
        view.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun aDragBackToTheLastTouchedStepIsReportedAfterTheProgressWasSetInBetween() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.volumeThumb, "@drawable/slider_thumb").build()
        val view = VolumeControllerView(context, attrs)
        FrameLayout(context).addView(view)
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)
        val reported = mutableListOf<Float>()
        view.onProgressChangedListener = { reported += it }

        touch(view, MotionEvent.ACTION_DOWN, 200F, 40F)
        // the devices' volume changes elsewhere, then the user drags back to 12 o'clock
        view.progress = 0.8F
        touch(view, MotionEvent.ACTION_DOWN, 200F, 40F)
        assertEquals(listOf(0.5F, 0.5F), reported)
    }
}
