package coil.size

/**
 * The width or height of an image request: either [Pixels] or [Undefined].
 */
public sealed class Dimension {

    public class Pixels(@JvmField val px: Int) : Dimension() {
        init {
            // Zero and negative lengths are rejected, so every Pixels holds a positive size.
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Pixels && px == other.px
        }

        /**
         * Hash is px itself, consistent with equality comparing px alone.
         */
        override fun hashCode(): Int = px

        override fun toString(): String = px.toString()
    }

    /** The dimension is not defined. */
    public object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
