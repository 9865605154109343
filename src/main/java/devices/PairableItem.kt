/*
 * Sealed base for single devices and pairs that defines equality and hash by pairID. Items of the
 * same class with the same serial numbers therefore match.
 */
package devices

sealed class PairableItem {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null -> false
            javaClass != other.javaClass -> false
            else -> other is PairableItem && pairID() == other.pairID()
        }
    }

    override fun hashCode(): Int {
        return pairID().hashCode()
    }
}
