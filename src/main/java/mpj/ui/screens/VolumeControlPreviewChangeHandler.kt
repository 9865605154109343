/*
 * Takes two integers and does nothing with them.
 */
package mpj.ui.screens

internal object VolumeControlPreviewChangeHandler : Function2<Int, Int, Unit> {

    override operator fun invoke(
        p1: Int,
        p2: Int
    ) {
    }
}
