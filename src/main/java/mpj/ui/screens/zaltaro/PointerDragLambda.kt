/*
 * Runs drag detection in a pointer input scope and routes each drag delta to ApplyDragLambda,
 * which clamps it into the shared offset states.
 */
package mpj.ui.screens.zaltaro

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PointerDragLambda(
    private val minX: Float,
    private val minY: Float,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        // This call suspends while gestures are handled. Each invocation builds a new handler, but
        // every handler writes to the same state holders.
        pointerScope.detectDragGestures(
            onDrag = ApplyDragLambda(minX, minY, offsetX, offsetY),
        )
    }
}
