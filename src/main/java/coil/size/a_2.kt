/*
 * Wraps an Int as a pixel Dimension, or unwraps one with a fallback.
 */
package coil.size

public fun a(px: Int): Dimension.Pixels = Dimension.Pixels(px)

@PublishedApi
internal inline fun Dimension.b(block: () -> Int) = when (this) {
    is Dimension.Pixels -> px
    else -> block()
}
