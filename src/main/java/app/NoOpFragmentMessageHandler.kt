package app

import android.view.View
import androidx.fragment.app.Fragment
import mpj.util.SnackbarShower

/**
 * Fragment message handler which does nothing when called.
 */
class NoOpFragmentMessageHandler : SnackbarShower {
    /**
     * Drops the message and ignores the anchor, so nothing is shown.
     */
    override fun Fragment.showSnackbar(message: String, anchor: View?) {
        // no-op
    }
}
