/*
 * Pins a composable to the top of its ConstraintLayout parent and centers it horizontally in that
 * parent.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.constraintlayout.compose.ConstrainScope

object WelcomeApplyConstraints {
  fun applyConstraints(constrainScope: ConstrainScope) {
    constrainScope.top.linkTo(constrainScope.parent.top)
    constrainScope.centerHorizontallyTo(constrainScope.parent)
  }
}
