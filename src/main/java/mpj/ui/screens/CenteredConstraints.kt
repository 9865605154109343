/*
 * Holds no state, so one shared object serves every use: it links scope.f to scope.c.d with
 * g_2.m(35), then calls constrainToParentEdges.
 */
package mpj.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import k1.g_2
import kotlin.jvm.internal.Lambda

internal object CenteredConstraints : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.f.a(scope.c.d, g_2.m(35))

        constrainToParentEdges(scope)
    }
}
