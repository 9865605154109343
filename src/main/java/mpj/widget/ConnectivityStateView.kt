/*
 * Compound widget that shows a connection label for one side, plus a progress bar and a status
 * image that its owner toggles directly. setConnectionState writes the side name and status text
 * into only the left or the right pair of text views and makes that pair visible. The other pair
 * is never touched here, so its visibility and text stay as the layout defines them.
 */
package mpj.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvemex.mobilesdk.common.Side
import com.galvemex.phonak.junior.R

class ConnectivityStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val progress: ProgressBar
    private val leftText: TextView
    private val rightText: TextView
    private val leftConnectivityText: TextView
    private val rightConnectivityText: TextView
    val connectivityImage: ImageView

    /**
     * This must be set before setConnectionState, which reads it. Any value other than LEFT goes
     * to the right-hand views.
     */
    lateinit var side: Side

    init {
        inflate(context, R.layout.view_connectivity_state, this)
        progress = findViewById<ProgressBar>(R.id.progress)!!
        leftText = findViewById<TextView>(R.id.leftText)!!
        rightText = findViewById<TextView>(R.id.rightText)!!
        leftConnectivityText = findViewById<TextView>(R.id.leftConnectivityText)!!
        rightConnectivityText = findViewById<TextView>(R.id.rightConnectivityText)!!
        connectivityImage = findViewById<ImageView>(R.id.connectivityImage)!!
    }

    fun setConnectionState(@StringRes res: Int) {
        if (side == Side.LEFT) {
            leftText.visibility = View.VISIBLE
            leftText.text = resources.getString(R.string.left)
            leftConnectivityText.visibility = View.VISIBLE
            leftConnectivityText.text = resources.getString(res)
        } else {
            rightText.visibility = View.VISIBLE
            rightText.text = resources.getString(R.string.right)
            rightConnectivityText.visibility = View.VISIBLE
            rightConnectivityText.text = resources.getString(res)
        }
    }
}
