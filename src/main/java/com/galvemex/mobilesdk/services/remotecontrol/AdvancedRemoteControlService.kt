package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.Service

/**
 * The advanced RemoteControl interface is available on compatible hearing instruments and can be accessed
 * by calling [BasicRemoteControlService.advancedRemoteControlService] from a
 * [BasicRemoteControlService] instance. If the DeviceService is not compatible with
 * advanced features, trying to access this service will result in an exception.
 */
interface AdvancedRemoteControlService : Service, Disposable {
    /**
     * Expose the baseProgramType observable.
     */
    val baseProgramType: Observable<FittedProgramType?>

    /**
     * Xl bass modifier.
     */
    val bass: BassModifier

    /**
     * Indicates if the active custom program can be reset.
     */
    val canReset: Observable<Boolean>

    /**
     * Indicates if the active custom program can be saved.
     */
    val canSave: Observable<Boolean>

    /**
     * Indicates if the active custom program can be updated.
     */
    val canUpdate: Observable<Boolean>

    /**
     * In case when it is not possible to save active custom program because custom programs limit is exceeded, it is
     * possible to delete some of saved custom programs to make saving active custom program possible. This list lists
     * saved custom programs, that would make it possible to save active custom program if any of them is deleted. Empty
     * list means that nothing has to be deleted to save active custom program.
     */
    @get:Throws(SMException::class)
    val deletableProgramsOnExceedingCustomProgramLimit: List<Program>

    /**
     * The middle equalizer band.
     */
    val middle: MiddleModifier

    /**
     * The noise reduction strength modifier to control the amount of noise reduction.
     */
    val noiseReduction: NoiseReductionModifier

    /**
     * The soft loud noise filter.
     */
    val softLoudNoise: SoftLoudNoiseModifier

    /**
     * The speech focus strength modifier to control the amount of speech focus.
     */
    val speechFocus: SpeechFocusModifier

    /**
     * The treble equalizer band.
     */
    val treble: TrebleModifier

    /**
     * Volume modifier.
     */
    val volume: VolumeModifier

    /**
     * Replaces the passed program, including fine-tuning applied to it, with the active custom program
     * (i.e., the program which the [BasicRemoteControlService] currently refers
     * to via [BasicRemoteControlService.activeProgram]). Replacing an active program with the same program
     * is not possible and will result in an error.
     */
    fun replace(
        program: Program,
        name: String,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?
    )

    /**
     * Resets the active custom program. The active custom program is the program which the
     * [BasicRemoteControlService] currently refers to via
     * [BasicRemoteControlService.activeProgram]). Resetting an active program means a
     * reverting back to the state during loading the program, drops any app-side tuning changes.
     */
    @Throws(SMException::class)
    fun resetActiveCustomProgram(callback: ((AsyncResult<Unit, SMError>) -> Unit)?)

    /**
     * Adds a new custom program, based on the active custom program, including fine-tuning applied.
     * Adding a custom program is only allowed if [BasicRemoteControlService.activeProgram]
     * points to a custom program.
     *
     * @param name The unique name of the custom program to be added.
     * @param callback Callback providing an [AsyncResult] signalling either success or an [SMError].
     */
    @Throws(SMException::class)
    fun saveAsNewCustomProgram(
        name: String,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?
    )

    /**
     * Updates the active custom program with the current fine-tuning.
     * Updating the active program is only allowed if
     * [BasicRemoteControlService.activeProgram] points to a custom program.
     *
     * @param name The optional new name of the updated program.
     * @param callback Callback providing an [AsyncResult] signalling either success or an [SMError].
     */
    @Throws(SMException::class)
    fun updateActiveCustomProgram(
        name: String?,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?
    )
}
