/*
 * Runs a per-gesture loop that turns pointer positions inside a ring into volume updates through
 * updateVolumeFromDrag. The dragging, pointer, rotation and volume state is shared with the caller
 * through MutableState holders. Each gesture starts at the first down and reads events until the
 * pointer lifts or an event has no change. It then clears the dragging flag and calls onToggle.
 */
package mpj.ui.screens

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange

/**
 * 监听环形音量旋钮的拖动手势：指针按下或移动到环带内时更新音量；
 * 松手时触发回调。
 */
@Suppress("LongParameterList")
internal suspend fun PointerInputScope.detectVolumeDrag(
    onToggle: () -> Unit,
    origin: Offset,
    center: Offset,
    radius: Float,
    ringWidth: Float,
    isDraggingParam: MutableState<Boolean>,
    anglePerStep: Float,
    onValueChange: (Int, Int) -> Unit,
    volume: VolumeLevel,
    pointerPosition: MutableState<Offset>,
    rotation: MutableState<Float>,
    volumeVal: MutableState<Int>,
    previousVolumeVal: MutableState<Int>
) {
    awaitEachGesture {
        val down = awaitFirstDown()

        // A down outside the ring sets no dragging and leaves the volume unchanged. The gesture is
        // still tracked, so a later move into the ring can start updating the volume.
        if (isPointInRing(origin, center, radius, ringWidth, down.position)) {
            isDraggingParam.value = true
            updateVolumeFromDrag(
                center,
                radius,
                anglePerStep,
                onValueChange,
                volume,
                pointerPosition,
                rotation,
                volumeVal,
                previousVolumeVal,
                down.position
            )
        }

        // ── 持续跟踪指针：仅当指针移动且位于环带内时更新音量 ─────────────────────────────────
        while (true) {
            val event = awaitPointerEvent()
            val change = event.changes.firstOrNull()

            if (change != null && change.positionChange() != Offset.Zero) {
                if (isPointInRing(origin, center, radius, ringWidth, change.position)) {
                    // Consuming marks this move as handled, so other gesture detectors see it as
                    // already used.
                    change.consume()
                    isDraggingParam.value = true
                    updateVolumeFromDrag(
                        center,
                        radius,
                        anglePerStep,
                        onValueChange,
                        volume,
                        pointerPosition,
                        rotation,
                        volumeVal,
                        previousVolumeVal,
                        change.position
                    )
                }
            }

            if (change == null || !change.pressed) {
                break
            }
        }

        // Reached at the end of every gesture, including one that never entered the ring, so
        // onToggle runs on each release.
        isDraggingParam.value = false
        onToggle()
    }
}
