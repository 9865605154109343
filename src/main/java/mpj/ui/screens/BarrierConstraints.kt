/*
 * Constraint block for a ConstrainScope that links scope.f to the captured anchor's g through the
 * one-argument a, then calls applyEdgeMargins with g_2.m(0).
 */
package mpj.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.e_2
import k1.g_2
import kotlin.jvm.internal.Lambda

internal class BarrierConstraints(
    private val anchor: e_2
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.f.a(anchor.g)

        applyEdgeMargins(scope, g_2.m(0))
    }
}
