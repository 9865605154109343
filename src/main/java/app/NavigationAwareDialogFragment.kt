package app

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

/**
 * Base class for dialog fragments that remember the navigation destination
 * they were created for, also across recreation.
 */
abstract class NavigationAwareDialogFragment() : DialogFragment(), PageCounter {
    private val destinationHolder = DestinationIdHolder()

    override fun getDestinationId(): Int = destinationHolder.destinationId

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The default is evaluated even when restoring, so findNavController must succeed on every
        // creation; it throws outside a navigation host.
        destinationHolder.restoreDestinationId(
            savedInstanceState = savedInstanceState,
            defaultId = findNavController()
                .currentDestination
                ?.id,
        )
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persisting the id keeps getDestinationId stable across recreation.
        destinationHolder.saveDestinationId(outState)
    }
}
