/*
 * Same shape as RemoteControlCardConstraints1, except the second link joins anchor g to c.e
 * instead of d to c.b; the first link, f to c.d through a0_2, is unchanged.
 */
package mpj.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a0_2
import androidx.constraintlayout.compose.q0_2

/**
 * Kept as an object because it holds no state, so one instance serves every caller.
 */
internal object RemoteControlCardConstraints2 : Function1<ConstrainScope, Unit> {

  override fun invoke(constrainAs: ConstrainScope): Unit {
    applyConstraints(constrainAs)
  }

  private fun applyConstraints(constrainAs: ConstrainScope) {
    val anchor = constrainAs.f
    val target = constrainAs.c.d
    // Mask 6 leaves both float arguments at their defaults.
    a0_2.a_2.a(anchor, target, 0.0f, 0.0f, 6, null)
    val secondAnchor = constrainAs.g
    val secondTarget = constrainAs.c.e
    q0_2.a_2.a(secondAnchor, secondTarget, 0.0f, 0.0f, 6, null)
  }
}
