/*
 * Compound widget with a battery percentage label and a battery icon, neither of which it fills
 * itself. DeviceStateView writes levelText and picks the icon from levelIcons according to side.
 */
package mpj.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvemex.mobilesdk.common.Side
import com.galvemex.phonak.junior.R

class BatteryLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val levelText: TextView
    val iconView: ImageView
    // Battery level ranges in percent, mapped to the (left, right) icons.
    val levelIcons = mapOf(
        0..5 to (R.drawable.left_battery_very_low to R.drawable.right_battery_very_low),
        6..20 to (R.drawable.left_battery_low to R.drawable.right_battery_low),
        21..50 to (R.drawable.left_battery_half to R.drawable.right_battery_half),
        51..100 to (R.drawable.left_battery_full to R.drawable.right_battery_full)
    )

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     * DeviceStateView sets it during its own init.
     */
    lateinit var side: Side

    init {
        inflate(context, R.layout.view_battery_level, this)
        // These !! lookups throw if the inflated layout lacks either id.
        levelText = findViewById<TextView>(R.id.batteryLevelTextView)!!
        iconView = findViewById<ImageView>(R.id.batteryIconImageView)!!
    }
}
