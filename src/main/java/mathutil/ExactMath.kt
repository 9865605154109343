/*
 * Int and Long add and multiply built on Math.addExact and Math.multiplyExact, so overflow throws
 * ArithmeticException instead of wrapping.
 */
package mathutil

internal fun Int.addExact(other: Int): Int {
    return Math.addExact(this, other)
}

internal fun Long.addExact(other: Long): Long {
    return Math.addExact(this, other)
}

internal fun Int.multiplyExact(other: Int): Int {
    return Math.multiplyExact(this, other)
}

internal fun Long.multiplyExact(other: Long): Long {
    return Math.multiplyExact(this, other)
}
