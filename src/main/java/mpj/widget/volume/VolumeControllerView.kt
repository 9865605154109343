/*
 * Draws a circular volume dial and turns touches on its ring into a progress value from 0 to 1.
 * The init block reads styled attributes and builds the track, progress, thumb and tick drawables
 * plus a wheel image. It then runs the interactive and startAngle setters so colors and shaders
 * land on those drawables. onMeasure makes the view square and pushes center and radius into each
 * drawable, and onDraw stacks them. A touch becomes an angle, which maps onto an arc that leaves a
 * gap of startAngle degrees on each side of the bottom; the listener hears only when the nearest
 * step changes.
 */
package mpj.widget.volume

import al.GradientUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import mpj.ui.R.styleable as VolumeControllerStyleable
import bj.ProgressDrawable
import bj.ThumbDrawable
import bj.TickDrawable
import bj.TrackDrawable
import com.galvemex.phonak.junior.R
import zi.ViewUtils
import kotlin.math.atan2
import kotlin.math.round
import kotlin.math.sqrt

class VolumeControllerView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0, 0) {

    private val trackDrawer: TrackDrawable
    private val progressDrawer: ProgressDrawable
    private val thumbDrawer: ThumbDrawable
    private val tickDrawer: TickDrawable
    private val wheelDrawable: Drawable

    private var radius: Float = 0F
    private var centerX: Float = 0F
    private var centerY: Float = 0F
    /**
     * Nearest step value to the current progress; updateProgressFromTouch compares against it so
     * the listener fires only when the snapped step changes.
     */
    private var lastValue = 0F

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super runs for every event, so the base View still sees each touch before the dial
        // decides what to return.
        var parentResult = super.onTouchEvent(event)
        if (interactive) {
            // While interactive, the parent is asked not to intercept, so a scrolling container
            // does not take over a drag around the ring.
            parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = event.x.toDouble()
                    val y = event.y.toDouble()

                    val d = sqrt((centerX - x) * (centerX - x) + (centerY - y) * (centerY - y))

                    // only touches on the ring itself start a drag
                    if (!(d <= radius && radius - 2 * thumbRadius <= d)) {
                        // Example: radius 270 and thumbRadius 60 accept distances from 150 to 270.
                        // Returning false on DOWN means the rest of that gesture is not delivered
                        // here.
                        return false
                    }

                    performClick()
                    updateProgressFromTouch(event)
                    return true
                }
                // MOVE skips the ring check, so once a drag starts the finger can leave the ring
                // and still steer the value.
                MotionEvent.ACTION_MOVE -> {
                    updateProgressFromTouch(event)
                    return true
                }
                else -> return parentResult
            }
        } else {
            return parentResult
        }
    }

    private var showThumb = true
        set(value) {
            field = value
            invalidate()
        }

    var showProgress = true
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Gap in degrees on each side of 6 o'clock; the usable arc is 360 - 2 * startAngle, 270 at the
     * default 45. The setter copies it into every drawable and shifts the progress gradient's
     * color positions by it.
     */
    var startAngle = 45F
        set(value) {
            field = value
            trackDrawer.startAngle = value
            trackDrawer.updateShader(trackDrawer.paint, trackDrawer.center)

            progressDrawer.startAngle = value

            val progressGradient = progressDrawer.colorPositions(progressDrawer.gradientArray)
            val progressColor = GradientUtils.offsetPositions(value, progressGradient)

            progressDrawer.positions = progressColor
            progressDrawer.updateShader(progressDrawer.paint, progressDrawer.center, progressDrawer.positions)

            thumbDrawer.startAngle = value
            thumbDrawer.applyStartAngle(value)

            tickDrawer.startAngle = value

            invalidate()
        }

    /**
     * Swaps the progress gradient colors and recomputes their positions with the current start
     * angle before rebuilding the shader; while false, onTouchEvent returns only the base result.
     */
    var interactive = true
        set(value) {
            field = value

            val newProgressColors = if (value) {
                resources.getIntArray(R.array.volume_progress_gradient)
            } else {
                resources.getIntArray(R.array.volume_progress_gradient_inactive)
            }

            progressDrawer.gradientArray = newProgressColors

            val progressGradient = progressDrawer.colorPositions(newProgressColors)
            val progressColor = GradientUtils.offsetPositions(progressDrawer.startAngle, progressGradient)

            progressDrawer.positions = progressColor
            progressDrawer.updateShader(progressDrawer.paint, progressDrawer.center, progressDrawer.positions)

            tickDrawer.interactive = value

            invalidate()
        }

    var onProgressChangedListener: ((Float) -> Unit)? = null

    var steps = 10
        set(value) {
            if (value < 0) throw IllegalArgumentException("Steps must be >= 0. Actual $value")
            field = value
            // Holds steps + 1 evenly spaced values including both ends, e.g. steps 10 gives 0,
            // 0.1, ..., 1.0.
            stepValues = FloatArray(value + 1) { 1F * it / value }
            tickDrawer.steps = value
        }

    /**
     * Property initializers run before init, so this list exists with the default 10 steps when
     * init sets progress.
     */
    private var stepValues = FloatArray(steps + 1) { 1F * it / steps }

    var progress = 0F
        set(value) {
            // Clamping means a touch inside the bottom gap pins the value to 0 or 1.
            field = value.coerceIn(0F, 1F)
            // The safe call matters because init sets progress before tickDrawer is assigned.
            tickDrawer?.activeSteps = round(field * 10).toInt()
            // Keeps lastValue on the nearest step for programmatic changes as well, so a later
            // touch notifies only if it lands on a different step.
            stepValues.minByOrNull { Math.abs(field - it) }?.let { lastValue = it }
            invalidate()
        }

    var thumbRadius = 0F

    private var strokeWidth = 0F

    @DrawableRes
    private var thumb = 0

    fun updateProgressFromTouch(event: MotionEvent) {
        //angle of the touch point around the center, measured from the positive side of the y axis (6 o'clock)
        val rads = atan2((measuredWidth * 0.5F - event.x).toDouble(), (event.y - measuredHeight * 0.5F).toDouble())

        //atan2 gives radian angle measured clockwise from bottom start with +pi and -pi
        val degree = Math.toDegrees(rads).let { if (it > 0) it else it + 360 }

        // Example: a touch straight left gives 90 degrees, up 180, right 270, straight down 360.
        // With startAngle 45 the arc is 270, so left maps to (90 - 45) / 270 ≈ 0.17 and up to 0.5.
        // Just left of bottom goes negative and just right of bottom exceeds 1, both clamped by
        // the progress setter.
        val stepSize = 360 - 2 * startAngle

        val newProgress = (degree - startAngle) / stepSize
        // Captured before the progress setter runs, because that setter already moves lastValue to
        // the new nearest step.
        val previousValue = lastValue
        this.progress = newProgress.toFloat()
        // The listener gets the snapped step, not the raw progress: 0.43 with 10 steps reports
        // 0.4, and only when the previous step differed.
        stepValues
            .minByOrNull { Math.abs(progress - it) }
            ?.let {
                if (it != previousValue) {
                    lastValue = it
                    onProgressChangedListener?.invoke(it)
                }
            }
    }

    override fun onDraw(canvas: Canvas) {
        // Drawing order sets stacking: track at the bottom, then progress arc, ticks, thumb, and
        // the wheel image on top.
        trackDrawer.draw(canvas)

        if (showProgress) {
            // Progress reaches the drawables only here, so a new value shows only after
            // invalidate() triggers a draw.
            progressDrawer.progress = progress
            progressDrawer.draw(canvas)
        }

        tickDrawer.draw(canvas)

        if (showThumb) {
            thumbDrawer.progress = progress
            thumbDrawer.updateThumbPosition(thumbDrawer, thumbDrawer.startAngle, progress)
            thumbDrawer.draw(canvas)
        }

        wheelDrawable.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sizes are taken from the specs whatever their mode, and the smaller one makes the view
        // square.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        val size = Math.min(width, height)
        setMeasuredDimension(size, size)

        val offsetText = getTextOffset()

        val centerX = size * 0.5F
        val centerY = size * 0.5F

        val mostOuterPoint = Math.min(centerX, centerY)

        // Example: a 600 px square with a 30 px text offset gives center 300 and ring radius 270.
        radius = mostOuterPoint - offsetText
        this.centerX = centerX
        this.centerY = centerY

        // Insets the wheel on every side by thumb radius, text offset and 10 dp; with thumbRadius
        // 60 and 10 dp at 25 px, it spans 115 to 485 in that square.
        val wheelY = (thumbRadius + offsetText + ViewUtils.dpToPx(10)).toInt()
        wheelDrawable.setBounds(wheelY, wheelY, size - wheelY, size - wheelY)

        trackDrawer.center.set(centerX, centerY)
        // The shader is rebuilt after the center moves, since it is built from that center.
        trackDrawer.updateShader(trackDrawer.paint, trackDrawer.center)

        trackDrawer.radius = radius

        progressDrawer.center.set(centerX, centerY)
        progressDrawer.updateShader(progressDrawer.paint, progressDrawer.center, progressDrawer.positions)

        progressDrawer.radius = radius

        progressDrawer.updateShader(progressDrawer.paint, progressDrawer.center, progressDrawer.positions)

        thumbDrawer.center.set(centerX, centerY)
        thumbDrawer.radius = radius

        tickDrawer.centerX = centerX
        tickDrawer.centerY = centerY
        // Ticks get the full half size rather than the ring radius reduced by the text offset.
        tickDrawer.radius = mostOuterPoint
    }

    /**
     * Returns the larger side, in pixels, of the bounds of a bold "0" at 19 sp; onMeasure keeps
     * this much space between the view edge and the ring.
     */
    private fun getTextOffset(): Int {
        val bounds = Rect()

        val paint = Paint()
        paint.isFakeBoldText = true
        paint.textSize = ViewUtils.spToPx(19)
        paint.getTextBounds("0", 0, 1, bounds)

        val textSize = bounds.width().coerceAtLeast(bounds.height())
        return textSize
    }

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        val a = context.theme.obtainStyledAttributes(
            attrs, VolumeControllerStyleable.VolumeControllerView, 0, 0
        )

        // Attributes are read by index into the styleable array, each falling back to its default
        // when absent.
        thumbRadius = a.getDimension(7, ViewUtils.dpToPx(26))
        showThumb = a.getBoolean(4, true)
        val progressDashSize = a.getDimension(
            2, ViewUtils.dpToPx(18)
        )
        strokeWidth = a.getDimension(8, ViewUtils.dpToPx(18))
        progress = a.getFloat(1, 0F)
        thumb = a.getResourceId(6, 0)
        showProgress = a.getBoolean(3, true)

        val startAngle = a.getFloat(5, 45F)

        // Initialize drawables depending on styleable attributes

        val radius = Math.max(thumbRadius, strokeWidth * 0.5F)

        val trackColors =
            resources.getIntArray(R.array.track_gradient_default)

        trackDrawer =
            TrackDrawable(
                trackColors,
                startAngle,
                strokeWidth
            )
        // Margin is the larger of thumb radius and half the stroke width, shared by track and
        // progress.
        trackDrawer.margin = radius

        val progressColors = resources.getIntArray(R.array.volume_progress_gradient)

        progressDrawer =
            ProgressDrawable(this.progress, progressColors, startAngle, strokeWidth)
        progressDrawer.margin = radius

        thumbDrawer =
            ThumbDrawable(
                requireNotNull(ViewUtils.getDrawableCompat(context, thumb)),
                this.progress,
                startAngle,
                thumbRadius
            )

        val actualColor = ViewUtils.getColor(this, R.color.frog_green)
        val inactiveColor = ViewUtils.getColor(this, R.color.dusty_gray_a60)

        tickDrawer =
            TickDrawable(startAngle, steps, actualColor, inactiveColor)

        wheelDrawable = requireNotNull(ViewUtils.getDrawableCompat(context, R.drawable.ui_volumecontroller_wheel))

        // interactive and startAngle are applied only after every drawable exists, because their
        // setters write into the progress, thumb and tick drawables and rebuild shaders.
        interactive = a.getBoolean(0, true)

        this.startAngle = startAngle

        // Recycled after the last attribute read.
        a.recycle()
    }
}
