/*
 * Declares showSnackbar as a member extension, callable only inside an implementing scope.
 */
package mpj.util

import android.view.View
import androidx.fragment.app.Fragment

public interface SnackbarShower {
    public fun Fragment.showSnackbar(message: String, view: View? = null)
}
