/*
 * Turns the shared float offsets into a whole-pixel IntOffset; the density is accepted to fit the
 * function type but is not used.
 */
package mpj.ui.screens.zaltaro

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class CalculateOffsetLambda(
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = calculateOffset(density)

    fun calculateOffset(density: Density): IntOffset =
        IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt())
}
