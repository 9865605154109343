/*
 * Constraint block that links scope.f to the captured anchor's g through the one-argument a, then
 * passes the scope to constrainToParentEdges.
 */
package mpj.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.e_2
import kotlin.jvm.internal.Lambda

internal class BottomConstraints(
    private val anchor: e_2
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.f.a(anchor.g)

        constrainToParentEdges(scope)
    }
}
