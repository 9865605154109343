/*
 * Returns a read-only Fragment property delegate that turns the fragment's view into a binding
 * through the given binder function, using FragmentViewBindingDelegate.
 */
package mpj.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

public fun <VB : ViewBinding> viewBinding(
    binder: (View) -> VB
): ReadOnlyProperty<Fragment, VB> = FragmentViewBindingDelegate(binder)
