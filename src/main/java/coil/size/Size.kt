package coil.size

/**
 * A pair of [Dimension]s.
 */
public data class Size(val width: Dimension, val height: Dimension) {

    /**
     * ORIGINAL has both dimensions Undefined; isOriginal compares against it.
     */
    public companion object {

        /** Always the original size. */
        @JvmField
        public val ORIGINAL: Size = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
