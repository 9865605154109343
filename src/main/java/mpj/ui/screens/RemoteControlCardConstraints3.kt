/*
 * A ConstrainScope block that makes three links: anchor f to field g of a reference fixed at
 * construction through a0_2, then d to c.b and g to c.e on the scope's own c through q0_2.
 */
package mpj.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a0_2
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.q0_2

/**
 * A class rather than an object because each instance carries its own reference.
 */
internal class RemoteControlCardConstraints3(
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
    val secondAnchor = constrainAs.d
    val secondTarget = constrainAs.c.b
    q0_2.a_2.a(secondAnchor, secondTarget, 0.0f, 0.0f, 6, null)
    val thirdAnchor = constrainAs.g
    val thirdTarget = constrainAs.c.e
    q0_2.a_2.a(thirdAnchor, thirdTarget, 0.0f, 0.0f, 6, null)
  }
}
