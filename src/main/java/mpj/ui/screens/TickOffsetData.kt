/*
 * Pairs a float offset with a float Range. android.util.Range throws an exception when lower
 * exceeds upper.
 */
package mpj.ui.screens

import android.util.Range

data class TickOffsetData(
    val offset: Float,
    val tickSelectRange: Range<Float>
)
