/*
 * Provides static index checks that throw on out-of-range values, plus order-sensitive equality
 * and hashing that walk collections in iteration order.
 */
package app.counter

object CollectionUtils {
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // Valid indexes run from 0 to size - 1, so with size 0 every index throws.
        if (index !in 0 until size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // A position may equal size, so a size-3 collection accepts 0 through 3.
        if (index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    @JvmStatic
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order, so from 5, to 2, size 3 throws
        // IndexOutOfBoundsException.
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }

    @JvmStatic
    fun orderedEquals(c: Collection<*>, other: Collection<*>): Boolean {
        if (c.size != other.size) return false
        val iterator = other.iterator()
        for (element in c) {
            val oElement = iterator.next()
            if (element != oElement) return false
        }
        return true
    }

    @JvmStatic
    fun orderedHashCode(c: Collection<*>): Int {
        var hashCode = 1
        // For [a, null] this gives 31 * (31 + a's hash) + 0.
        for (e in c) hashCode = 31 * hashCode + (e?.hashCode() ?: 0)
        return hashCode
    }
}
