package mpj.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.h_2
import androidx.lifecycle.u_2
import f6.b_2

/** Stops observing and drops the delegate's binding on the main thread when notified. */
class BindingClearObserver<VB : b_2>(
    private val lifecycle: Lifecycle,
    private val delegate: FragmentViewBindingDelegate<VB>
) : h_2 {

    override fun J(owner: u_2) {
        // Removing itself first means the clear runs only once.
        lifecycle.removeObserver(this)
        // Clearing is posted, so code still running in this dispatch can read the cached binding.
        FragmentViewBindingDelegate.handler.post { clearBinding(delegate) }
    }

    companion object {
        fun <VB : b_2> clearBinding(delegate: FragmentViewBindingDelegate<VB>) {
            FragmentViewBindingDelegate.setBinding(delegate, null)
        }
    }
}
