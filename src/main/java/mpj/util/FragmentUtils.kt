/*
 * Fragment helpers for passing results between navigation destinations and for showing snackbars.
 * setResult writes a value into the previous back stack entry's saved state. observeResult, called
 * on the receiving fragment, watches its own back stack entry and reads that value when the entry
 * resumes. The reading observer lives on the back stack entry but is removed when the fragment's
 * view is destroyed. So it must be registered again after each view is created. Both sides find
 * the value by key.label(), so sender and receiver must use the same Labeled key.
 */
package mpj.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.guide.Labeled
import app.PageCounter
import app.MainActivity

@Deprecated( message = "This smelly code was added out of desperation and laziness. It is necessary to get rid of it in favor of adequate solutions.")
public fun Fragment.mainActivity(): MainActivity = requireActivity() as MainActivity

/**
 * Does nothing when there is no previous entry, for example on the start destination, so the value
 * is dropped without error.
 */
public fun <T> Fragment.setResult(key: Labeled<T>, value: T) {
    val previousBackStackEntry = findNavController().previousBackStackEntry
    if (previousBackStackEntry != null) {
        val savedStateHandle = previousBackStackEntry.savedStateHandle
        savedStateHandle[key.label()] = value
    }
}

/**
 * Uses viewLifecycleOwner, so this must be called while the view exists. getBackStackEntry throws
 * if the destination id is not on the back stack.
 */
public fun <T, F> F.observeResult(key: Labeled<T>, observer: (T) -> Unit) where F : Fragment, F : PageCounter {
    val currentBackStackEntry = findNavController().getBackStackEntry(getDestinationId())

    // Attached to the back stack entry rather than the view, so it fires when the user returns to
    // this destination after the sender pops.
    val onResumeObserver = LifecycleEventObserver { owner, event ->
        deliverResult(currentBackStackEntry, key, observer, owner, event)
    }

    // Add the observer to the lifecycle
    currentBackStackEntry.lifecycle.addObserver(onResumeObserver)

    // Make sure to clean up the observer when the view lifecycle is destroyed
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
        removeResultObserver(currentBackStackEntry, onResumeObserver, owner, event)
    })
}

/**
 * Reacts only to ON_RESUME. If the key is absent or holds null, nothing is delivered. A delivered
 * value is removed right after the observer runs, so each value set by setResult reaches the
 * observer at most once.
 */
private fun <T> deliverResult(
    currentBackStackEntry: NavBackStackEntry,
    key: Labeled<T>,
    observer: (T) -> Unit,
    owner: LifecycleOwner,
    event: Lifecycle.Event
) {
    if (event == Lifecycle.Event.ON_RESUME) {
        val savedStateHandle = currentBackStackEntry.savedStateHandle
        savedStateHandle.get<T>(key.label())?.let { result ->
            // Deliver the result to the observer
            observer(result)
            // Remove the result from the savedStateHandle to prevent
            // processing it again
            savedStateHandle.remove<T>(key.label())
        }
    }
}

/**
 * Runs on the view lifecycle. Without it, the entry would keep an observer that captures a
 * destroyed view's callback.
 */
private fun removeResultObserver(
    currentBackStackEntry: NavBackStackEntry,
    onResumeObserver: LifecycleEventObserver,
    owner: LifecycleOwner,
    event: Lifecycle.Event
) {
    if (event == Lifecycle.Event.ON_DESTROY) {
        currentBackStackEntry.lifecycle.removeObserver(onResumeObserver)
    }
}

public fun Fragment.showSnackbar(message: String, view: View? = null) {
    showSnackbarWithDuration(message, view, BaseTransientBottomBar.LENGTH_SHORT)
}

/**
 * Snackbar also accepts a custom duration in milliseconds in place of its LENGTH constants.
 */
public fun Fragment.showLongSnackbar(message: String, view: View? = null) {
    showSnackbarWithDuration(message, view, 10000)
}

/**
 * With no view given, requireView is used, which throws if the fragment's view is not created or
 * is already destroyed.
 */
public fun Fragment.showSnackbarWithDuration(message: String, view: View? = null, duration: Int) {
    val snackbarView = view ?: requireView()
    Snackbar.make(snackbarView, message, duration).show()
}
