/*
 * Places a composable directly below a given layout reference, centered on that reference, and
 * stretches it to the reference's width.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class WelcomeConstrainBelowAnchorFill(private val reference: ConstrainedLayoutReference) {
  fun constrainBelowAnchorFill(constrainScope: ConstrainScope) {
    constrainScope.top.linkTo(reference.bottom)
    constrainScope.centerHorizontallyTo(reference)
    // Centering on the reference links start and end to its edges, so fillToConstraints makes the
    // width match the reference.
    constrainScope.width = Dimension.fillToConstraints
  }
}
