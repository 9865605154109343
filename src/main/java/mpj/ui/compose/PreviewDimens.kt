/*
 * Holds the shared preview size, 375 by 667 dp, and its 325-dpi device spec.
 */
package mpj.ui.compose

object PreviewDimens {
    const val WIDTH = 375
    const val HEIGHT = 667
    const val DEVICE_SPEC = "spec:width=" + WIDTH + "dp,"+ "height=" + HEIGHT + "dp,dpi=325"
}
