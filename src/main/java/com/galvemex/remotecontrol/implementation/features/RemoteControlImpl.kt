/*
 * Adapts an asynchronous remote-control service to the RemoteControl interface by turning device
 * callbacks into side-related feature objects and state properties. On construction it registers
 * itself as model-state and error observer and then asks the service for the current states. The
 * service answers through onDeviceModelStateChanged and deviceErrorChanged, which post onto the
 * handler and update the delegated properties there. Each real change to a property is announced
 * through notifierToken. initialize supplies the sides that later feature updates use, and
 * tearDown only acts after a successful initialize.
 */
package com.galvemex.remotecontrol.implementation.features

import com.galvemex.audiologicalcore.Side
import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.BinauralDeviceModelState
import com.galvemex.remotecontrol.BinauralError
import com.galvemex.remotecontrol.DeviceInfo
import com.galvemex.remotecontrol.DeviceModelState
import com.galvemex.remotecontrol.DeviceModelStateObserver
import com.galvemex.remotecontrol.ErrorObserver
import com.galvemex.remotecontrol.MessageSeverity
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.RemoteControlService
import com.galvemex.remotecontrol.Side as C_Side
import com.galvemex.remotecontrol.SideBox
import com.galvemex.remotecontrol.SupportedFeatures
import com.galvemex.remotecontrol.TuningService
import com.galvemex.remotecontrol.gluehelper.getDeglued
import com.galvemex.remotecontrol.implementation.features.accumulatedwirelessstatistics.AccumulatedWirelessStatisticsFeatureImpl
import com.galvemex.remotecontrol.implementation.features.batterystate.BatteryStateFeatureImpl
import com.galvemex.remotecontrol.implementation.features.presetKit.PresetFactory
import com.galvemex.remotecontrol.implementation.features.presetKit.PresetKitFeatureImpl
import com.galvemex.remotecontrol.implementation.features.roger.RogerFeatureImpl
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.RemoteControlModelState
import com.galvemex.remotecontrol.interfacemodel.RemoteControlTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.common.EventNotifierToken
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlError
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.batterystate.BatteryStateFeature
import com.galvemex.remotecontrol.interfacemodel.features.roger.RogerFeature
import com.galvemex.remotecontrol.interfacemodel.features.wearingtime.WearingTimeFeature
import com.galvemex.remotecontrol.requiredinterface.HandlerAccess

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * This class acts as the central delegation point for the features of
 * the remote control domain. See also [RemoteControl].
 */
@Suppress("LongParameterList")
class RemoteControlImpl(
        // passed in on creation
        private val remoteControlService: RemoteControlService,
        private val presetKitService: PresetKitService,
        private val presetTuningService: TuningService,
        private val presetFactory: PresetFactory,
        handlerAccess: HandlerAccess,
        private var appLogger: AppLogger,
) : RemoteControl, ErrorObserver, DeviceModelStateObserver {

    /* START OF FIELDS */
    private var deviceInfo: DeviceInfo? = null
    /**
     * Set by initialize and cleared by tearDown; while false, tearDown only logs and returns.
     */
    private var isInitialized: Boolean = false
    /**
     * Sides from the last initialize call, passed to the preset kit when it is created and on
     * every later update. tearDown empties it so a later initialize with the same sides runs
     * again.
     */
    private var applicableSides: List<Side> = emptyList()

    /**
     * Every delegated property below notifies through this token, and propertyChanged is
     * constructed from it.
     */
    internal val notifierToken = EventNotifierToken<RemoteControlTrackableProperty>()

    override var propertyChanged = RecurringEvent(notifierToken)

    /**
     * Callback-driven state changes are posted to this handler, and clearDeviceRelatedData
     * requires the caller to be on its looper thread.
     */
    private val handler = handlerAccess.handler
    /* END OF FIELDS */

    /* START OF PUBLIC PROPERTIES */
    override var presetKit: SideRelated.Combined<PresetKitFeatureImpl>? by notifyOnNotEqual(
            null,
            RemoteControlTrackableProperty.PRESET_KIT
    )

    override var accumulatedWirelessStatistics: SideRelated.Individual<AccumulatedWirelessStatisticsFeatureImpl>? by notifyOnNotEqual(
            null,
            RemoteControlTrackableProperty.WIRELESS_STATISTICS
    )

    override var batteryState: SideRelated.Individual<BatteryStateFeature>? by notifyOnNotEqual(
            null,
            RemoteControlTrackableProperty.BATTERY_STATE
    )

    /**
     * Declared as SideRelated, but updateFeatures only ever assigns an Individual holding one
     * instance per side.
     */
    override var roger: SideRelated<RogerFeature>? by notifyOnNotEqual(
            null,
            RemoteControlTrackableProperty.ROGER
    )

    override var lastError: SideRelated<RemoteControlError>? by notifyOnNotEqual(
            null,
            RemoteControlTrackableProperty.LAST_ERROR
    )

    /**
     * Starts as NotReady on both sides, so readers see a value before the first state callback
     * arrives.
     */
    override var modelState: SideRelated.Individual<RemoteControlModelState> by notifyOnNotEqual(
            SideRelated.Individual(
                    RemoteControlModelState.NotReady,
                    RemoteControlModelState.NotReady
            ),
            RemoteControlTrackableProperty.MODEL_STATE
    )

    override var wearingTime: SideRelated<WearingTimeFeature>? by notifyOnNotEqual(
            null,
            RemoteControlTrackableProperty.WEARING_TIME
    )
    /* END OF PUBLIC PROPERTIES */

    /* START OF INITIALISER */
    init {
        // Registration comes before the state request so the observer is in place when the
        // requested states are delivered.
        registerObservers()
        refreshObservers()
    }
    /* END OF INITIALISER */

    /* START OF PRIVATE METHODS */
    private fun clearFeatures() {
        // The preset kit is the only feature torn down before its reference is dropped.
        presetKit?.value?.tearDown()

        // Each assignment notifies only if the property was not already null.
        presetKit = null
        accumulatedWirelessStatistics = null
        batteryState = null
        roger = null
        wearingTime = null
    }

    /**
     * Pairs each side with the handle at the same index, so clientHandles must have at least as
     * many entries as sides. For example, sides [LEFT, RIGHT] with handles [7, 9] give
     * [SideBox(LEFT, 7), SideBox(RIGHT, 9)], and any extra handles are ignored.
     */
    private fun createSideBoxArray(sides: List<Side>, clientHandles: List<Int>) = ArrayList<SideBox>().apply {
        sides.forEachIndexed { idx, side ->
            add(SideBox(side.toRCSide(), clientHandles[idx]))
        }
    }

    // Notifies the given properties whenever the delegated value changes to a non-equal value
    private fun <T> notifyOnNotEqual(
            init: T,
            vararg properties: RemoteControlTrackableProperty,
    ): ReadWriteProperty<Any?, T> {
        return object : ObservableProperty<T>(init) {
            /**
             * Returning false for an equal value keeps the old value and skips afterChange, so
             * setting null over null sends no notification.
             */
            override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T) = oldValue != newValue

            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
                // Sends the whole vararg list at once; each property in this class passes exactly
                // one entry.
                notifierToken.notify(properties.asList())
            }
        }
    }

    private fun refreshObservers() {
        remoteControlService.getDeviceModelStatesAsync()
    }

    private fun registerObservers() {
        remoteControlService.registerDeviceModelStateObserverAsync(this)

        remoteControlService.registerErrorObserverAsync(this)
    }

    private fun updateFeatures(features: SupportedFeatures) {

        // special handling for Presets because we need teardown
        if (presetKit == null) {

            // The kit is created only once while presetKit is null. deviceInfo is assigned in the
            // same posted block just before this method runs, so the non-null assertion depends on
            // that order.
            val presetFeatureImpl = PresetKitFeatureImpl(
                    appLogger,
                    presetKitService,
                    presetTuningService,
                    deviceInfo!!,
                    presetFactory,
                    handler,
                    applicableSides
            )

            presetKit = SideRelated.Combined(presetFeatureImpl)
        } else {
            // An existing kit keeps its state and only receives the current sides as a mutable
            // copy.
            presetKit!!.value.setApplicableSides(applicableSides.toMutableList())
        }

        // Battery features are rebuilt on every update while supported, unlike roger and wireless
        // statistics, which are created only when absent.
        if(features.batteryState) {
            val leftBatteryFeatureImpl  = BatteryStateFeatureImpl(remoteControlService, C_Side.LEFT)
            val rightBatteryFeatureImpl = BatteryStateFeatureImpl(remoteControlService, C_Side.RIGHT)
            batteryState = SideRelated.Individual(leftBatteryFeatureImpl, rightBatteryFeatureImpl)

        } else if(!features.batteryState && batteryState != null) {
            batteryState = null
        }

        // Existing Roger instances are kept across updates and are dropped only once the feature
        // stops being supported.
        if (features.roger && roger == null) {
            val leftRogerFeatureImpl = RogerFeatureImpl(handler, remoteControlService, C_Side.LEFT)
            val rightRogerFeatureImpl = RogerFeatureImpl(handler, remoteControlService, C_Side.RIGHT)

            roger = SideRelated.Individual(leftRogerFeatureImpl, rightRogerFeatureImpl)
        } else if (!features.roger && roger != null) {
            roger = null
        }

        if(features.accumulatedWirelessStatistics && accumulatedWirelessStatistics == null) {
            // Unlike the battery and Roger features, these instances get no side or service
            // argument.
            val leftFeatureImpl = AccumulatedWirelessStatisticsFeatureImpl()
            val rightFeatureImpl = AccumulatedWirelessStatisticsFeatureImpl()

            accumulatedWirelessStatistics = SideRelated.Individual(leftFeatureImpl, rightFeatureImpl)
        } else if(!features.accumulatedWirelessStatistics && accumulatedWirelessStatistics != null) {
            accumulatedWirelessStatistics = null
        }
    }
    /* END OF PRIVATE METHODS */

    /* START OF PUBLIC / INTERNAL METHODS */

    override fun clearDeviceRelatedData() {
        // Throws IllegalArgumentException when called from any thread other than the handler's
        // looper thread.
        require(handler.looper.isCurrentThread) { "Cleared device related data from stranger thread!" }

        remoteControlService.clearDeviceRelatedDataAsync(this)
    }

    override fun deviceErrorChanged(error: BinauralError?) {
        handler.post {
            // A null error clears lastError. A non-null error is converted here on the handler
            // thread, where a malformed error makes the conversion throw.
            lastError = error?.toRemoteControlError()
            appLogger.logMessage(MessageSeverity.DEBUG, "RemoteControl", "deviceErrorChange", 122,
                    "lastError has changed to $lastError")
        }
    }

    override fun initialize(side: List<Side>, clientHandles: List<Int>) {

        // A repeated call with the same non-empty sides does nothing, while an empty list always
        // starts the no-access path again.
        if(applicableSides.isNotEmpty() && applicableSides == side) {
            return
        }

        applicableSides = side

        if (side.isNotEmpty()) {
            appLogger.logMessage(MessageSeverity.DEBUG, "RemoteControl", "initialize", 82,
                    "Initializing RemoteControl for side: $side")
            val args = createSideBoxArray(side, clientHandles)
            remoteControlService.initializeRemoteControlComponentAsync(args)
        } else {
            appLogger.logMessage(MessageSeverity.DEBUG, "RemoteControl", "initialize", 86,
                    "Initializing RemoteControl with no HI access")
            // With no sides, the component is started without hearing-instrument access and
            // createSideBoxArray is not used.
            remoteControlService.initializeRemoteControlComponentNoHdAccessAsync()
        }

        isInitialized = true
    }

    override fun onDeviceModelStateChanged(binauralResult: BinauralDeviceModelState, supportedFeatures: SupportedFeatures, deviceInfo: DeviceInfo) {
        handler.post {
            this.deviceInfo = deviceInfo
            // Features are cleared only when both sides report NOT_READY, and a missing side state
            // does not count as NOT_READY. For example, left NOT_READY with right null goes to
            // updateFeatures.
            if (binauralResult.leftState?.unboxed == DeviceModelState.NOT_READY
                    && binauralResult.rightState?.unboxed == DeviceModelState.NOT_READY) {
                clearFeatures()
            } else {
                updateFeatures(supportedFeatures)
            }

            // Set after the features change, so subscribers told of a new model state already see
            // the matching feature properties. A side whose state is missing is stored as null.
            modelState = SideRelated.Individual(
                    binauralResult.leftState?.unboxed?.toRemoteControlModelState(),
                    binauralResult.rightState?.unboxed?.toRemoteControlModelState()
            )
        }
    }

    override fun tearDown() {
        if (!isInitialized) {
            appLogger.logMessage(MessageSeverity.DEBUG, "RemoteControl", "teardown", 99,
                    "Ignoring teardown request, reason: not initialized")
            return
        }

        appLogger.logMessage(MessageSeverity.DEBUG, "RemoteControl", "teardown", 103, "tearing down the RC")
        // Features are not cleared here; they are cleared when a later callback reports both sides
        // NOT_READY.
        remoteControlService.teardownRemoteControlComponentAsync()
        applicableSides = emptyList()
        isInitialized = false
        lastError = null
    }

    /**
     * Only presetKit appears in the string.
     */
    override fun toString() = "RemoteControlImpl(presetKit=$presetKit)"

    /* END OF PUBLIC / INTERNAL METHODS */

    /* START OF COMPANION OBJECT */
    companion object {
        private fun Side.toRCSide() = when (this) {
            Side.LEFT -> C_Side.LEFT
            Side.RIGHT -> C_Side.RIGHT
        }

        /**
         * The exhaustive when maps each device state to exactly one interface state.
         */
        private fun DeviceModelState.toRemoteControlModelState() = when (this) {
            DeviceModelState.NOT_READY -> RemoteControlModelState.NotReady
            DeviceModelState.READY -> RemoteControlModelState.Ready
            DeviceModelState.READY_AND_IN_SYNCH_WITH_HD -> RemoteControlModelState.ReadyAndInSynchWithHd
            DeviceModelState.READY_FOR_NON_CONNECTED_OPERATIONS -> RemoteControlModelState.ReadyForNonConnectedOperations
        }

        private fun BinauralError.toRemoteControlError(): SideRelated<RemoteControlError> {
            val hasSessionError = sideIndependentError != null
            val hasSideError = leftError != null || rightError != null

            // Exactly one kind of error must be present. For example, a session error together
            // with a left error, or no error at all, throws IllegalArgumentException.
            require(hasSessionError xor hasSideError)

            return if (sideIndependentError != null) {
                // A session-wide error becomes one Combined error that applies to both sides.
                SideRelated.Combined(RemoteControlError(sideIndependentError.errorCode.getDeglued(), sideIndependentError.message))
            } else {
                // Each side without an error is stored as null, so a left-only error gives
                // Individual(error, null).
                SideRelated.Individual(
                        leftError?.let { RemoteControlError(it.errorCode.getDeglued(), it.message) },
                        rightError?.let { RemoteControlError(it.errorCode.getDeglued(), it.message) }
                )
            }
        }
    }
    /* END OF COMPANION OBJECT */
}
