/*
 * Handles the back button for one fragment. It registers itself as the fragment's lifecycle
 * observer and adds a back callback in onCreate, bound to the fragment's lifecycle. A press first
 * goes to the optional interceptor. It then pops the navigation back stack, or hands the press to
 * the activity when nothing is left to pop.
 */
package app

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.scopes.FragmentScoped
import androidx.annotation.MainThread
import javax.inject.Inject

@FragmentScoped
class OnBackPressedManager @Inject constructor(
    private val fragment: Fragment
) : DefaultLifecycleObserver {
    /**
     * An interceptor returning true consumes the press, and nothing else happens.
     */
    private val defaultAction: (OnBackPressedCallback) -> Unit = { action ->
        if (!intercepted()) {
            val controller = fragment.findNavController()
            // With only one real destination left, the back stack is not popped, so the press
            // falls through to the activity instead.
            if (!hasSingleDestination(controller) && controller.popBackStack()) {
                // Do nothing, back navigation already happened.
            } else {
                // Disabled so that the activity's own back handling does not reach this callback again.
                action.isEnabled = false
                goBack()
                // Re-enabled so that the next press reaches this fragment again.
                action.isEnabled = true
            }
        }
    }

    /**
     * When false, the callback stays registered but does nothing, so back presses are swallowed
     * rather than passed to the activity.
     */
    private var enabled: Boolean = true
    private var intercepted: () -> Boolean = { false }

    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        fragment.requireActivity().onBackPressedDispatcher.addCallback(
            owner = fragment,
            onBackPressedCallback = object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    if (enabled) defaultAction(this)
                }
            }
        )
    }

    /**
     * Graph entries are ignored. A stack of [graph, home] counts 1 and gives true.
     */
    private fun hasSingleDestination(controller: NavController) =
        controller.currentBackStack.value.filterNot { it.destination is NavGraph }.size == 1

    fun isEnabled() = enabled

    @MainThread fun goBack() = fragment.requireActivity().onBackPressed()

    fun removeInterceptor() {
        intercepted = { false }
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun setInterceptor(action: () -> Boolean) {
        intercepted = action
    }
}
