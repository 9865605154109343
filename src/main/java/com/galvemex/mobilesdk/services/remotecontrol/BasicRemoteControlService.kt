package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService

/**
 * The basic RemoteControl interface is available on all kinds of hearing instruments. It handles
 * generic requests as toggling between different programs, adjusting volume or toggling mute for
 * both instruments with one command.
 */
interface BasicRemoteControlService : DeviceService {
    /**
     * Deletes the given program from the hearing instrument.
     * For accessing this feature the instrument should be on advanced.
     */
    fun delete(
        program: Program,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?
    )

    /**
     * All activatable [Program]s. In case of
     * fitting apps, which toggle between programs, e.g., an auto program, a noise cancel program
     * and a music program will be listed here.
     */
    val activatablePrograms: Observable<List<Program>>

    /**
     * The active [Program]. In case of fitting
     * apps, which toggle between programs, e.g., an auto program, a noise cancel program and a
     * music program, the active program is the currently selected.
     */
    val activeProgram: Observable<Program?>

    /**
     * A subservice representing the advanced features of a hearing instrument.
     * The advanced features are only supported by some instruments. It is not possible to
     * check whether an instrument supports these features without accessing the advanced service.
     */
    val advancedRemoteControlService: AdvancedRemoteControlService

    /**
     * Indicates whether the advancedRemoteControlService is available. This gives subscribers
     * an opportunity to handle observable events before the advancedRemoteControlService
     * becomes available.
     */
    val advancedRemoteControlServiceAvailable: Observable<Boolean>

    /**
     * Note:This service is just available for `hearingSystemType-bimodal` and for `hearingSystemType-twoDevices`
     * in debug systems.
     *
     * The balance feature is only supported on instruments running on special balance firmware, and are only activated
     * if both instruments are running on this firmware. Audio from the device contralateral to the audio source will be
     * attenuated in order to enable balancing of audio input.
     */
    val ambientBalance: AmbientBalanceModifier

    /**
     * Mute feature for the devices.
     */
    val mute: MuteFeature

    /**
     * The persistency feature is available on some hearing instruments and gives information about limits of number of saved
     * [Program]s, saving can be invoked via [AdvancedRemoteControlService.saveAsNewCustomProgram].
     */
    val persistency: PersistencyFeature

    /**
     * The full list of [Program]s available in the hearing instrument,
     * that is the list of activatablePrograms combined with those listed in programsOnToggle.
     */
    val programs: Observable<List<Program>>

    /**
     * Represents a list of all [Program]s which are part of
     * the program toggle loop. Activatable programs are a subset of those programs. The part which is
     * not activatable across both sides is the compare programs.
     */
    val programsOnToggle: Observable<List<Program>>

    /**
     * Sets the given program as the activeProgram. For accessing this feature the devices should be
     * on advanced. [Program]s have to be either obtained by listing
     * programs on the device, or passing an invalid program along a calling such API methods will fail.
     * A failed setActiveProgram request can mean that the program is not supported by the device.
     */
    fun setActiveProgram(
        program: Program,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?
    )

    /**
     * Tinnitus (user) control of the Noiser filter. Note that tinnitus drivers may not support
     * individual power levels, so if an individual value is requested, the general power value is
     * returned with the corresponding isIndividual flag set to false.
     * Setting an individual power level when individual power levels aren't supported will thus
     * be ignored, and the last general power value will remain valid, still with the corresponding
     * isIndividual flag set to false.
     */
    val tinnitusNoiser: TinnitusNoiserModifier

    /**
     * Volume control modifiers for cellular (UMTS) calls. For accessing this feature the instrument
     * should be on advanced.
     */
    val vcVolume: VcVolumeModifier

    /**
     * Renames the given program on the hearing instrument. This function should be used only for
     * custom programs. For accessing this feature the instrument should be on advanced.
     * A failed rename request can mean that either the program is not supported, program name is
     * already used or the program name is invalid.
     */
    fun rename(
        program: Program,
        name: String,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?
    )
}
