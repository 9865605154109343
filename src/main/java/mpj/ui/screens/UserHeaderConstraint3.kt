/*
 * A constraint that places an element directly below ref, aligned to the parent's start edge.
 */
package mpj.ui.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class UserHeaderConstraint3(
    private val ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(ref.bottom)
        it.start.linkTo(it.parent.start)
    }
}
