/*
 * A property delegate that creates a fragment's view binding on first read and caches it.
 * BindingClearObserver and the shared main-thread handler reset the cache when the view lifecycle
 * is destroyed. The next read then builds a fresh binding from the current view.
 */
package mpj.util

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.annotation.MainThread
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<VB : ViewBinding> (
    private val viewBinder: (View) -> VB
) : ReadOnlyProperty<Fragment, VB> {

    /**
     * This is null until the first read, and null again after the posted clear runs.
     */
    private var binding: VB? = null

    private fun createBinding(thisRef: Fragment): VB {
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        // An already destroyed lifecycle would never notify an observer, so the reset is posted
        // directly. Until it runs, the returned binding stays cached.
        when (lifecycle.currentState) {
            Lifecycle.State.DESTROYED -> handler.post { binding = null }
            else -> lifecycle.addObserver(BindingClearObserver(lifecycle, this))
        }
        // requireView throws if the fragment currently has no view.
        return viewBinder(thisRef.requireView())
    }

    @MainThread
    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB =
        binding ?: createBinding(thisRef).also { binding = it }

    companion object {
        /**
         * This handler is shared by all delegates and by BindingClearObserver to run clears on the
         * main looper.
         */
        val handler = Handler(Looper.getMainLooper())

        fun <VB : ViewBinding> setBinding(delegate: FragmentViewBindingDelegate<VB>, binding: VB?) {
            delegate.binding = binding
        }
    }
}
