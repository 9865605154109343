/*
 * Wraps a value as a one-shot LiveData event: getContentIfNotHandled yields it once, then null, so
 * observers skip redelivered events.
 */
package mpj.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import java.util.concurrent.atomic.AtomicBoolean

data class LiveEvent<out T : Any>(val value: T) {

    /**
     * Declared outside the constructor, so equals and copy ignore it.
     */
    private val handled = AtomicBoolean(false)

    var isHandled: Boolean
        get() = handled.get()
        set(value) = handled.set(value)

    fun getContentIfNotHandled(): T? {
        return if (isHandled) null else value.also { isHandled = true }
    }
}

fun <T : Any> LiveData<LiveEvent<T>>.observeLiveEvent(
    fragment: Fragment,
    owner: LifecycleOwner = fragment.viewLifecycleOwner,
    onChanged: (T) -> Unit
) {
    this.observe(owner) { it.getContentIfNotHandled()?.let(onChanged) }
}
