/*
 * Semantics block whose only step passes its receiver and the Measurer captured at construction to
 * o0_2.l; it keeps no other state.
 */
package mpj.ui.screens

import androidx.compose.ui.semantics.t_2
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.o0_2
import kotlin.jvm.internal.Lambda

class MeasurerSemantics(
    private val measurer: Measurer
) : Lambda<Unit>(1), (t_2) -> Unit {
    override fun invoke(receiver: t_2) {
        o0_2.l(receiver, measurer)
    }
}
