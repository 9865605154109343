/*
 * Stacks a SeekBar and a ProgressScaleView vertically and keeps the scale's max, progress and
 * enabled state in step with the seek bar. Setting max or progress writes to both views, while
 * user drags reach the scale and the caller through the listener installed by
 * onProgressChangedListener. The view starts disabled, and its progress, max and enabled state are
 * saved in a Bundle and restored from it.
 */
package mpj.widget.slider

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import com.galvemex.phonak.junior.R

class SliderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val scaleView: ProgressScaleView
    private val seekBar: SeekBar

    var max: Int
        get() = seekBar.max
        set(value) {
            seekBar.max = value
            scaleView.max = value
        }

    var progress: Int
        get() = seekBar.progress
        set(value) {
            seekBar.progress = value
            scaleView.progress = value
        }

    var onProgressChangedListener: ((progress: Int, max: Int) -> Unit)? = null
        set(b) {
            field = b
            // Each assignment installs a new seek bar listener. With null, the scale still follows
            // user drags, but no callback runs.
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seek: SeekBar, prog: Int, fromUser: Boolean) {
                    // Changes made in code are skipped here because the progress setter already
                    // updates the scale.
                    if (fromUser) {
                        scaleView.progress = prog
                        // max reads the seek bar's max.
                        b?.invoke(prog, max)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    /* Method needs to be implemented */
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    /* Method needs to be implemented */
                }
            })
        }

    init {
        orientation = VERTICAL

        inflate(context, R.layout.view_progress_scale, this)
        scaleView = findViewById(R.id.scale)
        seekBar = findViewById(com.galvemex.mobile.sdk.R.id.seekbar)
        scaleView.max = seekBar.max

        // This calls the overridden setEnabled, so it must come after scaleView and seekBar are
        // assigned above.
        this.isEnabled = false
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Any state that is not a Bundle is ignored, including the superclass part.
        if (parcelable is Bundle) {
            val m = parcelable
            super.onRestoreInstanceState(m.getParcelable(ARGS_SUPER_STATE))
            // Max first, so the seek bar does not clamp the progress to the layout's max.
            max = m.getInt(ARGS_MAX)
            progress = m.getInt(ARGS_PROGRESS)
            isEnabled = m.getBoolean(ARGS_ENABLED)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(ARGS_SUPER_STATE, super.onSaveInstanceState())
        bundle.putInt(ARGS_PROGRESS, progress)
        bundle.putInt(ARGS_MAX, max)
        bundle.putBoolean(ARGS_ENABLED, isEnabled)
        return bundle
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        seekBar.isEnabled = enabled
        scaleView.isEnabled = enabled
    }

    companion object {
        private const val ARGS_SUPER_STATE = "super"
        private const val ARGS_PROGRESS = "progress"
        private const val ARGS_MAX = "max"
        private const val ARGS_ENABLED = "enabled"
    }
}
