/*
 * Constraint block that links scope.f to the captured anchor's g with g_2.m(32), then passes the
 * scope to constrainToParentEdges to finish.
 */
package mpj.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.e_2
import k1.g_2
import kotlin.jvm.internal.Lambda

internal class EndConstraints(
    private val anchor: e_2
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.f.a(anchor.g, g_2.m(32))

        constrainToParentEdges(scope)
    }
}
