/*
 * Takes a boolean and ignores it, so calling it has no effect.
 */
package mpj.ui.screens

internal object VolumeControlPreviewToggleHandler : Function1<Boolean, Unit> {

    override operator fun invoke(isDragging: Boolean) {
    }
}
