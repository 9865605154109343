package app

/**
 * Exposes the id of the navigation destination that the screen was created for.
 */
interface PageCounter {
    fun getDestinationId(): Int
}
