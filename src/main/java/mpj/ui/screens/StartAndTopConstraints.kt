/*
 * Follows the same steps as StartAndEndConstraints except for the last link: it sets the t0_2 mode
 * through k0, links scope.f to scope.c.d with margin, then scope.e to scope.c.c with g_2.m(24).
 */
package mpj.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.t0_2
import k1.g_2
import kotlin.jvm.internal.Lambda

internal class StartAndTopConstraints(
    private val margin: Float,
    private val centered: Boolean
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Uses t0_2.c() when centered, t0_2.a() otherwise
        val mode: t0_2? = if (centered) t0_2.c() else null
        scope.k0(mode ?: t0_2.a())

        scope.f.a(scope.c.d, margin)

        scope.e.a(scope.c.c, g_2.m(24))
    }
}
