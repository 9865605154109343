/*
 * Places one knob, chosen by index, on a circle around ringCenter and renders content sized x by y
 * at that point. The angle advances by anglePerStep for each index. The radius is half of the
 * image width plus knobWidth.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import mpj.ui.compose.toDp

internal class VolumeKnobPlacement(
    private val index: Int,
    private val anglePerStep: Float,
    private val image: ImageBitmap,
    private val knobWidth: Float,
    private val ringCenter: Offset,
    private val content: (Modifier, Composer?, Int) -> Unit,
) : Function4<Dp, Dp, Composer?, Int, Unit> {

    override operator fun invoke(
        x: Dp,
        y: Dp,
        composer: Composer?,
        changed: Int
    ) {
        // When the caller left the x bits undetermined, they are set by asking the composer
        // whether x.value changed. The y bits are handled the same way just below.
        val kChanged = when {
            (changed and 0x0e) == 0 -> changed or if (composer!!.changed(x.value)) 4 else 2
            else -> changed
        }
        val kChanged1 = when {
            (changed and 0x70) == 0 -> kChanged or if (composer!!.changed(y.value)) 32 else 16
            else -> kChanged
        }
        if ((kChanged1 and 0x2db) == 146 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                key = 421468917,
                dirty1 = kChanged1,
                dirty2 = -1,
                info = "mpj.ui.screens.Volume.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:809)"
            )
        }
        // 旋钮从 135° 起按步数依次排布在圆环上
        val whl = 135f + index * anglePerStep
        val ang = whl.rad
        // With an image 200 wide and knobWidth 40, r = 120. With index 2 and anglePerStep 30, the
        // knob sits at 195° on a radius of 120.
        val r = (image.width + knobWidth) * 0.5f
        val v2 = pointOnCircle(r, ang, ringCenter)
        // Half the requested size is subtracted, so the knob's centre, not its top-left corner,
        // lands on the computed point.
        content.invoke(
            Modifier
                .requiredSize(x, y)
                .offset(
                    x = toDp(v2.x, composer, 0) - halfAsDp(x),
                    y = toDp(v2.y, composer, 0) - halfAsDp(y)
                ),
            composer,
            48
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
