package extensions

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

fun View.onClick(listener: View.OnClickListener) = setOnClickListener(listener)

/** Posts [value] to the fragment manager's listeners of [key], under the same key in the bundle. */
fun Fragment.setFragmentResult(key: String, value: Any) {
    parentFragmentManager.setFragmentResult(key, bundleOf(key to value))
}
