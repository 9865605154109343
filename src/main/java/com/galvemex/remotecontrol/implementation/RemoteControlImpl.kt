/*
 * Keeps a side-aware remote-control model for a left/right pair of hearing devices in step with an
 * asynchronous service. `initialize` works out which sides are connected and records their CROS
 * roles. It then configures and migrates the data store, registers this object as an observer and
 * asks the service to start. Each service callback is re-run on a coroutine scope bound to the
 * provided handler, so model properties change on that handler's thread. The reported model state
 * decides the feature lifecycle: preset kit and statistics are created or updated, cleared, or
 * internal state is reset and observers removed. Adjustment enablement is recomputed whenever the
 * derived device configuration or the charging state changes.
 */
package com.galvemex.remotecontrol.implementation

import com.galvemex.mobilecore.Device
import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.BatteryStateObserver
import com.galvemex.remotecontrol.BinauralDeviceModelState
import com.galvemex.remotecontrol.BinauralError
import com.galvemex.remotecontrol.BinauralOptionalBatteryState
import com.galvemex.remotecontrol.BinauralOptionalDeviceInfo
import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.BinauralOptionalPairedDevice
import com.galvemex.remotecontrol.BinauralWarning
import com.galvemex.remotecontrol.CrosSide
import com.galvemex.remotecontrol.CrosSideBox
import com.galvemex.remotecontrol.DataStore
import com.galvemex.remotecontrol.DeviceModelState
import com.galvemex.remotecontrol.DeviceModelStateObserver
import com.galvemex.remotecontrol.ErrorObserver
import com.galvemex.remotecontrol.MessageSeverity
import com.galvemex.remotecontrol.PairedDevice
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.PresetPurposeLocalizationCallback
import com.galvemex.remotecontrol.RemoteControlService
import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.SupportedFeatures
import com.galvemex.remotecontrol.WarningObserver
import com.galvemex.remotecontrol.gluehelper.deglued
import com.galvemex.remotecontrol.adapters.DeviceAdapter as DeviceGlue
import com.galvemex.remotecontrol.implementation.common.notifyOnNotEqual
import com.galvemex.remotecontrol.implementation.features.accumulatedwirelessstatistics.AccumulatedWirelessStatisticsFeatureImpl
import com.galvemex.remotecontrol.implementation.features.batterystate.BatteryStateFeatureImpl
import com.galvemex.remotecontrol.implementation.features.presetKit.PresetFactory
import com.galvemex.remotecontrol.implementation.features.remotecontrol.PresetKitFeatureImpl
import com.galvemex.remotecontrol.implementation.migration.MigrationHandler
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.RemoteControlModelState
import com.galvemex.remotecontrol.interfacemodel.RemoteControlTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.common.HearingDeviceInfo
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlError
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarning
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.Handleable
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState
import com.galvemex.remotecontrol.interfacemodel.features.wearingtime.WearingTimeFeature
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.HandlerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.properties.ObservableProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

/**
 * Implements the public model and acts as the service's error, warning, model-state and battery
 * observer. The same instance is registered for all four callbacks, which is why
 * `unregisterObservers` passes `this` back.
 */
internal class RemoteControlImpl(
    private val remoteControlService: RemoteControlService,
    private val presetKitService: PresetKitService,
    private val presetFactory: PresetFactory,
    handlerProvider: HandlerProvider,
    private val appLogger: AppLogger,
    private val dataStore: DataStore,
    private val migrationHandler: MigrationHandler
) : RemoteControl, ErrorObserver,
    WarningObserver,
    DeviceModelStateObserver,
    BatteryStateObserver {

    /**
     * Set through the `lastError` delegate's trailing block, which wraps each side's error with
     * `Handleable`.
     */
    override var handleableError: SideRelated<Handleable<RemoteControlError>>? = null

    /**
     * Set through the `lastWarning` delegate's trailing block, in the same way as
     * `handleableError`.
     */
    override var handleableWarning: SideRelated<Handleable<RemoteControlWarning>>? = null

    /**
     * Guards `registerObservers` and `unregisterObservers`, so repeated `initialize` calls or
     * repeated teardown reports do not register or unregister twice.
     */
    var observersRegistered = false

    private val handler = handlerProvider.handler
    /**
     * A `SupervisorJob` keeps one failing callback coroutine from cancelling the scope, so later
     * callbacks can still be launched on the handler's dispatcher.
     */
    private val scope = CoroutineScope(handler.asCoroutineDispatcher() + SupervisorJob())

    /**
     * Holds one feature instance for both sides (`Combined`). It is created lazily in
     * `updateFeatures` and torn down in `clearFeatures`.
     */
    override var presetKit: SideRelated.Combined<PresetKitFeatureImpl>? by notifyOnNotEqual(
        null,
        RemoteControlTrackableProperty.PRESET_KIT
    )

    /**
     * Holds a per-side value (`Individual`). A side is null when that side's `supportedFeatures`
     * does not report the statistic.
     */
    override var accumulatedWirelessStatistics:
            SideRelated.Individual<AccumulatedWirelessStatisticsFeatureImpl>?
            by notifyOnNotEqual(
                null,
                RemoteControlTrackableProperty.WIRELESS_STATISTICS
            )

    /**
     * Filled by `updateIndividualFeature` from battery callbacks. It is cleared only in
     * `resetInternalStates`, not in `clearFeatures`.
     */
    override var batteryState: SideRelated.Individual<BatteryStateFeatureImpl>?
            by notifyOnNotEqual(null, RemoteControlTrackableProperty.BATTERY_STATE)

    /**
     * The trailing block derives `handleableError` from the new value, so assigning `lastError =
     * null` also clears `handleableError`.
     */
    @Deprecated("Use handleableError", ReplaceWith("handleableError"))
    override var lastError: SideRelated<RemoteControlError>? by notifyOnNotEqual(
        null,
        RemoteControlTrackableProperty.LAST_ERROR
    ) { handleableError = it?.map(::Handleable) }

    @Deprecated("Use handleableWarning", ReplaceWith("handleableWarning"))
    override var lastWarning: SideRelated<RemoteControlWarning>? by notifyOnNotEqual(
        null,
        RemoteControlTrackableProperty.LAST_WARNING
    ) { handleableWarning = it?.map(::Handleable) }

    /**
     * Starts as NOT_READY on both sides, so `isInNotReady()` is true before any callback arrives
     * and `clearData` is allowed right after construction.
     */
    override var modelState: SideRelated.Individual<RemoteControlModelState>
            by notifyOnNotEqual(
                SideRelated.Individual(
                    RemoteControlModelState.NOT_READY,
                    RemoteControlModelState.NOT_READY
                ),
                RemoteControlTrackableProperty.MODEL_STATE
            )
    /**
     * Only ever cleared in the code shown here, inside `clearFeatures`.
     */
    override var wearingTime: SideRelated<WearingTimeFeature>?
            by notifyOnNotEqual(null, RemoteControlTrackableProperty.WEARING_TIME)

    // Only reacts when the new value differs from the old one
    override var deviceInfo: SideRelated.Individual<HearingDeviceInfo>? by
    object : ObservableProperty<SideRelated.Individual<HearingDeviceInfo>?>(null) {
        // Returning false vetoes the assignment, so `afterChange` and the notification below are
        // skipped and no config recomputation happens.
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: SideRelated.Individual<HearingDeviceInfo>?,
            newValue: SideRelated.Individual<HearingDeviceInfo>?
        ): Boolean = oldValue != newValue

        // After notifying listeners, `updateDeviceConfig` reruns because pairing and fitting flags
        // live in `deviceInfo`. That in turn may change `deviceConfigSupportsAdjustment` and push
        // a new enablement to the preset kit.
        override fun afterChange(
            property: KProperty<*>,
            oldValue: SideRelated.Individual<HearingDeviceInfo>?,
            newValue: SideRelated.Individual<HearingDeviceInfo>?
        ) {
            appLogger.logMessage(
                MessageSeverity.DEBUG, TAG, "deviceInfo: deviceInfo " +
                        "changed from $oldValue to $newValue"
            )
            propertyChanged.notify(RemoteControlTrackableProperty.DEVICE_INFO)
            updateDeviceConfig()
        }
    }

    /**
     * Empty means not initialized. `initialize` compares it with the newly found sides to reject a
     * repeat call for the same set, and `resetInternalStates` empties it.
     */
    private var applicableSides: Set<Side> = setOf()

    override var propertyChanged: RecurringEvent<RemoteControlTrackableProperty> =
        RecurringEvent()

    /**
     * Null means not yet known. `enableAdjustment` demands exactly true, so null disables
     * adjustment just like false. Only a real change triggers `updateAdjustmentEnablement`.
     */
    private var deviceConfigSupportsAdjustment: Boolean? by
    object : ObservableProperty<Boolean?>(null) {
        override fun beforeChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?): Boolean =
            oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?) {
            appLogger.logMessage(
                MessageSeverity.DEBUG,
                TAG,
                "deviceConfigSupportsAdjustment: deviceConfigSupportsAdjustment changed from $oldValue to $newValue"
            )
            updateAdjustmentEnablement()
        }
    }

    /**
     * Stays null until the first battery callback. `enableAdjustment` demands exactly false, so
     * adjustment stays disabled until charging is known to be off on every side.
     */
    private var isAnyHICharging: Boolean? by
    object : ObservableProperty<Boolean?>(null) {
        override fun beforeChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?): Boolean =
            oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?) {
            appLogger.logMessage(
                MessageSeverity.DEBUG,
                TAG,
                "isAnyHICharging: isAnyHICharging changed from $oldValue to $newValue"
            )
            updateAdjustmentEnablement()
        }
    }

    /**
     * Filled by `initialize` from the connected devices' CROS identification. Only
     * `updateDeviceConfig` reads it.
     */
    private var crosStates: SideRelated.Individual<CrosSide?> = SideRelated.Individual(null, null)

    /**
     * A side whose state box is null maps to a null side, and `isInNotReady` later treats such a
     * side as not ready.
     */
    private val BinauralDeviceModelState.deglued: SideRelated.Individual<RemoteControlModelState>
        get() = SideRelated.Individual(
            lvalue = leftState?.unboxed?.deglued,
            rvalue = rightState?.unboxed?.deglued
        )

    /**
     * A missing side info maps to a null side. `updateDeviceConfig` then treats that side as
     * neither paired nor binaurally fitted.
     */
    private val BinauralOptionalDeviceInfo.deglued: SideRelated.Individual<HearingDeviceInfo>
        get() = SideRelated.Individual(
            lvalue = leftValue?.deglued,
            rvalue = rightValue?.deglued
        )

    /**
     * Each side pairs a device with a channel. A side whose device is not connected on its channel
     * takes part in data-store setup but not in the service initialization.
     */
    override fun initialize(
        pairedDevices: SideRelated.Individual<Pair<Device, Int>>,
        presetPurposeLocalizationCallback: PresetPurposeLocalizationCallback?
    ) {

        /** Get CROS states of the connected devices */
        val devices = pairedDevices.map { (device, channel) ->
            val deviceGlue = DeviceGlue(device)
            // Disconnected sides become null here, so they drop out of `crosStates`, `sides` and
            // the paired-device description passed to the service.
            if (deviceGlue.isConnected(channel)) {
                PairedDevice(
                    deviceGlue,
                    channel,
                    device.descriptor.crosIdentification.deglued?.let { CrosSideBox(it) }
                )
            } else null
        }
        // A disconnected side, or a device without CROS identification, leaves a null entry here.
        crosStates = devices.mapNullable { it?.crosSide?.unboxed }

        // The side set comes from each descriptor's own side, not from the left/right slot it was
        // passed in.
        val sides = devices.map { it?.device?.deviceDescriptor?.side }
            .let { setOfNotNull(it.lvalue, it.rvalue) }

        // An empty set means no passed device was connected with a known side. Nothing has been
        // changed at this point, so returning leaves the model untouched.
        if (sides.isEmpty()) {
            appLogger.logMessage(
                MessageSeverity.ERROR, TAG, "initialize: RemoteControl " +
                        "requires at least one device to be initialized."
            )
            return
        }

        // Only an identical, non-empty set is rejected. For example, a running set {LEFT} with a
        // new set {LEFT, RIGHT} passes this check and reinitializes without a teardown.
        if (applicableSides.isNotEmpty() &&
            applicableSides.containsAll(sides) &&
            sides.containsAll(applicableSides)
        ) {
            appLogger.logMessage(
                MessageSeverity.WARNING, TAG, "initialize: RemoteControl " +
                        "is still running, call tearDown() first."
            )
            return
        }

        // Uses every passed device, connected or not, to find serials. On failure it returns
        // before `applicableSides` or observers change.
        if (!setupDataStore(pairedDevices.map { it.first }, "initialize")) {
            return
        }

        applicableSides = sides

        // Observers are registered before the service is asked to start, so the model-state
        // callbacks from initialization reach this object.
        registerObservers()

        val (leftDevice, rightDevice) = devices
        val binauralPairedDevice = BinauralOptionalPairedDevice(leftDevice, rightDevice)

        appLogger.logMessage(
            MessageSeverity.DEBUG, TAG,
            "initialize: Initializing RemoteControl for devices: $binauralPairedDevice"
        )
        // Runs asynchronously. The model learns the outcome only through
        // `onDeviceModelStateChanged`.
        remoteControlService.initializeRemoteControlComponentAsync(
            binauralPairedDevice,
            presetPurposeLocalizationCallback
        )
    }

    /**
     * Only posts the service request. Local state is reset later, when the service reports
     * TEARING_DOWN and `onDeviceModelStateChanged` calls `resetInternalStates`.
     */
    override fun tearDown() {
        appLogger.logMessage(
            MessageSeverity.DEBUG,
            TAG,
            "teardown: posting teardownRemoteControlComponentAsync " +

                    "with applicableSides: ${applicableSides.map { it.name }} and " +

                    "modelStates: [${modelState.lvalue?.name}, ${modelState.rvalue?.name}]."
        )
        remoteControlService.teardownRemoteControlComponentAsync()
    }

    /**
     * Allowed only when every side is NOT_READY or null, i.e. before initialization or after the
     * service has returned to NOT_READY.
     */
    override fun clearData(pairedDevices: SideRelated.Individual<Device>) {
        if (!isInNotReady()) {
            appLogger.logMessage(MessageSeverity.ERROR,
                "RemoteControl",
                "clearData: RemoteControl must not be initalized for this operation."
            )
            return
        }

        if (!setupDataStore(pairedDevices, "clearData")) {
            return
        }

        // Runs only after the store has been configured and migrated for these devices' serials in
        // `setupDataStore`.
        dataStore.clearAll()
    }

    /**
     * Returns false and logs under the caller's name when there are no devices or no serial can be
     * found. On success the store is configured for the serials and then handed to the migration
     * handler.
     */
    private fun setupDataStore(
        pairedDevices: SideRelated.Individual<Device>,
        callingFunctionName: String
    ): Boolean {
        // This rejection is logged as no devices having been provided.
        if (pairedDevices.all(null)) {
            appLogger.logMessage(
                MessageSeverity.ERROR, TAG, "$callingFunctionName: No devices provided " +
                        "to RemoteControl."
            )

            return false
        }

        // Null here already covers the case where neither side has a serial, because
        // `pairedDeviceSerials` applies the same check.
        val pairedDeviceSerials = pairedDeviceSerials(pairedDevices)

        if (pairedDeviceSerials == null ||
            !with(StorageHandler) { pairedDeviceSerials.atLeastOneSideSet() }
        ) {
            appLogger.logMessage(
                MessageSeverity.ERROR,
                TAG,
                "$callingFunctionName: Failed to find all required device serials."
            )

            return false
        }

        // Configuration comes before migration so that the migration handler works on the store as
        // set up for these serials.
        dataStore.configureFor(pairedDeviceSerials)
        migrationHandler.handle(dataStore)

        return true
    }

    /**
     * Builds the left/right serial pair from the descriptors and returns null unless at least one
     * side is set.
     */
    private fun pairedDeviceSerials(
        pairedDevices: SideRelated.Individual<Device>
    ): BinauralOptionalDeviceSerial? {
        return pairedDevices.map { it.descriptor.serialNumber }
            .let { BinauralOptionalDeviceSerial(it.lvalue, it.rvalue) }
            .takeIf { with(StorageHandler) { it.atLeastOneSideSet() } }
    }

    /**
     * The callback only launches work, so model updates happen on the handler's thread, in the
     * order the callbacks were posted.
     */
    override fun onDeviceModelStateChanged(
        binauralResult: BinauralDeviceModelState, deviceInfos: BinauralOptionalDeviceInfo
    ) {
        scope.launch {
            // `modelState` is assigned first because the `isInNotReady`, `isInitializing` and
            // `isTearDown` checks below read it.
            this@RemoteControlImpl.modelState = binauralResult.deglued
            appLogger.logMessage(
                MessageSeverity.DEBUG, TAG, """onDeviceModelStateChanged: ModelState Left: ${this@RemoteControlImpl.modelState.defactoLValue?.name} Right: ${this@RemoteControlImpl.modelState.defactoRValue?.name}
                   |DeviceInfo Left: ${deviceInfos.leftValue} Right: ${deviceInfos.rightValue}
                """.trimMargin()
            )

            // Checks run in order, and a state mix none of them matches falls to the else branch.
            // For example, left INITIALIZING with right NOT_READY fails all three checks, so
            // `deviceInfo` and the features are updated as if the model were ready.
            when {
                isInNotReady() -> clearFeatures()
                isInitializing() -> this@RemoteControlImpl.deviceInfo = null
                isTearDown() -> resetInternalStates()
                else -> {
                    // Setting `deviceInfo` first recomputes the device config, so a newly created
                    // preset kit in `updateFeatures` already gets the current `enableAdjustment`.
                    this@RemoteControlImpl.deviceInfo = deviceInfos.deglued
                    updateFeatures(
                        SideRelated.Individual(
                            deviceInfos.leftValue?.supportedFeatures,
                            deviceInfos.rightValue?.supportedFeatures
                        )
                    )
                }
            }
        }
    }

    /**
     * `BinauralError.deglued` throws when its sides are inconsistent. That throw happens inside
     * the launched coroutine, after the callback has returned.
     */
    override fun deviceErrorChanged(error: BinauralError?) {
        scope.launch {
            // A null error clears both `lastError` and, through its delegate block,
            // `handleableError`.
            lastError = error?.deglued
            appLogger.logMessage(
                MessageSeverity.DEBUG, TAG, "deviceErrorChange: lastError has changed " +
                        "to $lastError"
            )
        }
    }

    override fun deviceWarningChanged(warning: BinauralWarning?) {
        scope.launch {
            // A null warning clears both `lastWarning` and, through its delegate block,
            // `handleableWarning`.
            lastWarning = warning?.deglued
            appLogger.logMessage(
                MessageSeverity.DEBUG, TAG, "deviceWarningChange: lastWarning has changed " +
                        "to $lastWarning"
            )
        }
    }

    /**
     * Updates the per-side battery features first, then derives the charging flag from the result.
     */
    override fun batteryStateChanged(state: BinauralOptionalBatteryState) {
        scope.launch {
            updateIndividualFeature(
                feature = ::batteryState,
                leftSource = state.leftState,
                rightSource = state.rightState,
                mapper = ::BatteryStateFeatureImpl
            )

            // Becomes true if any side reports charging, and false otherwise. This includes the
            // case where both sources were null and `batteryState` was set to null, so after the
            // first callback the flag is never null.
            isAnyHICharging = batteryState?.any { it?.isCharging == true } == true

            appLogger.logMessage(
                MessageSeverity.DEBUG, TAG,
                "batteryStateChanged: batteryState has changed to $batteryState"
            )
        }
    }

    /**
     * Treats the left side as "own" and the right as "peer". For example, left paired and not
     * binaurally fitted with no right info gives `isMonauralLeft`, so adjustment is supported.
     */
    internal fun updateDeviceConfig() {
        val isPaired = deviceInfo?.lvalue?.isPaired == true
        val isPeerPaired = deviceInfo?.rvalue?.isPaired == true
        val isBinaurallyFitted = deviceInfo?.lvalue?.isBinaurallyFitted == true
        val isPeerBinaurallyFitted = deviceInfo?.rvalue?.isBinaurallyFitted == true
        // Binaural fitting needs both sides paired and both flagged as binaurally fitted. Left
        // paired and fitted with right paired but not fitted matches none of the fitting cases, so
        // the CROS check decides.
        val isBinauralFitted = isPaired && isBinaurallyFitted && isPeerPaired &&
                isPeerBinaurallyFitted
        val isMonauralLeft = isPaired && !isPeerPaired && !isBinaurallyFitted
        val isMonauralRight = !isPaired && isPeerPaired && !isPeerBinaurallyFitted

        // Every CROS entry must be RX or TX, and a null side fails that predicate, while at least
        // one side is paired.
        val hasCrosPair = crosStates.all { it == CrosSide.RX || it == CrosSide.TX } &&
                (isPaired || isPeerPaired)

        deviceConfigSupportsAdjustment = when {
            isBinauralFitted -> true
            isMonauralLeft -> true
            isMonauralRight -> true
            hasCrosPair -> true

            else -> {
                false
            }
        }
    }

    /**
     * The preset kit is torn down before its reference is dropped. Battery state is left as is, so
     * charging tracking continues across NOT_READY.
     */
    private fun clearFeatures() {
        appLogger.logMessage(MessageSeverity.DEBUG,
            TAG,
            "clearFeatures: Clearing all RemoteControl features."
        )

        presetKit?.value?.tearDown()
        presetKit = null
        accumulatedWirelessStatistics  = null
        wearingTime = null
    }

    /**
     * Called for any model state outside the three special cases. The first call creates the
     * preset kit with the current sides and enablement; later calls update the existing kit in
     * place.
     */
    private fun updateFeatures(supportedFeatures: SideRelated.Individual<SupportedFeatures?>) {
        val realPresetKit = presetKit
        if (realPresetKit == null) {
            appLogger.logMessage(MessageSeverity.DEBUG,
                TAG,
                "updateFeatures: New PresetKit. " +
                        "EnableAdjustment: ${enableAdjustment}; " +
                        "Charging: $isAnyHICharging; " +
                        "DeviceConfigSupportsAdjustment: $deviceConfigSupportsAdjustment"
            )

            presetKit = SideRelated.Combined(
                PresetKitFeatureImpl(
                    appLogger,
                    presetKitService,
                    presetFactory,
                    enablePresetAdjustment = enableAdjustment,
                    handler = handler,
                    applicableSides = applicableSides
                )
            )
        } else {
            // The kit gets the sides current at this call, which may differ from those it was
            // created with if `initialize` ran again for a new set.
            realPresetKit.value.applicableSides = applicableSides.toList()
            updateAdjustmentEnablement()
        }

        // Rebuilt on every call. For example, left supporting the statistic and right info missing
        // gives a new instance on the left and null on the right; no support on either side gives
        // null.
        accumulatedWirelessStatistics =
            if (supportedFeatures.any { it?.accumulatedWirelessStatistics == true }) {
                supportedFeatures.mapNullable {
                    if (it?.accumulatedWirelessStatistics == true) {
                        AccumulatedWirelessStatisticsFeatureImpl()
                    } else {
                        null
                    }
                }
            } else null
    }

    /**
     * Clears tracking state and observers but keeps the preset kit and other features; those are
     * cleared when the service later reports NOT_READY, but only if observers are still registered
     * to receive it.
     */
    private fun resetInternalStates() {
        appLogger.logMessage(MessageSeverity.DEBUG,
            TAG,
            "resetInternalStates: " +
                    "Entering with modelStates: [${modelState.lvalue?.name}, " +
                    "${modelState.rvalue?.name}]."
        )

        applicableSides = setOf()
        lastError = null
        lastWarning = null
        // With no device info, `updateDeviceConfig` sees nothing paired and sets the support flag
        // to false, so the next line changes it again to null. Each change reruns
        // `updateAdjustmentEnablement`.
        deviceInfo = null
        deviceConfigSupportsAdjustment = null
        batteryState = null
        isAnyHICharging = null
        crosStates = SideRelated.Individual(null, null)

        // Unregistering comes last, after all state is cleared.
        unregisterObservers()
    }

    /**
     * Called when the device config, charging state or sides change. While any side charges, an
     * active adjustment is stopped with the charging reason before the enable flag is pushed.
     */
    internal fun updateAdjustmentEnablement() {
        appLogger.logMessage(
            MessageSeverity.DEBUG, TAG, "updateAdjustmentEnablement: " +
                    "enableAdjustment: $enableAdjustment; " +
                    "isAnyHICharging: $isAnyHICharging; " +
                    "deviceConfigSupportsAdjustment: $deviceConfigSupportsAdjustment"
        )

        if (isAnyHICharging == true) {
            presetKit?.value?.active?.stopAdjustment(
                AdjustmentState.STOPPED_HI_IS_CHARGING,
                null
            )
        }

        presetKit?.value?.enablePresetAdjustment = enableAdjustment
    }

    /**
     * True only for support == true and charging == false. Null in either value, e.g. before the
     * first battery callback, gives false.
     */
    private val enableAdjustment get() = deviceConfigSupportsAdjustment == true && isAnyHICharging == false

    override fun toString(): String = "RemoteControlImpl(presetKit=$presetKit)"

    /**
     * Registers the same object for model-state, error, warning and battery callbacks, each posted
     * asynchronously to the service.
     */
    private fun registerObservers() {
        if (observersRegistered) {
            appLogger.logMessage(MessageSeverity.DEBUG,
                TAG,
                "registerObservers: RC observers already registered."
            )
            return
        }

        appLogger.logMessage(MessageSeverity.DEBUG, TAG, "registerObservers: " +
                "Registering RC observers.")
        remoteControlService.registerDeviceModelStateObserverAsync(this)
        remoteControlService.registerErrorObserverAsync(this)
        remoteControlService.registerWarningObserverAsync(this)
        remoteControlService.registerBatteryStateChangedObserverAsync(this)

        observersRegistered = true
    }

    /**
     * Removes the four registrations made in `registerObservers` and clears the flag so a later
     * `initialize` can register again.
     */
    private fun unregisterObservers() {
        if (!observersRegistered) {
            appLogger.logMessage(MessageSeverity.DEBUG,
                TAG,
                "unregisterObservers: RC observers not yet registered."
            )
            return
        }

        appLogger.logMessage(MessageSeverity.DEBUG, TAG, "unregisterObservers: " +
                "Unregistering RC observers.")
        remoteControlService.unregisterDeviceModelStateObserverAsync(this)
        remoteControlService.unregisterBatteryStateChangedObserverAsync(this)
        remoteControlService.unregisterWarningObserverAsync(this)
        remoteControlService.unregisterErrorObserverAsync(this)

        observersRegistered = false
    }

    /**
     * Rebuilds or updates a per-side feature from per-side sources, through a property reference
     * so the property's delegate sees the assignment. Both sources null sets the property to null.
     */
    private fun <V, U> updateIndividualFeature(
        feature: KMutableProperty0<SideRelated.Individual<V>?>,
        leftSource: U?,
        rightSource: U?,
        mapper: (source: U) -> V
    ) where V : Cascadeable<*, *>, V : Updatable<in U> {
        val currentFeature = feature.get()

        // Special handling in case of both sides missing
        if (leftSource == null && rightSource == null) {
            feature.set(null)
            return
        }

        // A rebuild is needed when nothing exists yet or when either side's presence differs. For
        // example, current (L, null) with sources (l, r) rebuilds, because the right side
        // appeared.
        val onlyOutdatedSides = currentFeature == null ||
                (currentFeature.lvalue != null) != (leftSource != null) ||
                (currentFeature.rvalue != null) != (rightSource != null)

        if (onlyOutdatedSides)
        // Create a new feature
            feature.set(SideRelated.Individual(
                lvalue = leftSource?.let(mapper),
                rvalue = rightSource?.let(mapper)
            ))
        else {
            // Update existing feature
            currentFeature?.lvalue?.update(leftSource!!)
            // The non-null assertions hold because presence was matched above: an existing side
            // value implies its source is non-null.
            currentFeature?.rvalue?.update(rightSource!!)
        }
    }

    /**
     * Both sides null also counts as not ready, which lets `clearData` run before any state is
     * known.
     */
    private fun isInNotReady(): Boolean =
        modelState.all { it == null || it == RemoteControlModelState.NOT_READY }

    /**
     * Needs at least one known side, and every known side INITIALIZING. For example,
     * (INITIALIZING, null) matches, while (INITIALIZING, READY) does not.
     */
    private fun isInitializing(): Boolean =
        !modelState.all { it == null } &&
                modelState.all { it == null || it == RemoteControlModelState.INITIALIZING }

    /**
     * Same shape as `isInitializing`: at least one known side, and every known side TEARING_DOWN.
     */
    private fun isTearDown(): Boolean =
        !modelState.all { it == null } &&
                modelState.all { it == null || it == RemoteControlModelState.TEARING_DOWN }

    companion object {
        /**
         * A one-to-one mapping. Being an exhaustive `when` over the enum, a newly added service
         * state will not compile until it is mapped here.
         */
        private val DeviceModelState.deglued
            get() = when (this) {
                DeviceModelState.NOT_READY -> RemoteControlModelState.NOT_READY
                DeviceModelState.INITIALIZING -> RemoteControlModelState.INITIALIZING
                DeviceModelState.TEARING_DOWN -> RemoteControlModelState.TEARING_DOWN
                DeviceModelState.READY -> RemoteControlModelState.READY
                DeviceModelState.READY_AND_IN_SYNC_WITH_HD -> RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD
            }

        private val com.galvemex.remotecontrol.RemoteControlError.deglued
            get() = RemoteControlError(
                errorCode = errorCode.deglued,
                message = message
            )

        private val com.galvemex.remotecontrol.RemoteControlWarning.deglued
            get() = RemoteControlWarning(
                warningCode = warningCode.deglued,
                message = message,
                info = info
            )

        /**
         * Exactly one form must be present: either a side-independent error, or at least one side
         * error. For example, a left error with no side-independent error gives `Individual(left,
         * null)`.
         */
        private val BinauralError.deglued: SideRelated<RemoteControlError>
            get() {
                require((leftError == null && rightError == null) xor (sideIndependentError == null))

                val error = sideIndependentError
                val lError = leftError
                val rError = rightError

                return if (error != null) {
                    SideRelated.Combined(error.deglued)
                } else {
                    SideRelated.Individual(
                        lvalue = lError?.deglued,
                        rvalue = rError?.deglued
                    )
                }
            }

        /**
         * Same rule as for errors: either the side-independent warning or the per-side warnings,
         * never both and never neither; otherwise `require` throws.
         */
        private val BinauralWarning.deglued: SideRelated<RemoteControlWarning>
            get() {
                val warning = sideIndependentWarning
                val lWarning = leftWarning
                val rWarning = rightWarning

                require((lWarning == null && rWarning == null) xor (warning == null))

                return if (warning != null) {
                    SideRelated.Combined(warning.deglued)
                } else {
                    SideRelated.Individual(
                        lvalue = lWarning?.deglued,
                        rvalue = rWarning?.deglued
                    )
                }
            }

        private const val TAG = "RemoteControlImpl"
    }
}
