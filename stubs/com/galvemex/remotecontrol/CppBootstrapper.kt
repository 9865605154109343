// Stand-in for the native remote control core (libRemoteControlJni and the C++ services behind the
// Djinni proxies), which is not part of this build. CppBootstrapper.create(...) is how the app
// reaches the core; the services it resolves play the two devices of
// com.galvemex.devicestandin.StandInHearingDevices: initializing the remote control for a connected
// pair reports their model state, device info and battery; the preset kit lists their programs and
// activates one; the tuning service writes VC volume, mute, noise reduction and speech focus into
// them (fine tuning values are kept in the core for the adjustment session). Requests run on the
// core's "Core" queue, as they would in the native core, and results reach the observers from
// there; observers are registered and unregistered on that queue too, in order with the requests.
package com.galvemex.remotecontrol

import com.galvemex.devicestandin.StandInHearingDevice
import com.galvemex.devicestandin.StandInHearingDevices
import com.galvemex.devicestandin.StandInProgram
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.roundToInt

class CppBootstrapper private constructor(appLogger: AppLogger, coreQueue: SequentialDispatchQueue) {
    private val core = StandInRemoteControlCore(appLogger, coreQueue)

    /** With [emulation] the core plays the stand-in devices without asking whether they are connected. */
    fun bootstrap(emulation: Boolean) {
        core.emulation = emulation
    }

    fun resolveRemoteControlService(): RemoteControlService = core.remoteControlService

    fun resolvePresetKitService(): PresetKitService = core.presetKitService

    fun resolveTuningService(): TuningService = core.tuningService

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER", "LongParameterList")
        fun create(
            fittingStateClientFactory: FittingStateClientFactory,
            appLogger: AppLogger,
            dispatcher: Dispatcher,
            coreQueue: SequentialDispatchQueue,
            sequentialDispatchQueueFactory: SequentialDispatchQueueFactory,
            embeddedContentsProvider: EmbeddedContentsProvider,
            keyValueStore: KeyValueStore,
            persistentStorageRepository: PersistentStorageRepository,
            timerFactory: TimerFactory,
            pairingService: PairingService?,
            infoAccess: InfoAccess,
        ): CppBootstrapper = CppBootstrapper(appLogger, coreQueue)
    }
}

/** The state of the stand-in core: which device plays which side, and the observers of its services. */
internal class StandInRemoteControlCore(private val logger: AppLogger, private val queue: SequentialDispatchQueue) {
    @Volatile var emulation = false

    private val devices = mutableMapOf<Side, StandInHearingDevice>()
    private val states = mutableMapOf<Side, DeviceModelState>()
    private val fineTuning = mutableMapOf<Side, MutableMap<Modifiers, Double>>()
    private val customBase = mutableMapOf<Int, ProgramType>()
    private var adjustmentObserver: TuningObserver? = null

    private val modelObservers = CopyOnWriteArrayList<DeviceModelStateObserver>()
    private val errorObservers = CopyOnWriteArrayList<ErrorObserver>()
    private val warningObservers = CopyOnWriteArrayList<WarningObserver>()
    private val batteryObservers = CopyOnWriteArrayList<BatteryStateObserver>()
    private val presetKitObservers = CopyOnWriteArrayList<PresetKitObserver>()
    private val tuningObservers = CopyOnWriteArrayList<TuningObserver>()

    /** Runs [block] on the core queue, one request after the other. */
    private fun onCore(block: () -> Unit) = queue.enqueue(Operation {
        try {
            block()
        } catch (e: RuntimeException) {
            logger.logMessage(MessageSeverity.ERROR, TAG, "request failed: $e")
        }
    })

    // ---- devices and presets ----

    private val anyDevice: StandInHearingDevice? get() = devices[Side.LEFT] ?: devices[Side.RIGHT]
    private val programs: List<StandInProgram> get() = anyDevice?.programs?.toList().orEmpty()

    private fun presetTypeOf(id: Int) = when (id) {
        in FITTED_PROGRAMS -> PresetType.FITTED
        in FACTORY_PROGRAMS -> PresetType.FACTORY
        else -> PresetType.CUSTOM
    }

    private fun programTypeOf(id: Int): ProgramType =
        FITTED_PROGRAMS[id] ?: if (id in FACTORY_PROGRAMS) ProgramType.AUTO else customBase[id] ?: ProgramType.AUTO

    private fun levels(side: Side): ModifierLevels? {
        val device = devices[side] ?: return null
        val data = hashMapOf(
            Modifiers.VC_VOLUME to Level(
                StandInHearingDevice.VOLUME_MIN.toDouble(), StandInHearingDevice.VOLUME_MAX.toDouble(),
                StandInHearingDevice.VOLUME_MAX - StandInHearingDevice.VOLUME_MIN, 0.0, device.volume.toDouble(),
            ),
            Modifiers.MUTE to Level(0.0, 1.0, 1, 0.0, if (device.muted) 1.0 else 0.0),
            Modifiers.NOISE_REDUCTION to StandInHearingDevice.NOISE_REDUCTION_MAX.let { Level(0.0, it.toDouble(), it, 0.0, device.noiseReduction) },
            Modifiers.FOCUS to StandInHearingDevice.SPEECH_FOCUS_MAX.let { Level(0.0, it.toDouble(), it, 0.0, device.speechFocus) },
        )
        FINE_TUNING.forEach { m -> data[m] = Level(-6.0, 6.0, 12, 0.0, fineTuning[side]?.get(m) ?: 0.0) }
        return ModifierLevels(data)
    }

    private fun preset(program: StandInProgram): Preset {
        val type = presetTypeOf(program.id)
        val defaultName = StandInHearingDevice.DEFAULT_PROGRAMS.firstOrNull { it.id == program.id }?.name
        // Fitted and factory presets are named by their type; a name of their own is one the user gave.
        val displayName = if (type == PresetType.CUSTOM || program.name != defaultName) program.name else null
        return Preset(
            program.id, program.id, type, displayName,
            FACTORY_PROGRAMS[program.id]?.let { FactoryPresetTypeBox(it) },
            ProgramInstanceKey(programTypeOf(program.id), 0), null, SoundTypeBox(SoundType.SPQUIET),
            levels(Side.LEFT), levels(Side.RIGHT), null, ModifierTemplateSelection.NONE, false,
            type == PresetType.CUSTOM, if (type == PresetType.CUSTOM) PresetDeleteStatus.DELETABLE else PresetDeleteStatus.NOT_DELETABLE,
            ArrayList(),
        )
    }

    private fun activePreset(): Preset? = anyDevice?.let { d -> programs.firstOrNull { it.id == d.activeProgramId } }?.let(::preset)

    private fun notifyPresetList() {
        val list = ArrayList(programs.map(::preset))
        val deletable = ArrayList(list.filter { it.canBeDeleted }.map { it.id })
        presetKitObservers.forEach { it.presetListChanged(list, deletable) }
    }

    private fun notifyActive() {
        val active = activePreset()
        presetKitObservers.forEach { it.activePresetChanged(active) }
    }

    private fun notifyActiveContent() {
        val active = activePreset() ?: return
        presetKitObservers.forEach { it.presetContentChanged(active) }
        if (adjustmentObserver != null) adjustmentObserver?.adjustedSituationChanged(active, programTypeOf(active.id))
    }

    private fun eachDevice(block: (StandInHearingDevice) -> Unit) = devices.values.forEach(block)

    private fun addCustomProgram(name: String, base: ProgramType): Int {
        val id = (programs.maxOfOrNull { it.id } ?: -1) + 1
        customBase[id] = base
        eachDevice { it.programs.add(StandInProgram(id, name)) }
        return id
    }

    private fun removeProgram(id: Int) {
        if (presetTypeOf(id) != PresetType.CUSTOM) return
        eachDevice { d ->
            d.programs.removeAll { it.id == id }
            if (d.activeProgramId == id) d.activeProgramId = d.programs.first().id
        }
    }

    private fun endAdjustment(reason: AdjustmentStoppedReason) {
        val observer = adjustmentObserver ?: return
        adjustmentObserver = null
        observer.adjustmentSessionStopped(reason)
    }

    // ---- model state ----

    private fun deviceInfo(side: Side): DeviceInfo? = devices[side]?.let { d ->
        val licenses = if (d.rogerLicenseInstalled) {
            arrayListOf(RogerLicenseInfo(RogerLicenseCategory.ADULT_03, RogerLicenseStatus.INSTALLED))
        } else arrayListOf()
        DeviceInfo(
            side, d.paired, DevicePrivateLabel.NO, true, licenses,
            SupportedFeatures(true, false, false, true, false), CUSTOM_PRESETS_LIMIT, CUSTOM_PRESETS_PER_BASE_LIMIT,
        )
    }

    private fun notifyModelState() {
        val state = BinauralDeviceModelState(states[Side.LEFT]?.let(::DeviceModelStateBox), states[Side.RIGHT]?.let(::DeviceModelStateBox))
        val infos = BinauralOptionalDeviceInfo(deviceInfo(Side.LEFT), deviceInfo(Side.RIGHT))
        modelObservers.forEach { it.onDeviceModelStateChanged(state, infos) }
    }

    private fun batteryState(side: Side) = devices[side]?.let { d ->
        BatteryState(
            if (d.batteryPercent < LOW_BATTERY_PERCENT) BatteryStateLevel.WARNING else BatteryStateLevel.NORMAL,
            d.batteryPercent.toByte(), d.charging,
        )
    }

    private fun notifyBattery() {
        val state = BinauralOptionalBatteryState(batteryState(Side.LEFT), batteryState(Side.RIGHT))
        batteryObservers.forEach { it.batteryStateChanged(state) }
    }

    val remoteControlService = object : RemoteControlService {
        override fun initializeRemoteControlComponentAsync(device: BinauralOptionalPairedDevice, presetPurposeLocalizationHandler: PresetPurposeLocalizationCallback?) = onCore {
            val requested = listOfNotNull(device.leftValue?.let { Side.LEFT to it }, device.rightValue?.let { Side.RIGHT to it })
            devices.clear()
            states.clear()
            requested.forEach { (side, _) -> states[side] = DeviceModelState.INITIALIZING }
            notifyModelState()
            val errors = mutableMapOf<Side, RemoteControlError>()
            for ((side, paired) in requested) {
                val standIn = StandInHearingDevices.bySerialNumber(paired.device.deviceDescriptor.serialNumber)
                when {
                    standIn == null -> errors[side] = RemoteControlError(RemoteControlErrorCode.HEARING_DEVICE_NOT_SUPPORTED, "Unknown device.")
                    !emulation && !paired.device.isConnected(paired.clientHandle) ->
                        errors[side] = RemoteControlError(RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_CONNECTED, "Device not connected.")
                    else -> devices[side] = standIn
                }
            }
            requested.forEach { (side, _) ->
                states[side] = if (side in devices) DeviceModelState.READY_AND_IN_SYNC_WITH_HD else DeviceModelState.NOT_READY
            }
            if (errors.isNotEmpty()) {
                val error = BinauralError(errors[Side.LEFT], errors[Side.RIGHT], null)
                errorObservers.forEach { it.deviceErrorChanged(error) }
            }
            logger.logMessage(MessageSeverity.DEBUG, TAG, "initialized for ${devices.mapValues { it.value.serialNumber }}")
            notifyModelState()
            notifyBattery()
        }

        override fun teardownRemoteControlComponentAsync() = onCore {
            endAdjustment(AdjustmentStoppedReason.CONNECTION_FAILURE)
            states.keys.forEach { states[it] = DeviceModelState.TEARING_DOWN }
            notifyModelState()
            states.keys.forEach { states[it] = DeviceModelState.NOT_READY }
            notifyModelState()
            devices.clear()
            states.clear()
        }

        override fun registerAnalyticLoggingObserverAsync(observer: AnalyticLoggingObserver?) = Unit
        override fun unregisterAnalyticLoggingObserverAsync(observer: AnalyticLoggingObserver?) = Unit
        override fun registerBatteryStateChangedObserverAsync(observer: BatteryStateObserver) = onCore { batteryObservers.addIfAbsent(observer) }
        override fun unregisterBatteryStateChangedObserverAsync(observer: BatteryStateObserver) = onCore { batteryObservers.remove(observer) }
        override fun registerDeviceModelStateObserverAsync(observer: DeviceModelStateObserver) = onCore { modelObservers.addIfAbsent(observer) }
        override fun unregisterDeviceModelStateObserverAsync(observer: DeviceModelStateObserver) = onCore { modelObservers.remove(observer) }
        override fun registerErrorObserverAsync(observer: ErrorObserver) = onCore { errorObservers.addIfAbsent(observer) }
        override fun unregisterErrorObserverAsync(observer: ErrorObserver) = onCore { errorObservers.remove(observer) }
        override fun registerWarningObserverAsync(observer: WarningObserver) = onCore { warningObservers.addIfAbsent(observer) }
        override fun unregisterWarningObserverAsync(observer: WarningObserver) = onCore { warningObservers.remove(observer) }
    }

    val presetKitService = object : PresetKitService {
        override fun activatePresetAsync(presetId: Int, isPreemptive: Boolean, activationHandler: PreemptiveCallCompletedCallback?) = onCore {
            if (devices.isEmpty() || programs.none { it.id == presetId }) {
                activationHandler?.preempted()
                return@onCore
            }
            endAdjustment(AdjustmentStoppedReason.ACTIVE_PRESET_CHANGE)
            eachDevice { it.activateProgram(presetId) }
            notifyActive()
            activationHandler?.completed()
        }

        override fun addCustomPresetBasedOnActivePresetAsync(basedOnPresetId: Int, displayName: String, withEAdjust: Boolean, operationHandler: CallCompletedCallback?) = onCore {
            val id = addCustomProgram(displayName, programTypeOf(basedOnPresetId))
            eachDevice { it.activateProgram(id) }
            notifyPresetList()
            notifyActive()
            operationHandler?.completed(true, null)
        }

        override fun addPredefinedPresetsAsync(presetRequests: ArrayList<PredefinedPresetRequest>, operationHandler: AddPredefinedPresetsCallback?) = onCore {
            val ids = ArrayList(presetRequests.map { addCustomProgram(it.displayName, ProgramType.AUTO) })
            notifyPresetList()
            operationHandler?.completed(ids)
        }

        override fun cancelCustomPresetChange() = Unit
        override fun enterCustomPresetChange() = Unit
        override fun didEverAddPredefinedPresets(): Boolean = programs.any { presetTypeOf(it.id) == PresetType.CUSTOM }

        override fun getActivePresetAsync() = onCore { notifyActive() }

        override fun getCustomPresetInToggleAsync() = onCore {
            val custom = programs.firstOrNull { presetTypeOf(it.id) == PresetType.CUSTOM }?.let(::preset)
            presetKitObservers.forEach { it.customPresetInToggleChanged(custom) }
        }

        override fun getListOfDeletablePresetsOnExceedingBaseProgramLimitAsync() = onCore {
            presetKitObservers.forEach { it.listOfDeletablePresetsOnExceedingBaseProgramLimitAvailable(ArrayList()) }
        }

        override fun getListOfDeletablePresetsOnExceedingCustomPresetLimitAsync() = onCore {
            val custom = programs.filter { presetTypeOf(it.id) == PresetType.CUSTOM }.map { it.id }
            val deletable = if (custom.size >= CUSTOM_PRESETS_LIMIT) ArrayList(custom) else ArrayList()
            presetKitObservers.forEach { it.listOfDeletablePresetsOnExceedingCustomPresetLimitAvailable(deletable) }
        }

        override fun getMainAutomatProgramTypesAsync(operationHandler: GetMainAutomatPresetTypesCallback?) = onCore {
            operationHandler?.onGetMainAutomatPresetTypesCompleted(arrayListOf(ProgramType.AUTO))
        }

        override fun getPresetAsync(presetId: Int) = onCore {
            programs.firstOrNull { it.id == presetId }?.let(::preset)?.let { p -> presetKitObservers.forEach { it.presetContentChanged(p) } }
        }

        override fun getPresetListAsync() = onCore { notifyPresetList() }

        override fun getToggleSequenceOrderingAsync() = onCore {
            val ids = ArrayList(programs.map { it.id })
            presetKitObservers.forEach { it.toggleSequenceOrderingChanged(ids) }
        }

        override fun processMultipleCustomPresetsAsync(
            updatedCustomPresetIds: ArrayList<Int>, updatedCustomPresetNames: ArrayList<String>,
            originalActiveCustomPresetName: String?, operationHandler: CallCompletedCallback?,
        ) = onCore {
            val base = anyDevice?.activeProgramId?.let(::programTypeOf) ?: ProgramType.AUTO
            updatedCustomPresetIds.forEach(::removeProgram)
            originalActiveCustomPresetName?.let { name ->
                val id = addCustomProgram(name, base)
                eachDevice { it.activateProgram(id) }
            }
            notifyPresetList()
            notifyActive()
            operationHandler?.completed(true, null)
        }

        override fun registerObserverAsync(observer: PresetKitObserver) { presetKitObservers.addIfAbsent(observer) }

        override fun unregisterObserverAsync(observer: PresetKitObserver, operationHandler: CallCompletedCallback?) {
            presetKitObservers.remove(observer)
            operationHandler?.completed(true, null)
        }

        override fun removePresetAsync(presetId: Int, operationHandler: CallCompletedCallback?) = onCore {
            val removable = presetTypeOf(presetId) == PresetType.CUSTOM && programs.any { it.id == presetId }
            if (removable) {
                removeProgram(presetId)
                notifyPresetList()
                notifyActive()
            }
            operationHandler?.completed(removable, if (removable) null else "Preset $presetId cannot be deleted.")
        }

        override fun renamePresetAsync(presetId: Int, newName: String, operationHandler: CallCompletedCallback?) = onCore {
            val known = programs.any { it.id == presetId }
            eachDevice { d -> d.programs.replaceAll { if (it.id == presetId) it.copy(name = newName) else it } }
            programs.firstOrNull { it.id == presetId }?.let(::preset)?.let { p -> presetKitObservers.forEach { it.presetContentChanged(p) } }
            operationHandler?.completed(known, if (known) null else "No preset $presetId.")
        }

        override fun updateActiveCustomPresetFromActiveLevelsAsync(originalActivePresetId: Int, newActiveCustomPresetName: String?, operationHandler: CallCompletedCallback?) = onCore {
            if (newActiveCustomPresetName != null) {
                eachDevice { d -> d.programs.replaceAll { if (it.id == originalActivePresetId) it.copy(name = newActiveCustomPresetName) else it } }
            }
            notifyActiveContent()
            operationHandler?.completed(true, null)
        }
    }

    val tuningService = object : TuningService {
        override fun areAllPersistedModifierValuesEnabledAsync(observer: TuningObserver) = onCore {
            observer.allPersistedModifiersEnabled(Tristate.TRUE)
        }

        override fun combineModifierLevels(first: ModifierLevels, second: ModifierLevels): ModifierLevels =
            ModifierLevels(HashMap(first.data).apply { putAll(second.data) })

        override fun enableAllPersistedModifierValuesAsync(enable: Boolean) = Unit
        override fun enablePersistedActiveModifierValuesAsync(enable: Boolean) = Unit

        override fun forceAutomatDominantSituationAsync(dominantProgram: ProgramType, completion: ForceAutomatDominantSituationCallback?) = onCore {
            completion?.completed(true)
        }

        override fun getActivePresetPersistedModificationStateAsync(completion: GetActivePresetPersistedModificationStateCallback?) = onCore {
            completion?.completed(fineTuning.values.any { values -> values.values.any { it != 0.0 } })
        }

        override fun persistActiveModifierValuesAsync(completion: CallCompletedCallback?) = onCore {
            completion?.completed(devices.isNotEmpty(), if (devices.isEmpty()) "No device." else null)
        }

        override fun prepareFittingSoftwareRoundtripAsync(completion: PrepareFittingSoftwareRoundtripCallback?) = onCore {
            completion?.completed(devices.isNotEmpty())
        }

        override fun registerTuningObserverAsync(observer: TuningObserver) { tuningObservers.addIfAbsent(observer) }

        override fun unregisterTuningObserverAsync(observer: TuningObserver, completion: CallCompletedCallback?) {
            tuningObservers.remove(observer)
            completion?.completed(true, null)
        }

        override fun selectModifierTemplateAsync(modifierTemplateSelection: ModifierTemplateSelection) = Unit

        /** Bit 0 of the mask addresses the left device, bit 1 the right one. */
        override fun setAndActivateModifierValuesAsync(fineTuningTargetMask: Int, modifierLevelsToAdd: ModifierValues?, fineTuningApplicationVariantModifier: ModifierValues?) = onCore {
            val values = modifierLevelsToAdd?.data ?: return@onCore
            for (side in Side.values()) {
                if (fineTuningTargetMask and (1 shl side.ordinal) == 0) continue
                val device = devices[side] ?: continue
                values.forEach { (modifier, value) ->
                    when (modifier) {
                        Modifiers.VC_VOLUME -> device.changeVolume(value.roundToInt())
                        Modifiers.MUTE -> device.muted = value >= 0.5
                        Modifiers.NOISE_REDUCTION -> device.noiseReduction = value.coerceIn(0.0, StandInHearingDevice.NOISE_REDUCTION_MAX.toDouble())
                        Modifiers.FOCUS -> device.speechFocus = value.coerceIn(0.0, StandInHearingDevice.SPEECH_FOCUS_MAX.toDouble())
                        else -> if (adjustmentObserver != null) fineTuning.getOrPut(side) { mutableMapOf() }[modifier] = value
                    }
                }
            }
            notifyActiveContent()
        }

        override fun startAdjustmentSessionAsync(observer: TuningObserver) = onCore {
            val active = activePreset()
            if (active == null) {
                observer.startAdjustmentSessionFailed(AdjustmentStoppedReason.CONNECTION_FAILURE)
                return@onCore
            }
            adjustmentObserver = observer
            observer.adjustmentSessionStarted(active, programTypeOf(active.id))
        }

        override fun stopAdjustmentSessionAsync(stopReason: AdjustmentStoppedReason, completion: CallCompletedCallback?) = onCore {
            endAdjustment(stopReason)
            completion?.completed(true, null)
        }
    }

    private companion object {
        const val TAG = "StandInRemoteControlCore"
        const val CUSTOM_PRESETS_LIMIT = 4
        const val CUSTOM_PRESETS_PER_BASE_LIMIT = 2
        const val LOW_BATTERY_PERCENT = 20
        /** The programs the stand-in devices ship with: three fitted ones and one factory preset. */
        val FITTED_PROGRAMS = mapOf(0 to ProgramType.AUTO, 1 to ProgramType.SPEECH_IN_NOISE, 2 to ProgramType.MUSIC)
        val FACTORY_PROGRAMS = mapOf(3 to FactoryPresetType.TV)
        val FINE_TUNING = listOf(Modifiers.VOLUME, Modifiers.BASS, Modifiers.MIDDLE, Modifiers.TREBLE)
    }
}
