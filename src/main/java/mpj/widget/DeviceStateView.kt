/*
 * Composite status widget for one side that combines a BatteryLevelView and a
 * ConnectivityStateView and shows one of them depending on connection state. The side comes from
 * an XML attribute read once in init and is pushed into both children, which read it when
 * updateState runs. updateState takes the state and a battery percentage; the percentage is used
 * only when the state is PAIRED.
 */
package mpj.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvemex.mobilesdk.common.Side
import com.galvemex.phonak.junior.R
import connection.ConnectionState
import extensions.getDrawableCompat

class DeviceStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val batteryView: BatteryLevelView
    private val connectivityState: ConnectivityStateView
    var side: Side

    init {
        inflate(context, R.layout.view_device_state, this)
        batteryView = findViewById<BatteryLevelView>(R.id.batteryView)!!
        connectivityState = findViewById<ConnectivityStateView>(R.id.connectivityState)!!
        // With no value at styleable index 0, defaultValue 0 is used, which selects Side.RIGHT.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DeviceStateView)
        // Attribute value 1 selects the left side, anything else the right side.
        side =
            if (attributes.getInt(0, defaultValue) == 1) Side.LEFT else Side.RIGHT
        batteryView.side = side
        connectivityState.side = side
        // The TypedArray is recycled once reading is done and must not be read after this.
        attributes.recycle()
    }

    fun updateState(state: ConnectionState, batteryLevel: Int) {
        // The spinner shows only while CONNECTING, whichever branch runs below.
        connectivityState.progress.visibility =
            if (state == ConnectionState.CONNECTING) View.VISIBLE else View.GONE
        // Each of the four listed non-PAIRED branches hides the battery view and shows the
        // connectivity view, and PAIRED does the reverse. States not listed change nothing beyond
        // the spinner.
        when (state) {
            ConnectionState.DISCONNECTED -> {
                batteryView.visibility = View.GONE
                connectivityState.visibility = View.VISIBLE
                connectivityState.visibility = View.VISIBLE
                connectivityState.connectivityImage.visibility = View.VISIBLE
                connectivityState.connectivityImage.setImageDrawable(
                    connectivityState.context.getDrawableCompat(R.drawable.battery_disconnected)
                )
                connectivityState.setConnectionState(R.string.disconnected)
            }
            ConnectionState.CONNECTING -> {
                batteryView.visibility = View.GONE
                connectivityState.visibility = View.VISIBLE
                connectivityState.visibility = View.VISIBLE
                // While connecting, only the spinner and the text show.
                connectivityState.connectivityImage.visibility = View.GONE
                connectivityState.setConnectionState(R.string.connecting)
            }
            ConnectionState.CONNECTED -> {
                batteryView.visibility = View.GONE
                connectivityState.visibility = View.VISIBLE
                connectivityState.visibility = View.VISIBLE
                connectivityState.connectivityImage.visibility = View.VISIBLE
                connectivityState.connectivityImage.setImageDrawable(
                    connectivityState.context.getDrawableCompat(R.drawable.battery_connected)
                )
                connectivityState.setConnectionState(R.string.connected)
            }
            ConnectionState.PAIRED -> {
                connectivityState.visibility = View.GONE
                batteryView.visibility = View.VISIBLE
                batteryView.visibility = View.VISIBLE
                // Example: batteryLevel 35 gives the label "35%" and falls in 21..50, so a
                // left-side view shows left_battery_half.
                batteryView.levelText.text =
                    batteryLevel.toString() + "%"
                // Ranges are checked in map order. A level outside 0..100, such as -1 or 120,
                // matches none, so the label updates but the icon keeps its previous drawable.
                batteryView.levelIcons.forEach { (k, v) ->
                    if (batteryLevel in k) {
                        // Side values other than LEFT and RIGHT leave the icon unchanged.
                        when (batteryView.side) {
                            Side.LEFT -> {
                                batteryView.iconView.setImageDrawable(batteryView.context.getDrawableCompat(v.first))
                            }
                            Side.RIGHT -> {
                                batteryView.iconView.setImageDrawable(batteryView.context.getDrawableCompat(v.second))
                            }
                            else -> {

                            }
                        }
                        return@forEach
                    }
                }
            }
            ConnectionState.FITTINGFINISHED -> {
                batteryView.visibility = View.GONE
                connectivityState.visibility = View.VISIBLE
                connectivityState.visibility = View.VISIBLE
                connectivityState.connectivityImage.visibility = View.VISIBLE
                connectivityState.connectivityImage.setImageDrawable(
                    connectivityState.context.getDrawableCompat(R.drawable.ic_device_fitting_finished)
                )
                connectivityState.setConnectionState(R.string.disconnected)
            }
            else -> {

            }
        }
        // Redraws and re-measures because the children's visibility and content may have changed.
        invalidate()
        requestLayout()
    }

    companion object {
        const val defaultValue = 0
    }

}
