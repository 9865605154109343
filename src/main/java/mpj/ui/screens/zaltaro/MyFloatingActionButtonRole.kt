package mpj.ui.screens.zaltaro

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * Call setButtonRole inside a semantics block, where SemanticsPropertyReceiver is the receiver.
 */
object MyFloatingActionButtonRole {
    // Exposes the floating action button to accessibility services as a button.
    fun SemanticsPropertyReceiver.setButtonRole() {
        role = Role.Button
    }
}
