/*
 * A stateless ConstrainScope block that makes two links on the scope it receives: anchor f to c.d
 * through a0_2, then anchor d to c.b through q0_2.
 */
package mpj.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a0_2
import androidx.constraintlayout.compose.q0_2

/**
 * One shared object is enough because nothing is captured.
 */
internal object RemoteControlCardConstraints1 : Function1<ConstrainScope, Unit> {

  override fun invoke(constrainAs: ConstrainScope): Unit {
    applyConstraints(constrainAs)
  }

  private fun applyConstraints(constrainAs: ConstrainScope) {
    val anchor = constrainAs.f
    val target = constrainAs.c.d
    // Mask 6 leaves both float arguments at their defaults.
    a0_2.a_2.a(anchor, target, 0.0f, 0.0f, 6, null)
    val secondAnchor = constrainAs.d
    val secondTarget = constrainAs.c.b
    q0_2.a_2.a(secondAnchor, secondTarget, 0.0f, 0.0f, 6, null)
  }
}
