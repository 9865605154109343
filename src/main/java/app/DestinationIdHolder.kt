/*
 * Keeps the navigation destination id for a fragment. It restores the id from saved state first,
 * then from the given default, and fails when neither is available.
 */
package app

import android.os.Bundle

internal class DestinationIdHolder() {
    /** Navigation destination id the owning fragment was created for. */
    var destinationId: Int = 0
        private set

    fun restoreDestinationId(savedInstanceState: Bundle?, defaultId: Int?) {
        // When a saved bundle exists its value always wins, even 0 if the key is absent, because
        // getInt never returns null.
        destinationId = savedInstanceState
            ?.getInt(DESTINATION_ID_KEY)
            ?: defaultId
            ?: error(message = "Created fragment ${DestinationIdHolder::class.java.simpleName} is decoupled from Navigation")
    }

    fun saveDestinationId(outState: Bundle) {
        outState.putInt(DESTINATION_ID_KEY, destinationId)
    }

    companion object {
        @Deprecated(message = "This is used only internally.")
        const val DESTINATION_ID_KEY = "NavigationAwareFragment.destinationId"
    }
}
