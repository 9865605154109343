/*
 * Builds Size values from pixel counts, mixed with Dimensions where needed; each Int goes through
 * Dimension.Pixels, so any value below one throws.
 */
package coil.size

public fun a(width: Int, height: Int): Size = Size(a(width), a(height))

public fun b(width: Int, height: Dimension): Size = Size(a(width), height)

public fun c(width: Dimension, height: Int): Size = Size(width, a(height))

@Deprecated(
    message = "Migrate to 'coil.size.Size.ORIGINAL'.",
    replaceWith = ReplaceWith("Size.ORIGINAL", "coil.size.Size")
)
public val d: Size
    get() = Size.ORIGINAL

public inline fun Size.isOriginal(): Boolean = this == Size.ORIGINAL
