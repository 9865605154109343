/*
 * Places a composable directly below a given layout reference, centered horizontally on the parent
 * rather than on that reference.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class WelcomeConstrainBelowAnchor(private val reference: ConstrainedLayoutReference) {
  fun constrainBelowAnchor(constrainScope: ConstrainScope) {
    constrainScope.top.linkTo(reference.bottom)
    constrainScope.centerHorizontallyTo(constrainScope.parent)
  }
}
