/*
 * Constraint block that first sets a t0_2 mode through k0, then links scope.f to scope.c.d with
 * the caller's margin, and scope.h to scope.c.f with the fixed g_2.m(24).
 */
package mpj.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.t0_2
import k1.g_2
import kotlin.jvm.internal.Lambda

internal class StartAndEndConstraints(
    private val margin: Float,
    private val centered: Boolean
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Uses t0_2.c() when centered, t0_2.a() otherwise
        val mode: t0_2? = if (centered) t0_2.c() else null
        scope.k0(mode ?: t0_2.a())

        scope.f.a(scope.c.d, margin)

        scope.h.a(scope.c.f, g_2.m(24))
    }
}
