/*
 * Rebuilds the state by passing the tuple's four components positionally to its constructor. The
 * iso round-trips only if the constructor's parameter order matches the order
 * SoundEnvironmentToTuple writes.
 */
package app.ui.screens.health

import app.ui.screens.health.HealthDetailsScreenState.SoundEnvironmentState
import arrow.core.Tuple4

object TupleToSoundEnvironment : (Tuple4<Boolean, SoundEnvironmentUIState, Boolean, Boolean>) -> SoundEnvironmentState {
    override fun invoke(tuple: Tuple4<Boolean, SoundEnvironmentUIState, Boolean, Boolean>): SoundEnvironmentState {
        return SoundEnvironmentState(tuple.component1(), tuple.component2(), tuple.component3(), tuple.component4())
    }
}
