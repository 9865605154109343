/*
 * Passes each semantics receiver, along with the Measurer fixed at construction, to o0_2.l.
 */
package mpj.ui.screens

import androidx.compose.ui.semantics.t_2
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.o0_2

/**
 * Public, unlike the constraint blocks beside it, and one Measurer serves every call.
 */
class RemoteControlCardSemantics(
  private val measurer: Measurer
) : Function1<t_2, Unit> {

  override fun invoke(semantics: t_2): Unit {
    applySemantics(semantics)
  }

  private fun applySemantics(semantics: t_2) {
    o0_2.l(semantics, measurer)
  }
}
