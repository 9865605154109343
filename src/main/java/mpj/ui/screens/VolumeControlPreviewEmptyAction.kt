/*
 * A no-argument function that returns without doing anything.
 */
package mpj.ui.screens

internal object VolumeControlPreviewEmptyAction : Function0<Unit> {

    override fun invoke() {
    }
}
