/*
 * Declares a hearing device service for listing, selecting, renaming and tuning programs. Its
 * state is read through flows or plain properties, and each change returns a flow of Event2.
 */
package app.program

import devices.HearingDeviceService
import event.Event2
import kotlinx.coroutines.flow.Flow
import mpj.observable.Observable

interface ProgramController : HearingDeviceService {
    val isLocked: Flow<Boolean>

    @Deprecated(message = "TODO")
    val activeProgram: Program?
    @Deprecated(message = "TODO")
    val activatablePrograms: List<Program>

    val programs2: Flow<List<Program>>

    val observeActiveProgram: Flow<Program>

    val level: Flow<Double>
    val isStreaming: Flow<Boolean>
    /**
     * Exposes a separate DeviceSettings service for volume, balance and related values.
     */
    val settings: DeviceSettings

    val currentIndex: Int
    val isSearching: Flow<Boolean>
    val isConnected: Boolean

    fun selectProgram(program: Program): Flow<Event2>

    fun setLevel(value: Double): Flow<Event2>

    val progress: Flow<Int>

    fun setEnabled(value: Boolean): Flow<Event2>

    /**
     * Returns an Observable, unlike programs2, which gives the program list as a Flow.
     */
    fun observePrograms(): Observable<List<Program>>

    fun renameProgram(
        program: Program,
        name: String,
    ): Flow<Event2>

    val isScanning: Flow<Boolean>
    val isReady: Boolean
}
