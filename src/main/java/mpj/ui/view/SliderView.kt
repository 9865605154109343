package mpj.ui.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar

import mpj.ui.R

/**
 * A view combining a [SeekBar] and a [ProgressScaleView]. Its listener for progress changes
 * does not fire when the progress is changed programmatically.
 */
class SliderView : LinearLayout {

    /**
     * The maximum progress level.
     */
    var max: Int
        get() = seekBar.max
        set(value) = seekBar.run {
            // The seek bar and scale are kept at the same max.
            max = value
            scaleView.max = value
        }

    /**
     * The current progress.
     */
    var progress: Int
        get() = seekBar.progress
        set(value) = seekBar.run {
            // Setting progress here updates the scale directly, since the listener ignores
            // non-user changes.
            progress = value
            scaleView.progress = value
        }

    /**
     * A listener that will be called whenever a [SeekBar.OnSeekBarChangeListener.onProgressChanged]
     * event happens and the [fromUser] parameter is true. The reported values are the current
     * [progress] and [max] values.
     */
    var onProgressChangedListener: ((progress: Int, max: Int) -> Unit)? = null
        set(listener) {
            field = listener
            // Each assignment replaces the seek bar listener; the scale follows user drags even
            // when listener is null.
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        scaleView.progress = progress
                        // Reports this view's max, read from the seek bar.
                        listener?.invoke(progress, max)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }

    private val scaleView: ProgressScaleView
    private val seekBar: SeekBar


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_slider, this)
        scaleView = findViewById<ProgressScaleView>(R.id.scale)!!
        seekBar = findViewById<SeekBar>(R.id.seekbar)!!
        // The scale starts with the max defined on the seek bar in the layout.
        scaleView.max = seekBar.max
        // Starts disabled; setEnabled also disables both children.
        isEnabled = false
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            // Superclass state is nested under KEY_SUPER so restore can pass it back.
            putParcelable(KEY_SUPER, super.onSaveInstanceState())
            putInt(KEY_PROGRESS, progress)
            putInt(KEY_MAX, max)
            putBoolean(KEY_ENABLED, isEnabled)
        }
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Any state other than a Bundle is ignored, leaving current values.
        if (parcelable is Bundle) {
            super.onRestoreInstanceState(parcelable.getParcelable(KEY_SUPER))
            // Max first, so the seek bar does not clamp the progress to the layout's max.
            max = parcelable.getInt(KEY_MAX)
            progress = parcelable.getInt(KEY_PROGRESS)
            isEnabled = parcelable.getBoolean(KEY_ENABLED)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Both children follow: the seek bar stops taking input and the scale greys its progress
        // tick.
        super.setEnabled(enabled)
        seekBar.isEnabled = enabled
        scaleView.isEnabled = enabled
    }

    companion object {
        const val KEY_SUPER = "super"
        const val KEY_PROGRESS = "progress"
        const val KEY_MAX = "max"
        const val KEY_ENABLED = "enabled"
    }
}
