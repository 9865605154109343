package mpj.domain.customization

enum class ImageSize(private val dpi: Int) {
    X1(160),
    X1H(240),
    X2(320),
    X3(480),
    X4(640);

    companion object {
        // Picks the largest size whose dpi does not exceed the given one
        fun fromDpi(dpi: Int) = when {
            // Checks run from largest to smallest, so order matters. For example, 300 dpi gives
            // X1H because it is below 320.
            dpi >= X4.dpi -> X4
            dpi >= X3.dpi -> X3
            dpi >= X2.dpi -> X2
            dpi >= X1H.dpi -> X1H
            else -> X1
        }
    }
}
