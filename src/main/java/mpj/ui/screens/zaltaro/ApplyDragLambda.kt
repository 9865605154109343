/*
 * Clamps a draggable element's position: each drag event is consumed, and its delta is added to
 * two shared offset states, each kept between its minimum and zero.
 */
package mpj.ui.screens.zaltaro

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class ApplyDragLambda(
    private val minX: Float,
    private val minY: Float,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        applyDrag(change, dragAmount)
    }

    fun applyDrag(change: PointerInputChange, dragAmount: Offset) {
        // Consuming the change marks the event as handled for other pointer handlers.
        change.consume()

        // Offsets stay between the given minimum and zero.
        val nextX =
            (offsetX.value + dragAmount.x).coerceIn(minX, 0.0f)
        offsetX.value = nextX

        val nextY =
            (offsetY.value + dragAmount.y).coerceIn(minY, 0.0f)
        offsetY.value = nextY
    }
}
