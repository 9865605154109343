/*
 * A ConstrainScope block that links anchor f to field g of the constructor reference through a0_2,
 * then links anchor e to c.c on the scope through q0_2.
 */
package mpj.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a0_2
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.q0_2

internal class RemoteControlCardConstraints5(
  private val reference: e_2
) : Function1<ConstrainScope, Unit> {

  override fun invoke(constrainAs: ConstrainScope): Unit {
    applyConstraints(constrainAs)
  }

  private fun applyConstraints(constrainAs: ConstrainScope) {
    val anchor = constrainAs.f
    val target = reference.g
    // Mask 6 leaves both float arguments at their defaults.
    a0_2.a_2.a(anchor, target, 0.0f, 0.0f, 6, null)
    // This second link, e to c.c, sets this block apart from the other blocks that take a
    // reference.
    val secondAnchor = constrainAs.e
    val secondTarget = constrainAs.c.c
    q0_2.a_2.a(secondAnchor, secondTarget, 0.0f, 0.0f, 6, null)
  }
}
