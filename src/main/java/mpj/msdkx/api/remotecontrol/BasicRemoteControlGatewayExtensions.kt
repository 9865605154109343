package mpj.msdkx.api.remotecontrol

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.program.Program as Program2
import app.program.ProgramController

/**
 * Returns the current [List] of [Program2].
 */
fun ProgramController.getSettings(): List<Program2> {
    return observePrograms().value
}

/**
 * Flow of the emitting state of the volume control.
 */
fun ProgramController.observeVolumeModifier(): Flow<ModifierSetting<Float>> {
    return combine(isScanning, progress, level) { isEnabled: Boolean, steps: Int, level: Double ->
        ModifierSetting(isEnabled, steps, level.toFloat())
    }
}
