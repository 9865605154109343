/*
 * Sizes a ConstraintLayout child to 200 by 200 dp, spans it vertically across the parent and
 * horizontally between x's right edge and the parent's right edge, hiding it as Gone unless y is
 * true.
 */
package mpj.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

private class ModelImageConstraints(private val x: ConstrainedLayoutReference, private val y: Boolean): Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
      constrainAs.width = Dimension.Companion.value(200.dp);
      constrainAs.height = Dimension.Companion.value(200.dp);
      // A false y gives null here, which the check below turns into Gone.
      var visibility: Visibility?
      if (y) {
          visibility = Visibility.Visible;
      } else {
          visibility = null;
      }

      if (visibility == null) {
          visibility = Visibility.Gone;
      }

      constrainAs.visibility = visibility;
      constrainAs.top.linkTo(constrainAs.parent.top);
      constrainAs.bottom.linkTo(constrainAs.parent.bottom);
      // The 120 dp margin applies only while x is Gone.
      constrainAs.absoluteLeft.linkTo(x.absoluteRight, goneMargin = 120.dp);
      constrainAs.absoluteRight.linkTo(constrainAs.parent.absoluteRight);
  }
}
