/*
 * A constraint block that pins an element to the parent's top-start corner.
 */
package mpj.ui.screens

import androidx.constraintlayout.compose.ConstrainScope

object UserHeaderConstraint2 : (ConstrainScope) -> Unit by {
    it.top.linkTo(it.parent.top)
    it.start.linkTo(it.parent.start)
}
