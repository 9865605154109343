package app

/**
 * Exposes only a read-only item count.
 */
interface PageCounter {
    fun getItemCount(): Int
}
