/*
 * A constraint block that pins an element to the parent's top-end corner.
 */
package mpj.ui.screens

import androidx.constraintlayout.compose.ConstrainScope

object UserHeaderConstraint5 : (ConstrainScope) -> Unit by {
    it.top.linkTo(it.parent.top)
    it.end.linkTo(it.parent.end)
}
