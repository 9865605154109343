/*
 * Wraps the dial in a layout with two labels, showing the value as a whole number from 0 to 10 and
 * tinting both labels by interactive state. The number label is updated along two paths: the
 * wrapped listener for touch steps and the animator for programmatic progress. The view starts
 * inactive.
 */
package mpj.widget.volume

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvemex.phonak.junior.R
import zi.ViewUtils
import kotlin.math.round

class VolumeView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val volumeControllerView: VolumeControllerView
    private val volumeTextView: TextView
    private val volumeValueView: TextView

    var onProgressChangedListener: ((Float) -> Unit)?
        get() = volumeControllerView.onProgressChangedListener
        set(value) {
            // Installs a wrapper even when value is null, so the label still updates; the getter
            // returns this wrapper, not the function that was set. Example: step 0.3 shows "3".
            volumeControllerView.onProgressChangedListener = { newValue ->
                val d = round(newValue * 10).toInt()
                volumeValueView.text = d.toString()
                value?.invoke(newValue)
            }
        }

    var progress: Float
        get() = volumeControllerView.progress
        set(value) {
            // Animates from the current, possibly mid-animation, value to the target over 300 ms.
            // The dial's progress setter does not call the listener, so these changes are not
            // reported to it.
            val animator = ValueAnimator.ofFloat(this.progress, value).apply {
                duration = 300L
                addUpdateListener {
                    val v = it.animatedValue as Float
                    volumeControllerView.progress = v
                    val d = round(v * 10).toInt()
                    volumeValueView.text = d.toString()
                }
            }
            animator.start()
        }

    var steps: Int
        get() {
            return volumeControllerView.steps
        }
        set(value) {
            volumeControllerView.steps = value
        }

    fun setInteractive(interactive: Boolean) {
        volumeControllerView.interactive = interactive

        volumeValueView.setTextColor(
            ViewUtils.getColor(
                this,
                if (interactive) R.color.frog_green else R.color.plantation
            )
        )
        volumeValueView.alpha = if (interactive) 1F else 0.2F

        volumeTextView.setTextColor(
            ViewUtils.getColor(
                this,
                if (interactive) R.color.black else R.color.plantation
            )
        )
        volumeTextView.alpha = if (interactive) 0.4F else 0.2F
    }

    init {
        inflate(context, R.layout.view_volume, this)
        // The !! makes init fail at once if the inflated layout lacks any of these ids.
        volumeControllerView = findViewById<VolumeControllerView>(R.id.volumeControllerView)!!
        volumeTextView = findViewById<TextView>(R.id.volumeText)!!
        volumeValueView = findViewById<TextView>(R.id.volumeValue)!!
        setInteractive(false)
    }
}
