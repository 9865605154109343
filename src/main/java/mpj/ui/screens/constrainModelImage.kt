/*
 * Places a fixed 200 by 200 dp image at vertical centre, between the parent's left edge and the
 * left edge of imageRef. It is hidden with Gone when isVisible is false.
 */
package mpj.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

fun constrainModelImage(
    constrainScope: ConstrainScope,
    imageRef: ConstrainedLayoutReference,
    isVisible: Boolean
) {
    constrainScope.apply {
        width = Dimension.value(200.dp)
        height = Dimension.value(200.dp)

        visibility = Visibility.Visible.takeIf { isVisible } ?: Visibility.Gone

        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        absoluteLeft.linkTo(parent.absoluteLeft)
        // goneMargin takes effect only while imageRef is Gone, keeping 120 dp on the right.
        absoluteRight.linkTo(imageRef.absoluteLeft, goneMargin = 120.dp)
    }
}
