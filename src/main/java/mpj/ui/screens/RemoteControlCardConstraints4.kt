/*
 * Makes the same three links as RemoteControlCardConstraints3: f to the constructor reference's g
 * through a0_2, then d to c.b and g to c.e through q0_2.
 */
package mpj.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a0_2
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.q0_2

/**
 * Each instance keeps its reference for every later invoke, so one built block always uses the
 * same reference for the f link.
 */
internal class RemoteControlCardConstraints4(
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
