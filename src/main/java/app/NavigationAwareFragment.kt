package app

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Base class for fragments that remember the navigation destination
 * they were created for, also across recreation.
 */
abstract class NavigationAwareFragment: Fragment, PageCounter {
    private val destinationHolder = DestinationIdHolder()

    override fun getDestinationId(): Int = destinationHolder.destinationId

    constructor(): super()
    constructor(@LayoutRes contentLayoutId: Int): super(contentLayoutId)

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
        // Saved so that getDestinationId returns the creation destination after recreation, not
        // whatever destination is current then.
        destinationHolder.saveDestinationId(outState)
    }
}
