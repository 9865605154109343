/*
 * Clears a FragmentViewBindingDelegate's cached binding once the observed lifecycle is destroyed.
 * It unregisters itself first, so it acts at most once per lifecycle.
 */
package mpj.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/** Stops observing and drops the delegate's binding on the main thread when notified. */
class BindingClearObserver<VB : ViewBinding>(
    private val lifecycle: Lifecycle,
    private val delegate: FragmentViewBindingDelegate<VB>
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
        // The clear is posted to the main handler, so it runs after the current destroy callback
        // returns.
        FragmentViewBindingDelegate.handler.post { clearBinding(delegate) }
    }

    companion object {
        /**
         * This goes through the companion setter because the delegate's binding field is private.
         */
        fun <VB : ViewBinding> clearBinding(delegate: FragmentViewBindingDelegate<VB>) {
            FragmentViewBindingDelegate.setBinding(delegate, null)
        }
    }
}
