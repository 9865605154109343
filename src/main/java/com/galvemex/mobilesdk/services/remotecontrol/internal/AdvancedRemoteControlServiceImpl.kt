/*
 * Runs the advanced remote-control session for a connected device. It follows the remote control's
 * preset kit, lets callers adjust the active preset through seven modifier objects, and saves,
 * replaces, resets or updates custom programs from that adjustment. A state machine in
 * serviceState (STOPPED, STARTING, RUNNING, STOPPING) drives the work: start and stop only move
 * the state, and an observer on serviceState registers or drops the remote-control and connection
 * listeners. Connection changes start or stop the preset adjustment, and the preset's
 * adjustment-state events move STARTING to RUNNING, or RUNNING and STOPPING to STOPPED. Stored
 * callbacks join the asynchronous steps: a start is answered on RUNNING, a stop on STOPPED, and a
 * pending save or replace blocks stop and reset until it ends.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.SMSeverity
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.DisposableServiceImpl
import com.galvemex.mobilesdk.services.common.internal.FeatureImpl
import com.galvemex.mobilesdk.services.common.internal.ServiceConnectionState
import com.galvemex.mobilesdk.services.remotecontrol.AdvancedRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.BassModifier
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.MiddleModifier
import com.galvemex.mobilesdk.services.remotecontrol.NoiseReductionModifier
import com.galvemex.mobilesdk.services.remotecontrol.Program
import com.galvemex.mobilesdk.common.RemoteControlFailureReason
import com.galvemex.mobilesdk.services.remotecontrol.SoftLoudNoiseModifier
import com.galvemex.mobilesdk.services.remotecontrol.SpeechFocusModifier
import com.galvemex.mobilesdk.services.remotecontrol.TrebleModifier
import com.galvemex.mobilesdk.services.remotecontrol.VolumeModifier
import com.galvemex.remotecontrol.interfacemodel.BaseCascade
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascadeMarker
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.RemoteControlTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlError
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlErrorCode
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarning
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarningCode
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.common.Applicable
import com.galvemex.remotecontrol.interfacemodel.features.common.Resettable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.CustomPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeatureTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierFeature

import com.galvemex.remotecontrol.interfacemodel.recurring
import com.galvemex.remotecontrol.interfacemodel.registrationCascade

/**
 * Keeps its state in mutable fields that are shared by the entry points and the event handlers.
 * Entry points wrap their work in asyncCondCheckDisposed or syncCond, and event handlers wrap
 * theirs in asyncCondLogDisposed.
 */
internal class AdvancedRemoteControlServiceImpl(
    handler: Handler,
    logger: Logger,
    private val rcRemoteControl: RemoteControl,
    private val connectionService: ConnectionService,
    private val programs: Observable<List<Program>>
) : DisposableServiceImpl(logger, handler), AdvancedRemoteControlService {

    /**
     * Holds the active preset of the preset kit and is replaced each time the kit's Active
     * property fires. Every save, reset, update and the start of adjustment act on whatever it
     * holds at that moment.
     */
    internal var rcPresetToAdjust: Preset? = null
    /**
     * Preset kit captured when the remote control reports its PRESET_KIT property; it is used to
     * compute deletable programs and to run the replace operation.
     */
    private var presetKit: PresetKitFeature? = null
    /**
     * Root of the registration cascade on the remote control. It is stored through a property
     * reference in registerRemoteControlEvents, so unregisterRemoteControlEvents can drop it in
     * one call.
     */
    private var remoteControlCascade: BaseCascade<AdvancedRemoteControlServiceImpl>? = null
    /**
     * Observer tokens. A non-null token means the listener is registered, and the register
     * functions check this so they never add a second observer.
     */
    private var connectionServiceStateToken: ObserverToken? = null
    private var serviceStateToken: ObserverToken? = null
    /**
     * Pending save or replace result. While it is non-null an operation is in progress, so stop
     * and resetActiveCustomProgram refuse to run. It is cleared when the operation completes, when
     * a custom-presets-full warning answers it, or when the service reaches STOPPED.
     */
    internal var saveOrReplaceCallback: ((AsyncResult<Unit, SMError>) -> Unit)? = null
    /**
     * Answered with success when the state becomes RUNNING, or with failure when the connection is
     * up but the preset cannot be adjusted.
     */
    private var startResultCallback: ((AsyncResult<Unit, SMError>) -> Unit)? = null
    /**
     * Answered with success when the state becomes STOPPED.
     */
    private var stopResultCallback: ((AsyncResult<Unit, SMError>) -> Unit)? = null
    /**
     * Set by start and cleared on STOPPED, or just before a direct STOPPING-to-STOPPED step. It
     * receives failures that arrive outside any request, such as device errors, warnings and
     * adjustments ended by the device.
     */
    internal var errorCallback: ((SMError) -> Unit)? = null

    /**
     * These button states are recomputed by the propagate functions on each adjustment-state or
     * resettable-changes event. They can be true only while the active preset's adjustment is
     * STARTED.
     */
    override val canSave = Observable(false, handler, logger)
    override val canUpdate = Observable(false, handler, logger)
    override val canReset = Observable(false, handler, logger)
    /**
     * Program type the adjustment is based on, refreshed from the active preset's
     * ADJUSTMENT_BASE_PROGRAM_TYPE property; it stays null until that property reports a value.
     */
    override val baseProgramType = Observable<FittedProgramType?>(null, handler, logger)
    /**
     * Starts as STOPPED and is written only through setServiceState. Writes are handled by
     * handleServiceStateChangedEvent once registerServiceStateEvents has attached it.
     */
    override val serviceState = Observable(ServiceState.STOPPED, handler, logger)

    /**
     * Each modifier is kept as its implementation type, so propagateModifierFeaturesUp can feed it
     * the matching preset feature. Callers see it only through the public interface type.
     */
    private val _bass = BassModifierImpl(handler, logger)
    override val bass: BassModifier get() = _bass
    private val _middle = MiddleModifierImpl(handler, logger)
    override val middle: MiddleModifier get() = _middle
    private val _treble = TrebleModifierImpl(handler, logger)
    override val treble: TrebleModifier get() = _treble
    private val _volume = VolumeModifierImpl(handler, logger)
    override val volume: VolumeModifier get() = _volume
    private val _softLoudNoise = SoftLoudNoiseModifierImpl(handler, logger)
    override val softLoudNoise: SoftLoudNoiseModifier get() = _softLoudNoise
    private val _noiseReduction = NoiseReductionModifierImpl(handler, logger)
    override val noiseReduction: NoiseReductionModifier get() = _noiseReduction
    private val _speechFocus = SpeechFocusModifierImpl(handler, logger)
    override val speechFocus: SpeechFocusModifier get() = _speechFocus

    /**
     * Throws SMException with InvalidState unless the service is RUNNING. When no preset kit has
     * been reported yet, it returns an empty list.
     */
    override val deletableProgramsOnExceedingCustomProgramLimit: List<Program>
        get() {
            throwIfDisposed()
            return handler.syncCond {
                // Disposal is checked again inside the block, so the answer reflects the state at
                // the time the block runs.
                throwIfDisposed()
                if (serviceState.value != ServiceState.RUNNING) {
                    logger.error(TAG, "Service not running.")
                    throw SMException(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Service not running.")))

                }
                presetKit?.let {
                    return@syncCond getDeletableProgramsOnExceedingCustomProgramLimit(it, programs.value)
                }
                emptyList()
            }
        }

    /**
     * Uses the presets listed for exceeding the base-program limit, and falls back to those for
     * the custom-preset limit only when the first list is empty. Each id is converted with toInt
     * and matched against the program ids; an id with no matching program makes first throw
     * NoSuchElementException. For example, ids [3] with programs 1, 3 and 5 yield the program with
     * id 3.
     */
    private fun getDeletableProgramsOnExceedingCustomProgramLimit(presetKit: PresetKitFeature, allPrograms: List<Program>) : List<Program> {
        val deletablePresets =
            presetKit.deletablePresetsOnExceedingBaseProgramLimit.ifEmpty { presetKit.deletablePresetsOnExceedingCustomPresetLimit }
        return deletablePresets.map { id -> allPrograms.first { it.id == id.toInt() } }
    }

    /**
     * Replaces programToDelete with a new custom program built from the current adjustment. The
     * callback is stored in saveOrReplaceCallback before validation, so the failure paths and
     * later warnings all answer through the same field.
     */
    override fun replace(
        programToDelete: Program,
        name: String,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?
    ) {
        logger.debug(TAG, "Save new custom program with name '$name' (AdjustmentState:${rcPresetToAdjust?.adjustmentState}) (ServiceState:${serviceState.value}).")
        asyncCondCheckDisposed("Cannot replace, reason: service disposed.") {
            // Storing the callback first also makes a stop or reset that comes in meanwhile see an
            // operation in progress.
            saveOrReplaceCallback = callback
            validateSaveProgram(name)?.let {
                saveOrReplaceCallback?.invoke(AsyncResult.Failure(it))
                saveOrReplaceCallback = null
                return@asyncCondCheckDisposed
            }
            val failureMessage = "Failed replace custom program \"${programToDelete.customName}\" with new program \"$name\"."
            rcPresetToAdjust?.let { preset ->
                preset.customPresetCloneable?.let {
                    val existingCustomProgramToDelete = programToDelete
                    val newProgramName = name

                    // Enters custom-preset change mode on the cloneable before the kit processes
                    // the deletion and the new name.
                    it.enterCustomPresetChange()
                    // The kit receives the ids to delete and the names to create as parallel
                    // one-element lists, plus the name of the new preset.
                    presetKit?.processMultipleCustomPresetsAsync(
                        listOf(existingCustomProgramToDelete.id),
                        listOf(newProgramName),
                        newProgramName
                    ) {
                        // This runs only if no warning has already answered and cleared the
                        // callback. In that case the adjustment is stopped with a success state
                        // before success is reported, and the field is cleared so stop and reset
                        // are allowed again.
                        saveOrReplaceCallback?.let {
                            rcPresetToAdjust?.stopAdjustment(AdjustmentState.STOPPED_USER_REQUEST_SUCCESS)
                            it.invoke(AsyncResult.Success(Unit))
                            saveOrReplaceCallback = null
                        }
                        logger.debug(TAG, "Executed replaced custom program \"${existingCustomProgramToDelete.customName}\" with new program \"$newProgramName\".")
                    }
                    return@asyncCondCheckDisposed
                }
            }
            // Reached when there is no active preset or it has no cloneable, even though
            // validateSaveProgram required both moments earlier; an internal error is reported.
            logger.debug(TAG, failureMessage)
            saveOrReplaceCallback?.invoke(
                AsyncResult.Failure(
                    SMError.RemoteControlFailure(RemoteControlFailureReason.InternalError(failureMessage))
                )
            )
            saveOrReplaceCallback = null
        }
    }

    /**
     * Clones the active preset's adjustment into a new custom program called name. Validation
     * failures, a missing cloneable and warnings all answer through saveOrReplaceCallback, while
     * success is reported from the clone's completion.
     */
    override fun saveAsNewCustomProgram(name: String, callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.debug(TAG, "Save new custom program with name '$name' (AdjustmentState:${rcPresetToAdjust?.adjustmentState}) (ServiceState:${serviceState.value}).")
        asyncCondCheckDisposed("Cannot saveAsNewCustomProgram, reason: service disposed.") {
            saveOrReplaceCallback = callback
            validateSaveProgram(name)?.let {
                saveOrReplaceCallback?.invoke(AsyncResult.Failure(it))
                saveOrReplaceCallback = null
                return@asyncCondCheckDisposed
            }
            rcPresetToAdjust?.let { preset ->
                preset.customPresetCloneable?.let {
                    val newProgramName = name
                    it.enterCustomPresetChange()
                    // If a CUSTOM_PRESETS_FULL or CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM warning
                    // arrives first, handleRcWarning answers with failure and clears the field.
                    // This completion then neither stops the adjustment nor reports success. With
                    // a null callback the field is also null, so a successful clone leaves the
                    // adjustment running.
                    it.cloneAsCustomPreset(newProgramName) {
                        saveOrReplaceCallback?.let { result ->
                            rcPresetToAdjust?.stopAdjustment(AdjustmentState.STOPPED_USER_REQUEST_SUCCESS)
                            result.invoke(AsyncResult.Success(Unit))
                            saveOrReplaceCallback = null
                        }
                        logger.debug(TAG, "Saved new custom program with name '$newProgramName'.")
                    }
                    return@asyncCondCheckDisposed
                }
            }
            // Reached only if the preset or its cloneable was gone after validation.
            logger.debug(TAG, "Failed saving new custom program with name '$name'.")
            saveOrReplaceCallback?.invoke(
                AsyncResult.Failure(
                    SMError.RemoteControlFailure(RemoteControlFailureReason.InternalError("Could not save new custom program."))
                )
            )
            saveOrReplaceCallback = null
        }
    }

    /**
     * Discards the unsaved changes of the active preset and applies the reference values. The
     * checks run in this order: no save or replace pending, service RUNNING, an active preset,
     * canReset true, and a cloneable on the preset. The first check that fails decides the error.
     */
    override fun resetActiveCustomProgram(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.debug(TAG, "Reset active custom program (AdjustmentState:${rcPresetToAdjust?.adjustmentState}) (ServiceState:${serviceState.value}).")
        asyncCondCheckDisposed("Cannot resetActiveCustomProgram, reason: service disposed.") {
            if (saveOrReplaceCallback != null) {
                logger.error(TAG, "Service is saving as new. It will stop when saved.")
                callback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Service is saving as new. It will stop when saved."))))
                return@asyncCondCheckDisposed
            }
            if (serviceState.value != ServiceState.RUNNING) {
                logger.error(TAG, "Service not running.")
                callback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Service not running."))))
                return@asyncCondCheckDisposed
            }
            if (rcPresetToAdjust == null) {
                logger.warning(TAG, "No active preset.")
                callback?.invoke(AsyncResult.Failure(SMError.InternalError("No active preset.")))
                return@asyncCondCheckDisposed
            }
            // canReset is true only when there are resettable changes and the adjustment is
            // STARTED, so a reset with nothing to discard gets Unavailable.
            if (canReset.value ?: false) {
                // Each step runs only if the preset implements that interface. Resetting comes
                // before applying, so the reference values are what gets applied.
                if (rcPresetToAdjust != null && rcPresetToAdjust?.customPresetCloneable != null) {
                    (rcPresetToAdjust as? Resettable)?.resetChangesToReference()
                    (rcPresetToAdjust as? Applicable)?.applyChanges()
                    logger.debug(TAG, "Reset active custom program done.")
                    callback?.invoke(AsyncResult.Success(Unit))
                } else {
                    logger.debug(TAG, "Could not reset active custom program. (cloneable:${(rcPresetToAdjust?.customPresetCloneable != null)}).")
                    callback?.invoke(
                        AsyncResult.Failure(
                            SMError.RemoteControlFailure(
                                RemoteControlFailureReason.InternalError("Could not reset active custom program.")
                            )
                        )
                    )
                }
            } else {
                logger.error(TAG, "Active program not resettable.")
                callback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable("Active program not resettable."))))
            }
        }
    }

    /**
     * Commits the current adjustment to the active custom preset, optionally under a new name, and
     * then ends the adjustment. A null programName skips name validation and keeps the current
     * name.
     */
    override fun updateActiveCustomProgram(programName: String?, callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.debug(TAG, "Update active custom program with name '$programName' (ServiceState:${serviceState.value}).")
        asyncCondCheckDisposed("Cannot updateActiveCustomProgram, reason: service disposed.") {
            if (serviceState.value != ServiceState.RUNNING) {
                logger.error(TAG, "Service not running.")
                callback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Service not running."))))
                return@asyncCondCheckDisposed
            }
            programName?.let { newName ->
                validateName(newName)?.let {
                    callback?.invoke(AsyncResult.Failure(it))
                    return@asyncCondCheckDisposed
                }
            }
            // Copied into a local val because a mutable property cannot be smart-cast; after the
            // is CustomPreset check below, preset can be used as CustomPreset.
            val preset = rcPresetToAdjust
            // canUpdate is true only for a CustomPreset with a STARTED adjustment, so a non-custom
            // or idle preset gets Unavailable.
            if (!(canUpdate.value ?: false) || preset !is CustomPreset) {
                logger.error(TAG, "Active program cannot be updated.")
                callback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable("Active program cannot be updated."))))
                return@asyncCondCheckDisposed
            }
            // Changes are applied before the adjustment is stopped, so they are committed to the
            // active custom preset first, under the new name when one is given.
            programName?.let { preset.presetCustomization?.update(it) } ?: preset.applyChanges()
            // When a name is given but presetCustomization is null, the let yields null and
            // applyChanges runs instead. Stopping with STOPPED_USER_REQUEST_SUCCESS triggers the
            // adjustment-state event. From RUNNING, that event also sends errorCallback a
            // DeviceStateChanged failure before the service moves to STOPPED.
            preset.stopAdjustment(AdjustmentState.STOPPED_USER_REQUEST_SUCCESS)
            callback?.invoke(AsyncResult.Success(Unit))
        }
    }

    /**
     * Returns the first problem found, or null when saving may go ahead. The order is name length,
     * then RUNNING state, then canSave, then an active preset with a cloneable. For example, an
     * empty name on a stopped service reports OutOfRange rather than InvalidState, because the
     * name is checked first.
     */
    private fun validateSaveProgram(name: String): SMError? {
        validateName(name)?.let { return it }
        if (serviceState.value != ServiceState.RUNNING) {
            logger.error(TAG, "Service not running.")
            return SMError.InvalidRequest(InvalidRequestReason.InvalidState("Service not running."))
        }
        if (canSave.value ?: false) {
            if (rcPresetToAdjust == null) {
                logger.error(TAG, "No active preset.")
                return SMError.InternalError("No active preset.")
            }
            if (rcPresetToAdjust?.customPresetCloneable != null) {
                return null
            }
            logger.error(TAG, "Active preset not cloneable.")
            return SMError.InternalError("Active preset not cloneable.")
        } else {
            logger.error(TAG, "Active program cannot be saved.")
            return SMError.InvalidRequest(InvalidRequestReason.Unavailable("Active program cannot be saved."))
        }
    }

    /**
     * A stop is requested first, and all event registrations are then dropped directly before the
     * base class disposes. A second call only logs.
     */
    override fun dispose() {
        logger.debug(TAG, "dispose().")
        handler.syncCond {
            if (!disposed) {
                logger.debug(TAG, "Disposing...")
                // Passing null means no caller waits for the stop result.
                stop(null)
                unregisterAllEvents()
                super.dispose()
                logger.debug(TAG, "Disposed.")
            } else {
                logger.debug(TAG, "Already disposed.")
            }
        }
    }

    /**
     * Only a STOPPED service begins starting. It stores the callbacks and moves to STARTING, and
     * the result arrives later, when the adjustment reaches STARTED or cannot start. A call while
     * STARTING or RUNNING reports success at once without keeping its callbacks, and a call while
     * STOPPING fails with InvalidState.
     */
    override fun start(
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?,
        error: ((SMError) -> Unit)?
    ) {
        asyncCondCheckDisposed("Cannot start(), reason: service disposed.") {
            logger.debug(TAG, "Received request to start() (AdjustmentState:${rcPresetToAdjust?.adjustmentState}) (ServiceState:${serviceState.value}).")
            when (serviceState.value) {
                ServiceState.STARTING,
                ServiceState.RUNNING -> {
                    logger.info(TAG, "Cannot start AdvancedRemoteControlService, reason: service already starting or running.")
                    callback?.invoke(AsyncResult.Success(Unit))
                }
                ServiceState.STOPPING -> {
                    logger.warning(TAG, "Cannot start AdvancedRemoteControlService, reason: service is stopping.")
                    callback?.invoke(
                        AsyncResult.Failure(
                            SMError.InvalidRequest(
                                InvalidRequestReason.InvalidState("Cannot start AdvancedRemoteControlService, reason: service is stopping.")
                            )
                        )
                    )
                }
                ServiceState.STOPPED -> {
                    logger.debug(TAG, "Starting...")
                    startResultCallback = callback
                    errorCallback = error
                    setServiceState(ServiceState.STARTING)
                }
                else -> Unit /* ignore */
            }
        }
    }

    /**
     * Stop is refused while a save or replace is pending. Otherwise a STARTING or RUNNING service
     * moves to STOPPING, and the callback is kept until STOPPED. Calls while STOPPING or STOPPED
     * succeed at once, even though a STOPPING service has not yet finished.
     */
    override fun stop(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        asyncCondCheckDisposed("Cannot stop(), reason: service disposed.") {
            logger.debug(TAG, "Received request to stop() (AdjustmentState:${rcPresetToAdjust?.adjustmentState}) (ServiceState:${serviceState.value}).")
            when (serviceState.value) {
                ServiceState.STOPPING -> {
                    logger.debug(TAG, "AdvancedRemoteControlService is already stopping.")
                    callback?.invoke(AsyncResult.Success(Unit))
                }
                ServiceState.STOPPED -> {
                    logger.debug(TAG, "AdvancedRemoteControlService is already stopped.")
                    callback?.invoke(AsyncResult.Success(Unit))
                }
                ServiceState.STARTING,
                ServiceState.RUNNING -> {
                    if (saveOrReplaceCallback != null) {
                        logger.error(TAG, "Service is saving or replacing a custom Program. It will stop when saved.")
                        callback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Service is saving or replacing a custom Program. It will stop when saved."))))
                        return@asyncCondCheckDisposed
                    }
                    logger.debug(TAG, "Stopping AdvancedRemoteControlService.")
                    stopResultCallback = callback
                    setServiceState(ServiceState.STOPPING)
                }
                else -> Unit /* ignore */
            }
        }
    }

    /**
     * Handles side-independent warnings. The two custom-presets-full codes fail the pending save
     * or replace with WARNING severity and clear it. TOGGLE_FULL goes to errorCallback without
     * touching the pending operation, and any other code is only logged.
     */
    private fun handleRcWarning(warning: RemoteControlWarning) {
        val message = "SideIndependent warning (${warning.code}): ${warning.message}"
        logger.warning(TAG, "Handling Warning: $message")
        when (warning.code) {
            RemoteControlWarningCode.CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM -> saveOrReplaceCallback?.invoke(
                AsyncResult.Failure(
                    SMError.RemoteControlFailure(
                        RemoteControlFailureReason.PersistencyFailureReason.CustomProgramsFullForBaseProgram(),
                        SMSeverity.WARNING
                    )
                )
            )
            RemoteControlWarningCode.CUSTOM_PRESETS_FULL -> saveOrReplaceCallback?.invoke(
                AsyncResult.Failure(
                    SMError.RemoteControlFailure(
                        RemoteControlFailureReason.PersistencyFailureReason.CustomProgramsFull(),
                        SMSeverity.WARNING
                    )
                )
            )
            RemoteControlWarningCode.TOGGLE_FULL -> {
                errorCallback?.invoke(
                    SMError.RemoteControlFailure(
                        RemoteControlFailureReason.PersistencyFailureReason.ToggleFull(),
                        SMSeverity.WARNING
                    )
                )
                return
            }
            else -> return
        }
        // Reached only from the two custom-presets-full branches, so a later clone completion
        // finds no callback to answer.
        saveOrReplaceCallback = null
    }

    /**
     * Handles per-side warnings. TOGGLE_FULL first reports a ToggleFull failure, and every code,
     * unknown ones included, ends with a DeviceStateChanged failure that carries the side-prefixed
     * message. The pending save or replace is not answered here.
     */
    private fun handleRcWarning(warning: RemoteControlWarning, side: Side) {
        val message = "$side warning (${warning.code}): ${warning.message}"
        logger.warning(TAG, "Handling Warning: $message")
        when (warning.code) {
            RemoteControlWarningCode.CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM -> SMError.RemoteControlFailure(
                RemoteControlFailureReason.PersistencyFailureReason.CustomProgramsFullForBaseProgram(),
                SMSeverity.WARNING
            )
            RemoteControlWarningCode.CUSTOM_PRESETS_FULL -> SMError.RemoteControlFailure(
                RemoteControlFailureReason.PersistencyFailureReason.CustomProgramsFull(),
                SMSeverity.WARNING
            )
            RemoteControlWarningCode.TOGGLE_FULL -> errorCallback?.invoke(
                SMError.RemoteControlFailure(
                    RemoteControlFailureReason.PersistencyFailureReason.ToggleFull(),
                    SMSeverity.WARNING
                )
            )
            else -> Unit
        }
        errorCallback?.invoke(SMError.RemoteControlFailure(RemoteControlFailureReason.DeviceStateChanged(message)))
    }

    /**
     * Each error becomes a DeviceStateChanged failure whose message starts with the side, or with
     * SideIndependent when side is null. UNEXPECTED_ACTIVE_PRESET also requests a stop before the
     * failure is reported.
     */
    private fun handleRcError(error: RemoteControlError, side: Side?) {
        val message = "${side?.toString() ?: "SideIndependent"} error (${error.code}): ${error.message}"
        logger.error(TAG, "Handling error: $message (errorCallback is null:${errorCallback == null})")
        val failure = SMError.RemoteControlFailure(RemoteControlFailureReason.DeviceStateChanged(message))
        if (error.code == RemoteControlErrorCode.UNEXPECTED_ACTIVE_PRESET) {
            stop(null)
        }
        errorCallback?.invoke(failure)
    }

    private fun handleLastErrorEvent(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, RemoteControl>) {
        asyncCondLogDisposed("Cannot handleLastErrorEvent, reason: service disposed.") {
            // Reads lastError from the remote control and handles the left and right values in
            // turn, so values on both sides give two reports.
            val lastError = rcRemoteControl.lastError
            lastError?.defactoLValue?.let { handleRcError(it, Side.LEFT) }
            lastError?.defactoRValue?.let { handleRcError(it, Side.RIGHT) }
        }
    }

    private fun handleLastWarningEvent(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, RemoteControl>) {
        asyncCondLogDisposed("Cannot handleLastWarningEvent, reason: service disposed.") {
            // A Combined warning is handled once as side-independent; any other SideRelated form
            // is split into its left and right values.
            when (val lastWarning = cascade.target.lastWarning) {
                null -> Unit
                is SideRelated.Combined -> lastWarning.value?.let { handleRcWarning(it) }
                else -> {
                    lastWarning.defactoLValue?.let { handleRcWarning(it, Side.LEFT) }
                    lastWarning.defactoRValue?.let { handleRcWarning(it, Side.RIGHT) }
                }
            }
        }
    }

    /**
     * Keeps presetKit in step with the remote control, then follows the kit's Active property. It
     * sets up a nested cascade on the new active preset and replaces rcPresetToAdjust with it.
     */
    private fun handlePresetKitEvent(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, RemoteControl>) {
        presetKit = cascade.target.presetKit?.value
        cascade.recurring(cascade.target.presetKit) {
            val property = PresetKitFeatureTrackableProperty.Active
            handleNullable(property) { handleActivePresetChangedEvent(this) }
            handle(property) { rcPresetToAdjust = target?.active }
        }
    }

    /**
     * Watches the active preset. Changes of adjustment state or of resettable changes refresh the
     * button states and the service state, and base-program-type changes refresh baseProgramType.
     */
    private fun <T : PresetKitFeature> handleActivePresetChangedEvent(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, T>) {
        cascade.recurring(cascade.target?.active) {
            handleNullable(
                PresetTrackableProperty.ADJUSTMENT_STATE,
                PresetTrackableProperty.HAS_RESETTABLE_CHANGES
            ) { handleAdjustmentStateChangedEvent(this) }
            handleNullable(PresetTrackableProperty.ADJUSTMENT_BASE_PROGRAM_TYPE) { updateAdjustmentBaseProgramType(this) }
        }
    }

    /**
     * Drives the service state from the preset. STARTED fills the modifiers and turns STARTING
     * into RUNNING, and any other non-null state while RUNNING or STOPPING ends in STOPPED. The
     * button states are recomputed first in every case, so a stopped adjustment clears canSave,
     * canUpdate and canReset.
     */
    private fun handleAdjustmentStateChangedEvent(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, Preset>) {
        asyncCondLogDisposed("Ignoring handleAdjustmentStateChangedEvent, reason: service disposed.") {
            val adjustmentState = cascade.target?.adjustmentState
            propagateButtonStatesUp(cascade)
            if (adjustmentState == AdjustmentState.STARTED) {
                propagateModifierFeaturesUp(cascade)
                if (serviceState.value == ServiceState.STARTING) {
                    setServiceState(ServiceState.RUNNING)
                }
            } else if (adjustmentState != null
                && (serviceState.value == ServiceState.RUNNING || serviceState.value == ServiceState.STOPPING)
            ) {
                // An adjustment stopped by the device is reported before the service stops
                if (serviceState.value == ServiceState.RUNNING) {
                    errorCallback?.invoke(
                        SMError.RemoteControlFailure(RemoteControlFailureReason.DeviceStateChanged(adjustmentState.stateToMessage()))
                    )
                }
                // From STOPPING, this is how the STOPPED_USER_REQUEST stop issued by
                // handleServiceStateChangedEvent completes, with no error reported.
                setServiceState(ServiceState.STOPPED)
            }
        }
    }

    /**
     * baseProgramType becomes null when the preset has no adjustment base program type.
     */
    private fun updateAdjustmentBaseProgramType(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, Preset>) {
        asyncCondCheckDisposed {
            baseProgramType.value = cascade.target?.adjustmentBaseProgramType?.toProgramType()
        }
    }

    /**
     * Feeds connection changes into the state machine. A partial connection moves STARTING or
     * RUNNING straight to STOPPING without going through stop, so a pending save does not hold it
     * back and no stop callback is answered. Disconnecting or Disconnected calls stop, which a
     * pending save does refuse.
     */
    private fun handleConnectionServiceStateChanged(state: ServiceConnectionState) {
        asyncCondLogDisposed("Ignoring handleConnectionServiceStateChanged, reason: service disposed.") {
            logger.debug(TAG, "ServiceConnectionState changed to ${state.TAG} (AdjustmentState:${rcPresetToAdjust?.adjustmentState}) (ServiceState:${serviceState.value}).")
            when (state) {
                is ServiceConnectionState.PartiallyConnected -> {
                    if (serviceState.value == ServiceState.STARTING
                        || serviceState.value == ServiceState.RUNNING
                    ) {
                        setServiceState(ServiceState.STOPPING)
                    }
                }
                is ServiceConnectionState.Disconnecting,
                is ServiceConnectionState.Disconnected -> {
                    stop(null)
                }
                is ServiceConnectionState.Connecting -> Unit
                is ServiceConnectionState.Connected -> {
                    // Adjustment starts only when the connection is up while the service is
                    // STARTING. For example, with no active preset, or with one whose
                    // canStartAdjustment is false, the start fails with InvalidState and the
                    // service returns to STOPPED.
                    if (serviceState.value == ServiceState.STARTING) {
                        val canStart = rcPresetToAdjust != null && rcPresetToAdjust!!.canStartAdjustment
                        if (canStart) {
                            // After a successful call nothing more happens here; RUNNING follows
                            // when the preset reports the STARTED adjustment state.
                            rcPresetToAdjust?.startAdjustment() ?: throw SMException(SMError.InternalError())
                        }
                        else {
                            logger.debug(TAG, "Service not available, preset cannot be adjusted.")
                            startResultCallback?.invoke(
                                AsyncResult.Failure(
                                    SMError.InvalidRequest(
                                        InvalidRequestReason.InvalidState(
                                            "Service not available, preset cannot be adjusted."
                                        )
                                    )
                                )
                            )
                            startResultCallback = null
                            setServiceState(ServiceState.STOPPED)
                        }
                    }
                }
            }
        }
    }

    /**
     * Observer of serviceState that carries out each state's side effects. The parameter shadows
     * the property, so the when uses the value that was delivered.
     */
    private fun handleServiceStateChangedEvent(serviceState: ServiceState) {
        asyncCondLogDisposed("Ignoring serviceStateChangedHandler, reason: service disposed.") {
            logger.debug(TAG, "handleServiceStateChangedEvent (AdjustmentState:${rcPresetToAdjust?.adjustmentState}) (ServiceState:${serviceState}).")
            when (serviceState) {
                ServiceState.STARTING -> {
                    // STARTING attaches the listeners whose events drive the rest of the start:
                    // the remote-control cascade supplies the active preset and its adjustment
                    // state, and the connection observer starts the adjustment.
                    registerRemoteControlEvents()
                    registerConnectionServiceEvents()
                }
                ServiceState.RUNNING -> {
                    startResultCallback?.invoke(AsyncResult.Success(Unit))
                    startResultCallback = null
                }
                ServiceState.STOPPING -> {
                    // A running adjustment is stopped on the device, and STOPPED follows from the
                    // resulting adjustment-state event. With no adjustment running, errorCallback
                    // is dropped and the service goes to STOPPED at once.
                    val stopForActiveRequest = (rcPresetToAdjust?.adjustmentState?.isStarted ?: false)
                    if (stopForActiveRequest) {
                        rcPresetToAdjust?.stopAdjustment(AdjustmentState.STOPPED_USER_REQUEST)
                    } else {
                        errorCallback = null
                        setServiceState(ServiceState.STOPPED)
                    }
                }
                // All pending callbacks are dropped here, so a save or replace still pending is no
                // longer answered. The remote-control cascade is unregistered through
                // handler.post, which runs it after the current message rather than inside it.
                ServiceState.STOPPED -> {
                    stopResultCallback?.invoke(AsyncResult.Success(Unit))
                    stopResultCallback = null
                    saveOrReplaceCallback = null
                    errorCallback = null
                    unregisterConnectionServiceEvents()
                    handler.post { unregisterRemoteControlEvents() }
                }
            }
        }
    }

    /**
     * Recomputes the three button states from the given preset; this is called on every
     * adjustment-state or resettable-changes event.
     */
    internal fun <T : Preset> propagateButtonStatesUp(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, T>) {
        asyncCondLogDisposed("Cannot propagateButtonStatesUp, reason: service disposed.") {
            propagateCanUpdateUp(cascade)
            propagateCanSaveUp(cascade)
            propagateCanResetUp(cascade)
        }
    }

    private fun <T : Preset> propagateCanUpdateUp(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, T>) {
        // For example, a CustomPreset whose adjustment is STARTED gives true, and the same preset
        // after STOPPED_USER_REQUEST gives false.
        canUpdate.value = cascade.target is CustomPreset && cascade.target?.adjustmentState == AdjustmentState.STARTED
        logger.debug(cascade.TAG, "CanUpdate: ${canUpdate.value} (adjustmentState:${cascade.target?.adjustmentState}) (ServiceState:${serviceState.value}).")
    }

    private fun <T : Preset> propagateCanSaveUp(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, T>) {
        // A null target gives false, because its cloneable check fails and null does not equal
        // STARTED.
        canSave.value = (cascade.target?.customPresetCloneable != null) && cascade.target?.adjustmentState == AdjustmentState.STARTED
        logger.debug(cascade.TAG, "CanSave: ${canSave.value} (adjustmentState:${cascade.target?.adjustmentState}) (ServiceState:${serviceState.value}).")
    }

    private fun <T : Preset> propagateCanResetUp(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, T>) {
        // A null hasResettableChanges counts as false.
        canReset.value = (cascade.target?.hasResettableChanges
            ?: false) && cascade.target?.adjustmentState == AdjustmentState.STARTED
        logger.debug(cascade.TAG, "CanReset: ${canReset.value} (adjustmentState:${cascade.target?.adjustmentState}) (ServiceState:${serviceState.value}).")
    }

    /**
     * Connects each preset feature to its modifier, including softLoudSounds to softLoudNoise and
     * focus to speechFocus. This is called only when the adjustment reaches STARTED.
     */
    internal fun propagateModifierFeaturesUp(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, Preset>) {
        asyncCondLogDisposed("Cannot propagateModifierFeaturesUp, reason: service disposed") {
            recurringResettingFeature(cascade, cascade.target?.bass, _bass, cascade.target)
            recurringResettingFeature(cascade, cascade.target?.middle, _middle, cascade.target)
            recurringResettingFeature(cascade, cascade.target?.treble, _treble, cascade.target)
            recurringResettingFeature(cascade, cascade.target?.volume, _volume, cascade.target)
            recurringResettingFeature(
                cascade,
                cascade.target?.softLoudSounds,
                _softLoudNoise,
                cascade.target
            )
            recurringResettingFeature(
                cascade,
                cascade.target?.noiseReduction,
                _noiseReduction,
                cascade.target
            )
            recurringResettingFeature(
                cascade,
                cascade.target?.focus,
                _speechFocus,
                cascade.target
            )
        }
    }

    @RegistrationCascadeMarker
    private fun <T : Cascadeable<Unit, RecurringEvent<Unit>>>
            /**
             * Registers a recurring listener on the feature even when it is null. On each event,
             * the current feature and the preset it belongs to are passed into the modifier
             * implementation.
             */
            recurringResettingFeature(
        cascade: RegistrationCascade<*, *>,
        feature: T?,
        impl: FeatureImpl<T>,
        preset: Preset?
    ) {
        cascade.recurringAnyNullable(feature) { impl.update(target, preset) }
    }

    /**
     * Writes the new state and, on STARTING, makes sure the service-state observer exists. Because
     * the value is written first, the observer is attached only after STARTING has been set, and
     * the token check keeps repeated starts from adding another observer.
     */
    private fun setServiceState(state: ServiceState) {
        logger.debug(TAG, "ServiceState changed from ${serviceState.value} to $state.")
        serviceState.value = state
        when (state) {
            ServiceState.STARTING -> registerServiceStateEvents()
            ServiceState.RUNNING,
            ServiceState.STOPPING,
            ServiceState.STOPPED -> { /* Nothing to do here at the moment... */ }
        }
    }

    /**
     * Maps each adjustment state to the text carried by the DeviceStateChanged failure sent when
     * the adjustment ends while RUNNING.
     */
    private fun AdjustmentState.stateToMessage(): String = when (this) {
        AdjustmentState.STARTED -> "Started."
        AdjustmentState.STOPPED_USER_REQUEST_SUCCESS -> "Advanced Remote Control stopped by user request success."
        AdjustmentState.STOPPED_USER_REQUEST -> "Advanced Remote Control stopped by user request."
        AdjustmentState.STOPPED_ACTIVE_PRESET_CHANGED -> "Advanced Remote Control stopped. The active program was changed from a button press on the device or with BasicRemoteControlService."
        AdjustmentState.STOPPED_ACTIVE_PRESET_TINNITUS_NOISER_CHANGED -> "Advanced Remote Control stopped. Tinnitus noiser value was changed from a button press on the device or with BasicRemoteControlService."
        AdjustmentState.STOPPED_ACTIVE_PRESET_VOLUME_CHANGED -> "Advanced Remote Control stopped. Volume was changed from a button press on the device or with BasicRemoteControlService."
        AdjustmentState.STOPPED_CONNECTION_FAILURE -> "Stopped connection failure."
        AdjustmentState.STOPPED_HI_IS_CHARGING -> "Stopped HI is charging."
        AdjustmentState.STOPPED_UNDEFINED -> "Advanced Remote Control stopped for an unknown reason."
        AdjustmentState.STOPPED_GENERIC_FAULT -> "Stopped generic failure."
    }

    /**
     * Drops every registration whatever the current state; dispose uses it.
     */
    private fun unregisterAllEvents() {
        logger.debug(TAG, "Unregister for events (ServiceState:${serviceState.value}).")
        unregisterConnectionServiceEvents()
        unregisterRemoteControlEvents()
        unregisterServiceStateEvents()
    }

    private fun unregisterConnectionServiceEvents() {
        logger.debug(TAG, "Unregistering from ConnectionService events")
        connectionServiceStateToken?.unregister()
        connectionServiceStateToken = null
    }

    /**
     * Does nothing after disposal, and keeps at most one connection observer.
     */
    private fun registerConnectionServiceEvents() {
        if (disposed) {
            logger.error(TAG, "Cannot register to ConnectionService events, reason: service disposed.")
            return
        }
        logger.debug(TAG, "Registering to ConnectionService events")
        if (connectionServiceStateToken == null) {
            connectionServiceStateToken = connectionService.state.register(::handleConnectionServiceStateChanged)
        }
    }

    private fun unregisterServiceStateEvents() {
        logger.debug(TAG, "Unregistering from ServiceState events")
        serviceStateToken?.unregister()
        serviceStateToken = null
    }

    /**
     * Does nothing after disposal, and keeps at most one service-state observer.
     */
    private fun registerServiceStateEvents() {
        if (disposed) {
            logger.error(TAG, "Cannot register to ServiceState events, reason: service disposed.")
            return
        }
        logger.debug(TAG, "Registering to ServiceState events, token(${if (serviceStateToken == null) "null" else "already set"}).")
        if (serviceStateToken == null) {
            serviceStateToken = serviceState.register(::handleServiceStateChangedEvent)
        }
    }

    private fun unregisterRemoteControlEvents() {
        logger.debug(TAG, "Unregistering from RemoteControl events")
        remoteControlCascade?.unregister()
        remoteControlCascade = null
    }

    /**
     * Builds the cascade rooted at the remote control and stores it in remoteControlCascade
     * through the property reference. The preset-kit, last-error and last-warning properties each
     * get a handler, and the preset-kit branch nests listeners on the active preset and its
     * features.
     */
    private fun registerRemoteControlEvents() {
        if (disposed) {
            return
        }
        logger.debug(TAG, "registerRemoteControlEvents...")
        registrationCascade(::remoteControlCascade) {
            recurring(rcRemoteControl) {
                handle(RemoteControlTrackableProperty.PRESET_KIT) { handlePresetKitEvent(this) }
                handle(RemoteControlTrackableProperty.LAST_ERROR) { handleLastErrorEvent(this) }
                handle(RemoteControlTrackableProperty.LAST_WARNING) { handleLastWarningEvent(this) }
            }
        }
        logger.debug(TAG, "registerRemoteControlEvents done.")
    }

    /**
     * validateName is shared by the save, replace and update paths.
     */
    companion object {
        /**
         * Checks the [name] argument. Returns an [SMError.InvalidArgument] with [InvalidArgumentReason.OutOfRange]
         * if the name is empty or longer than 22 characters, else `null`.
         */
        fun validateName(name: String): SMError? =
            if (name.codePointCount(0, name.length) in 1..22)
                /**
                 * The length counts code points, not UTF-16 chars. So 22 characters outside the
                 * Basic Multilingual Plane have length 44 and still pass, while 23 plain letters
                 * fail.
                 */
                null
            else
                SMError.InvalidArgument(
                    InvalidArgumentReason.OutOfRange("Cannot rename, reason: The name argument is less than 1 character or greater than 22 characters.")
                )
    }
}
