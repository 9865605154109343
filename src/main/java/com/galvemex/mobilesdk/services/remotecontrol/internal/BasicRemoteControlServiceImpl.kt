/*
 * Runs the remote-control side of a set of paired devices. It follows connection-service events,
 * initializes the shared RemoteControl once devices connect, turns the RemoteControl's per-side
 * model state into per-device and service states, and publishes the preset kit as programs.
 * start() ends in setServiceState(STARTING), which registers a service-state observer. On STARTING
 * that observer subscribes to RemoteControl and connection events, and these drive initialization
 * and the move to RUNNING. stop() moves to STOPPING: the RemoteControl is torn down, a model state
 * that is fully NOT_READY stops the ConnectionService, its Disconnected event sets STOPPED, and
 * STOPPED completes the stored stop callback. Most handlers run through the asyncCond helpers and
 * share rcAlreadyInitialized, presetKit and the pending initializer timer.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilecore.Device
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.SMSeverity
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.ConnectionUsage
import com.galvemex.mobilesdk.services.common.internal.DeviceConnectionState
import com.galvemex.mobilesdk.services.common.internal.FeatureImpl
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.common.internal.ServiceConnectionState
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.ConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.NoBimodalHearingTypeStartServiceValidator
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.StartServiceValidator
import com.galvemex.mobilesdk.services.remotecontrol.AdvancedRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.AmbientBalanceModifier
import com.galvemex.mobilesdk.services.remotecontrol.MuteFeature
import com.galvemex.mobilesdk.services.remotecontrol.PersistencyFeature
import com.galvemex.mobilesdk.services.remotecontrol.PredefinedCustomProgramLocalisation
import com.galvemex.mobilesdk.services.remotecontrol.Program
import com.galvemex.mobilesdk.common.RemoteControlFailureReason
import com.galvemex.mobilesdk.services.remotecontrol.TinnitusNoiserModifier
import com.galvemex.mobilesdk.services.remotecontrol.VcVolumeModifier
import com.galvemex.remotecontrol.PredefinedPresetPurpose
import com.galvemex.remotecontrol.PresetPurposeLocalizationCallback
import com.galvemex.remotecontrol.interfacemodel.BaseCascade
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascadeMarker
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.RemoteControlModelState
import com.galvemex.remotecontrol.interfacemodel.RemoteControlTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlError
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarning
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.CustomPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeatureTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierFeature
import com.galvemex.remotecontrol.interfacemodel.recurring
import com.galvemex.remotecontrol.interfacemodel.registrationCascade
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule

/**
 * When no ConnectionService is passed, the default one is built for ConnectionUsage.RemoteControl
 * from the same devices, storage and validators, and the base class receives that same instance.
 */
internal class BasicRemoteControlServiceImpl(
    devicesToUse: Set<PairedDevice>,
    requiredInterface: RequiredInterface,
    pairedDeviceStorage: PairedDeviceStorage,
    connectDeviceValidators: List<ConnectDeviceValidator>,
    private val rcFactory: RemoteControlFactory,
    connectionService: ConnectionService = ConnectionService(
        devicesToUse,
        requiredInterface.logger,
        requiredInterface.handler,
        ConnectionUsage.RemoteControl,
        pairedDeviceStorage,
        connectDeviceValidators
    )
) : BasicRemoteControlServiceBase(
    devicesToUse,
    requiredInterface,
    pairedDeviceStorage,
    connectDeviceValidators,
    connectionService) {

    // **********************************************************************
    // Members
    // **********************************************************************

// region Members

    private var _advancedRemoteControlService: WeakReference<AdvancedRemoteControlServiceImpl>? = null

    /**
     * Built on first use from the base class's devices and logger.
     */
    private val noBimodalHearingTypeStartServiceValidator by lazy { NoBimodalHearingTypeStartServiceValidator(devices, logger) }
    /**
     * Validators are listed in order: the service-state check first, then the check that rejects
     * bimodal hearing types.
     */
    override val startServiceValidators: List<StartServiceValidator> =
        listOf(serviceStateStartServiceValidator, noBimodalHearingTypeStartServiceValidator)

    // Pending delayed RC initialization; setting a new one cancels the previous one.
    private var rcInitializerTimer: TimerTask? = null

    /**
     * The five modifier features below are each reset with the active preset whenever the preset
     * kit reports a new active preset. The matching public getters return them directly.
     */
    private val _vcVolume: VcVolumeModifierImpl =
        VcVolumeModifierImpl(handler, logger)
    private val _mute: MuteFeatureImpl =
        MuteFeatureImpl(handler, logger)
    private val _ambientBalance: AmbientBalanceModifierImpl =
        AmbientBalanceModifierImpl(handler, logger)
    private val _tinnitusNoiser: TinnitusNoiserModifierImpl =
        TinnitusNoiserModifierImpl(handler, logger)
    private val _persistency: PersistencyFeatureImpl =
        PersistencyFeatureImpl(handler, logger)

    /**
     * Holds the registration made in registerRemoteControlEvents().
     * unregisterRemoteControlEvents() unregisters it and sets this to null.
     */
    private var remoteControlCascade: BaseCascade<BasicRemoteControlServiceImpl>? = null
    /**
     * Last preset kit the RemoteControl published. It is null until one arrives, and rename,
     * delete and setActiveProgram fail early while it is null.
     */
    internal var presetKit: PresetKitFeature? = null
    // The RemoteControl of this device set comes from the factory, which hands the same instance to
    // every service of the set while one holds it (the factory keeps only a weak reference).
    private var remoteControl: RemoteControl? = rcFactory.getRemoteControl(devicesToUse)

    /**
     * Read only when initializeRC() builds its localisation callback, so it must be set before
     * initialization to take effect.
     */
    var predefinedCustomProgramLocalisation: PredefinedCustomProgramLocalisation? = null

    /**
     * A non-null token means the service-state observer is already registered, which prevents a
     * second registration on a later STARTING.
     */
    private var serviceStateToken: ObserverToken? = null

    /**
     * Set to true when any side's model state differs from NOT_READY, and to false when all sides
     * are NOT_READY. It decides whether stopping and reconnecting tear down the RemoteControl, and
     * whether a partial connection initializes at once or after a delay.
     */
    private var rcAlreadyInitialized = false

// endregion

    // **********************************************************************
    // Private functions
    // **********************************************************************

// region Private functions

    private fun setRcInitializerTimer(value: TimerTask?) {
        // The previous task is cancelled before it is replaced, so at most one delayed
        // initialization is pending. Passing null only cancels.
        rcInitializerTimer?.cancel()
        rcInitializerTimer = value
    }

    /**
     * Every connection-service state change is routed to handleConnectionServiceStateChanged().
     */
    private fun registerConnectionServiceEvents() {
        observeConnectionServiceEvents {
            handleConnectionServiceStateChanged(it)
        }
    }

    /**
     * Splits the connected devices by side into (mcDevice, client handle) pairs and asks the
     * RemoteControl to initialize with them.
     */
    private fun initializeRC(it: Set<Pair<PairedDevice, Int?>>) {
        // check state once again because this peace of code is executed asynchronously
        logger.debug(TAG, "Received request to initializeRC() for devices:${it.map{ "${it.first.bluetoothName}:${it.second}" }}, serviceState:${serviceState.value}")
        // The service state is checked again because this runs later, from the handler or a timer.
        // A stop that happened in between makes the request a no-op.
        when (serviceState.value) {
            ServiceState.STARTING,
            ServiceState.RUNNING -> {
                // A side stays null when no listed device has that side or its device has no
                // mcDevice. If two devices share a side, the later one in the set wins.
                var left: Pair<Device, Int>? = null
                var right: Pair<Device, Int>? = null
                for (deviceHandle in it) {
                    // Devices without an mcDevice are skipped entirely.
                    val device = deviceHandle.first.mcDevice ?: continue
                    when (deviceHandle.first.side) {
                        // A missing client handle, as from a device that is not yet connected,
                        // becomes -1. For example (LEFT, 5) and (RIGHT, null) give left = (dev, 5)
                        // and right = (dev, -1).
                        Side.LEFT -> left = Pair(device, deviceHandle.second ?: -1)
                        Side.RIGHT -> right = Pair(device, deviceHandle.second ?: -1)
                        else -> Unit
                    }
                }
                // The pair of per-side handles handed to the RemoteControl.
                val handles = SideRelated.Individual(left, right)
                // Without localisations, null is passed and the RemoteControl gets no localization
                // callback. Otherwise each predefined preset purpose maps to its localised name.
                val callback = predefinedCustomProgramLocalisation?.let { localisations ->
                    PresetPurposeLocalizationCallback { purpose ->
                        when (purpose) {
                            PredefinedPresetPurpose.TV -> localisations.tvName
                            PredefinedPresetPurpose.MUSIC -> localisations.musicName
                            PredefinedPresetPurpose.RESTAURANT -> localisations.restaurantName
                            PredefinedPresetPurpose.DNN_NOISE_REDUCTION -> localisations.dnnNoiseReductionName
                        }
                    }
                }
                logger.debug(TAG, "Initializing RC")
                // Does nothing when no RemoteControl was obtained from the factory.
                remoteControl?.initialize(handles, callback)
            }
            // A stop that arrives between scheduling and running cancels the initialization.
            ServiceState.STOPPED,
            ServiceState.STOPPING ->
                logger.debug(TAG, "Ignoring initializeRc(), reason: service stopping/stopped")
        }
    }

    /**
     * Subscribes to model state, preset kit, last error, last warning and device info changes of
     * the RemoteControl.
     */
    private fun registerRemoteControlEvents() {
        // Refuses to register once disposed, so no new subscriptions outlive dispose().
        if (disposed) {
            logger.error(TAG, "cannot register to RemoteControl events, reason: service disposed")
            return
        }

        logger.debug(TAG, "Registering to RemoteControl events")
        // The property reference lets the cascade store itself in remoteControlCascade, and
        // unregisterRemoteControlEvents() later uses that to drop every nested registration at
        // once.
        registrationCascade(::remoteControlCascade) {
            recurring(remoteControl) {
                handle(RemoteControlTrackableProperty.MODEL_STATE) { handleModelStateEvent() }
                handle(RemoteControlTrackableProperty.PRESET_KIT) { handlePresetKitEvent() }
                handle(RemoteControlTrackableProperty.LAST_ERROR) { handleLastErrorEvent() }
                handle(RemoteControlTrackableProperty.LAST_WARNING) { handleLastWarningEvent() }
                handle(RemoteControlTrackableProperty.DEVICE_INFO) { handleDeviceInfoEvent() }
            }
        }
    }


    /**
     * Written as an expression-bodied if/else. The disposed branch only logs.
     */
    private fun registerServiceStateEvents() = if (disposed) logger.error(TAG, "Cannot register to ServiceState events, reason: service disposed.")
    else {
        logger.debug(TAG, "Registering to ServiceState events, token(${ if (serviceStateToken == null) "null" else "already set"}).")
        // The elvis keeps an existing token, so repeated entries into STARTING register the
        // observer only once.
        serviceStateToken = serviceStateToken ?: serviceState.register(::handleServiceStateChangedEvent)
    }

    /**
     * Writes a device's state and notifies observers only on a real change. Repeated equal states
     * stay silent.
     */
    private fun setDeviceState(device: PairedDevice, state: DeviceState) {
        logger.debug(TAG, "Received request to update device:${device.serialNumber} state to $state")
        if (deviceStates.value[device] != state) {
            logger.debug(TAG, "DeviceState of ${device.serialNumber} changed from ${deviceStates.value[device]} to $state.")
            // The map is mutated in place, which does not go through the value setter, so
            // observers are notified explicitly on the next line.
            deviceStates.value[device] = state
            deviceStates.notifyObservers()
        }
    }

    /**
     * Drops connection, RemoteControl and service-state subscriptions, in that order. This is used
     * by dispose().
     */
    private fun unregisterAllEvents() {
        logger.debug(TAG, "Unregister for events (ServiceState:${serviceState.value}).")

        unregisterConnectionServiceEvents()
        unregisterRemoteControlEvents()
        unregisterServiceStateEvents()
    }

    private fun unregisterRemoteControlEvents() {
        logger.debug(TAG, "Unregistering from RemoteControl events")
        // Unregistering the cascade also removes the preset kit and preset registrations nested
        // inside it.
        remoteControlCascade?.unregister()
        remoteControlCascade = null
    }

    private fun unregisterServiceStateEvents() {
        logger.debug(TAG, "Unregistering from ServiceState events")
        serviceStateToken?.unregister()
        serviceStateToken = null
    }

    /**
     * Entering STARTING also ensures the service-state observer exists, which is how start() wires
     * up the event subscriptions.
     */
    private fun setServiceState(state: ServiceState) {
        logger.debug(TAG, "ServiceState changed from ${serviceState.value} to $state.")
        // Assigning the value notifies the service-state observers, including
        // handleServiceStateChangedEvent() once it is registered.
        serviceState.value = state

        if(state == ServiceState.STARTING) registerServiceStateEvents()
    }

    /**
     * Reacts to the service's own state transitions. The handler is skipped with a log once the
     * service is disposed.
     */
    private fun handleServiceStateChangedEvent(state: ServiceState) {
        asyncCondLogDisposed("Ignoring serviceStateChangedHandler, reason: service disposed.") {
            logger.debug(TAG, "handleServiceStateChangedEvent (ServiceState:$state).")

            when (state) {
                // Subscribing here, rather than in start(), ties the subscriptions to the STARTING
                // transition.
                ServiceState.STARTING -> {
                    registerRemoteControlEvents()
                    registerConnectionServiceEvents()
                }
                // The advanced service is stopped first so it is not left running on a
                // RemoteControl that is tearing down.
                ServiceState.STOPPING -> {

                    stopAdvancedRemoteControlServiceIfNotDisposed()

                    // A teardown drives the model state to NOT_READY, and handleModelStateEvent()
                    // then stops the ConnectionService. Without an initialized RemoteControl no
                    // such event comes, so the ConnectionService is stopped here.
                    if (rcAlreadyInitialized) remoteControl?.tearDown()
                    else connectionService.stop() // The RemoteControl was not initialized, so the ConnectionService is stopped directly
                }
                // STOPPED is also reached straight from stop() when already disconnected, so
                // teardown and connection stop are repeated here to release resources on that path
                // too.
                ServiceState.STOPPED -> {
                    remoteControl?.tearDown()
                    connectionService.stop()

                    // The stop callback fires once and is cleared, so a later STOPPED does not
                    // call it again.
                    stopResultCallback?.invoke(AsyncResult.Success(Unit))
                    stopResultCallback = null

                    // Only connection events are dropped here. RemoteControl and service-state
                    // subscriptions remain until dispose().
                    unregisterConnectionServiceEvents()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Reads the weak reference, so an advanced service that has been collected is simply skipped.
     */
    private fun stopAdvancedRemoteControlServiceIfNotDisposed() {
        _advancedRemoteControlService?.get()?.also { service ->
            if (!service.disposed)
                service.stop(null)
        }
    }

    /**
     * Maps connection-service states to device states, service state transitions and RemoteControl
     * initialization or teardown.
     */
    private fun handleConnectionServiceStateChanged(state: ServiceConnectionState) {
        asyncCondLogDisposed("Ignoring handleConnectionServiceStateChanged, reason: service disposed.") {
            // Initializes the RemoteControl asynchronously on the service handler
            fun rcInitializerDelegate(connectedHandles: Set<Pair<PairedDevice, Int?>>) {
                handler.asyncCond { initializeRC(connectedHandles) }
            }

            logger.debug(TAG, "Received ConnectionServiceState update. state: ${state.TAG}, deviceStates:${state.connectionsStates.mapKeys { it.key.serialNumber }.mapValues { it.value.TAG }}")

            when(state) {
                is ServiceConnectionState.Connecting       -> {
                    // Any pending delayed initialization is cancelled, because the connection set
                    // is changing again.
                    setRcInitializerTimer(null)

                    updateDeviceStateFromConnectionState(state.connectionsStates)

                    when (serviceState.value) {
                        ServiceState.STARTING -> Unit
                        // Losing the full connection while RUNNING steps back to STARTING and
                        // tears down an initialized RemoteControl, so it can be re-initialized
                        // later.
                        ServiceState.RUNNING -> {
                            setServiceState(ServiceState.STARTING)
                            if (rcAlreadyInitialized) {
                                remoteControl?.tearDown()
                            }
                        }
                        ServiceState.STOPPING -> Unit
                        ServiceState.STOPPED -> Unit
                    }
                }
                is ServiceConnectionState.PartiallyConnected -> {
                    // A partial connection initializes the RemoteControl with only the connected
                    // devices' handles.
                    updateDeviceStateFromConnectionState(state.connectionsStates)

                    // Devices that are not connected get a null handle. For example, left
                    // Connected with handle 5 and right Connecting give {(left, 5), (right,
                    // null)}.
                    val connectedHandles = state.connectionsStates.map {
                        Pair(it.key, if (it.value is DeviceConnectionState.Connected) connectionService.clientHandles[it.key] else null)
                    }.toSet()

                    when (serviceState.value) {
                        ServiceState.STARTING,
                        ServiceState.RUNNING -> {
                            // An already initialized RemoteControl is re-initialized at once. If
                            // an advanced service instance exists, the code first waits for it to
                            // report STOPPED.
                            if (rcAlreadyInitialized) {
                                val advancedRcService = _advancedRemoteControlService?.get()
                                if (advancedRcService != null) {
                                    // Declared before assignment so the observer lambda can
                                    // unregister itself on the first STOPPED, which triggers
                                    // re-initialization exactly once.
                                    var observer: ObserverToken? = null

                                    observer = advancedRcService.serviceState
                                        .register({ advancedRcServiceState ->
                                            if (advancedRcServiceState == ServiceState.STOPPED) {
                                                observer?.unregister()
                                                rcInitializerDelegate(connectedHandles)
                                            }
                                        })
                                } else {
                                    rcInitializerDelegate(connectedHandles)
                                }
                            } else {
                                // For a first initialization the code waits 3000 ms, in case the
                                // other device connects. Connected, Connecting, Disconnected and
                                // stop() all cancel this task.
                                setRcInitializerTimer(Timer().schedule(3000L) { rcInitializerDelegate(connectedHandles) })
                            }
                        }
                        ServiceState.STOPPING -> Unit
                        ServiceState.STOPPED -> Unit
                    }
                }
                is ServiceConnectionState.Connected        -> {
                    // Devices that are already starting or running keep their state; all others are set to starting
                    // and wait until the model state is ready & in sync.
                    state.connectionsStates
                        .filter { !listOf(DeviceState.STARTING, DeviceState.RUNNING).contains(deviceStates.value[it.key]) }
                        .forEach { setDeviceState(it.key, DeviceState.STARTING) }

                    // A full connection replaces any delayed partial initialization with an
                    // immediate one.
                    setRcInitializerTimer(null)

                    // Every device gets its client handle. initializeRC() still turns a missing
                    // handle into -1.
                    initializeRC(state.connectionsStates.map{ Pair(it.key, connectionService.clientHandles[it.key]) }.toSet())
                }
                is ServiceConnectionState.Disconnected     -> {
                    // A pending delayed initialization is cancelled, since there is no longer a
                    // device to initialize.
                    setRcInitializerTimer(null)

                    updateDeviceStateFromConnectionState(state.connectionsStates)

                    when (serviceState.value) {
                        ServiceState.RUNNING -> {
                            setServiceState(ServiceState.STARTING)
                            // Losing the connection while RUNNING steps back to STARTING and tears
                            // down an initialized RemoteControl.
                            if (rcAlreadyInitialized) remoteControl?.tearDown()
                        }
                        // The Disconnected state is what completes a stop that is in progress:
                        // STOPPED then fires the stop callback.
                        ServiceState.STOPPING -> setServiceState(ServiceState.STOPPED)
                        else -> Unit
                    }
                }
                is ServiceConnectionState.Disconnecting    -> {
                    // Devices are marked as stopping, and the RemoteControl is torn down before
                    // the connection goes away.
                    updateDeviceStateFromConnectionState(state.connectionsStates)
                    if(rcAlreadyInitialized) remoteControl?.tearDown()
                }
            }
        }
    }

    /**
     * Translates each device's connection state into a device state.
     */
    private fun updateDeviceStateFromConnectionState(connectionState: Map<PairedDevice, DeviceConnectionState>) {
        connectionState.forEach {
            val deviceState: DeviceState? = when (it.value) {
                is DeviceConnectionState.Connecting -> DeviceState.STARTING
                is DeviceConnectionState.Disconnecting -> DeviceState.STOPPING
                is DeviceConnectionState.Disconnected -> DeviceState.STOPPED
                is DeviceConnectionState.Connected -> {
                    // Connected leaves the device state unchanged. RUNNING is set only from the
                    // model state in handleModelStateEvent().
                    logger.debug(TAG, "Received DeviceConnectionState.Connected for ${it.key.bluetoothName}. Will wait for modelState to changed to ready and in sync to change state to running.")
                    null
                }
            }
            if (deviceState != null) setDeviceState(it.key, deviceState)
        }
    }

    /**
     * Applies per-side model state to device states, tracks rcAlreadyInitialized, and advances the
     * service state.
     */
    private fun RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>.handleModelStateEvent() {
        asyncCondLogDisposed("Cannot handleModelStateEvent, reason: service disposed") {
            // INITIALIZING only demotes a RUNNING device to STARTING. READY or
            // READY_AND_IN_SYNC_WITH_HD promotes it to RUNNING, and other states leave it as is.
            fun updateStateFrom(device: PairedDevice, modelState: RemoteControlModelState) {
                when (modelState) {
                    RemoteControlModelState.INITIALIZING ->
                        if (deviceStates.value[device] == DeviceState.RUNNING) setDeviceState(device, DeviceState.STARTING)
                    RemoteControlModelState.READY,
                    RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD -> setDeviceState(device, DeviceState.RUNNING)
                    else -> Unit
                }
            }

            logger.debug(TAG, "ModelState updated, Left:${target.modelState.lvalue} Right:${target.modelState.rvalue} (ServiceState:${serviceState.value})")

            // Each side's state goes to the first paired device with that side. A side with a null
            // value is skipped.
            target.modelState.lvalue?.let { leftState ->
                devices.value.firstOrNull { it.side == Side.LEFT }?.let { updateStateFrom(it, leftState) }
            }
            target.modelState.rvalue?.let { rightState ->
                devices.value.firstOrNull { it.side == Side.RIGHT }?.let { updateStateFrom(it, rightState) }
            }

            // Mixed states, such as one side NOT_READY and the other READY, count as initialized.
            if (target.modelState.all(RemoteControlModelState.NOT_READY)) {
                rcAlreadyInitialized = false
            } else if (target.modelState.any { it != RemoteControlModelState.NOT_READY }) {
                rcAlreadyInitialized = true
            }

            // Only the first matching branch applies. STOPPING with every side NOT_READY stops the
            // ConnectionService. While RUNNING, either every side NOT_READY or any side
            // TEARING_DOWN steps back to STARTING. Otherwise, any side in sync moves to RUNNING
            // unless stopping. Example: RUNNING with left in sync and right TEARING_DOWN gives
            // STARTING.
            if (serviceState.value == ServiceState.STOPPING && target.modelState.all(RemoteControlModelState.NOT_READY)) {
                connectionService.stop()
            } else if (serviceState.value == ServiceState.RUNNING && target.modelState.all(RemoteControlModelState.NOT_READY)) {
                setServiceState(ServiceState.STARTING)
            } else if (serviceState.value == ServiceState.RUNNING && target.modelState.any(RemoteControlModelState.TEARING_DOWN)) {
                logger.debug(TAG, "Stepping back to starting due to RC initiated tearDown sequence.")
                setServiceState(ServiceState.STARTING)
            } else if (serviceState.value != ServiceState.STOPPING
                && target.modelState.any { it == RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD }) {
                setServiceState(ServiceState.RUNNING)
            }
        }
    }

    private fun RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>.handlePresetKitEvent() {
        // The snapshot is stored even when nothing is subscribed below, so requests can see the
        // preset kit.
        this@BasicRemoteControlServiceImpl.presetKit = target.presetKit?.value
        // Preset kit sub-events are registered only once at least one side is ready and in sync.
        if (target.modelState.isAtLeastOneHIReadyAndInSync()) {
            recurring(target.presetKit) {
                // The Active property is registered twice: once for the preset's own changes and
                // once, nullable, to refresh activeProgram when the active preset changes or
                // becomes null.
                handle(PresetKitFeatureTrackableProperty.Presets) { handlePresetsChangedEvent() }
                handle(PresetKitFeatureTrackableProperty.Active) { handleActivePresetChangedEvent() }
                handleNullable(PresetKitFeatureTrackableProperty.Active) { handleActivePresetIdChangedEvent() }
                handle(PresetKitFeatureTrackableProperty.ToggleSequenceOrdering) { updateProgramsOnToggelOnToggleSequenceOrderingEvent() }
                handle(PresetKitFeatureTrackableProperty.DeletablePresetsOnExceedingBaseProgramLimit) { propagateProgramsUp() }
            }
        }
    }

    /**
     * Only logs device info changes while the service is not disposed.
     */
    private fun RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>.handleDeviceInfoEvent() {
        asyncCondLogDisposed("Cannot propagateDeviceInfoUp, reason: service disposed") {
            logger.debug(TAG, "DeviceInfo updated: ${target.deviceInfo}")
        }
    }

    /**
     * Left and right errors are handled separately, each with its own side.
     */
    private fun RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>.handleLastErrorEvent() {
        asyncCondLogDisposed("Ignoring handleLastErrorEvent(), reason: service disposed") {
            target.lastError?.defactoLValue?.let { handleRcError(it, Side.LEFT) }
            target.lastError?.defactoRValue?.let { handleRcError(it, Side.RIGHT) }
        }
    }

    private fun RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>.handleLastWarningEvent() {
        asyncCondLogDisposed("Ignoring handleWarningEvent(), reason: service disposed") {
            target.lastWarning?.defactoLValue?.let { handleRcWarning(it, Side.LEFT) }
            target.lastWarning?.defactoRValue?.let { handleRcWarning(it, Side.RIGHT) }
        }
    }

    /**
     * Converts a RemoteControl error into an SDK failure. The mapping decides whether the service
     * stops, and the stop is requested before the error is reported.
     */
    private fun handleRcError(e: RemoteControlError, side: Side?) {
        // Errors without a side are labelled SideIndependent in the message.
        val message = "${side?.toString() ?: "SideIndependent"} error (${e.code}): ${e.message}"
        logger.error(TAG, "Handling error: $message")
        val (reason, shouldStop) = e.toBRCFailureReason(message, side)
        if (shouldStop) {
            stop(null)
        }
        if (reason != null) {
            errorCallback?.invoke(SMError.RemoteControlFailure(reason))
        }
    }

    /**
     * Warnings never stop the service. They are reported with WARNING severity only when their
     * code maps to a failure reason.
     */
    private fun handleRcWarning(warning: RemoteControlWarning, side: Side?) {
        val message = "${side?.toString() ?: "SideIndependent"} warning (${warning.code}): ${warning.message}"
        logger.warning(TAG, "Handling warning: $message")
        val reason = warning.code?.toSdkFailureReason(message)
        if (reason != null) {
            errorCallback?.invoke(SMError.RemoteControlFailure(reason, SMSeverity.WARNING))
        }
    }

    /**
     * Rebuilds the program lists, then subscribes to each preset's id and name changes so that
     * renames reach observers.
     */
    private fun RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>.handlePresetsChangedEvent() {
        propagateProgramsUp()
        target.presets.forEach { preset ->
            recurring(preset) {
                handleNullable(
                    PresetTrackableProperty.ID,
                    PresetTrackableProperty.DISPLAY_NAME,
                    PresetTrackableProperty.ORIGINAL_NAME
                ) { handlePresetIdNameChangeEvent(preset) }
            }
        }
    }

    /**
     * Program values are not rebuilt. Observers are notified again so they re-read id or name, and
     * the narrower lists are notified only when they contain the preset.
     */
    private fun handlePresetIdNameChangeEvent(preset: Preset) {
        asyncCondLogDisposed("Cannot handlePresetIdNameChangeEvent, reason: service disposed") {
            programs.notifyObservers()
            if (activatablePrograms.value.firstOrNull { it.id == preset.id } != null) {
                activatablePrograms.notifyObservers()
            }
            if (activeProgram.value?.id == preset.id) {
                activeProgram.notifyObservers()
            }
        }
    }

    private fun RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>.propagateProgramsUp() {
        asyncCondLogDisposed("Cannot propagateProgramsUp, reason: service disposed") {
            // Activatable presets (those in the toggle sequence) go to activatablePrograms; programs
            // lists the others first and then the activatable ones, e.g. [n1, a1, a2]. The active
            // program is looked up among the activatable ones only.
            val (activatables, nonActivatables) = target.presets.partition { it.canActivate }
            // Each call replaces all three values, so observers see a complete and consistent
            // snapshot.
            activatablePrograms.value = activatables.map { it.toProgram() }
            programs.value = nonActivatables.map { it.toProgram() } + activatablePrograms.value
            activeProgram.value = activatablePrograms.value.firstOrNull { it.id == target.active?.id }
        }
    }

    private fun RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>.handleActivePresetChangedEvent() {
        // Subscribes to the active preset's adjustment state so advanced-service availability
        // stays current.
        recurring(target?.active) {
            handleNullable(PresetTrackableProperty.ADJUSTMENT_STATE, PresetTrackableProperty.CAN_START_ADJUSTMENT) {
                updateAdvancedRemoteControlServiceAvailableOnAdjustmentStateChangeEvent()
            }
        }
        // Resets run after the registration above, so the modifier features follow the new active
        // preset.
        updateModifierFeaturesOnActivePresetChangedEvent()
    }

    /**
     * Unlike propagateProgramsUp(), the lookup here searches all programs, so a non-activatable
     * active preset also yields an activeProgram.
     */
    private fun RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>.handleActivePresetIdChangedEvent() {
        asyncCondLogDisposed("Cannot propagateActiveProgramUp, reason: service disposed") {
            activeProgram.value = programs.value.firstOrNull { it.id == target.active?.id }
        }
    }

    private fun RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>.updateModifierFeaturesOnActivePresetChangedEvent() {
        asyncCondLogDisposed("Cannot updateModifierFeaturesOnActivePresetChangedEvent, reason: service disposed") {
            val activePreset = target.active
            // Each feature is reset with the new active preset, which may be null.
            _vcVolume.reset(activePreset)
            _mute.reset(activePreset)
            _ambientBalance.reset(activePreset)
            _tinnitusNoiser.reset(activePreset)
            _persistency.reset(activePreset)
        }
    }

    private fun RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>.updateProgramsOnToggelOnToggleSequenceOrderingEvent() {
        asyncCondLogDisposed("Cannot propagateProgramsOnToggleUp, reason: service disposed") {
            // The result keeps the order of programs, not the toggle ordering. For programs [n1,
            // a1, a2] and ordering [a2, a1], it is [a1, a2].
            programsOnToggle.value = programs.value.filter { target.toggleSequenceOrdering.contains(it.id) }
        }
    }

    /**
     * Recomputes whether an advanced remote control service may be handed out, and publishes the
     * result.
     */
    private fun <T : Preset> RegistrationCascade<BasicRemoteControlServiceImpl, T>.updateAdvancedRemoteControlServiceAvailableOnAdjustmentStateChangeEvent() {
        asyncCondLogDisposed("Cannot propagateAdvancedRemoteControlServiceAvailableUp, reason: service disposed") {
            advancedRemoteControlServiceAvailable.value = isAdvancedRemoteControlServiceAvailable(target)
            logger.debug(TAG, "AdvancedRemoteControlServiceAvailable: ${advancedRemoteControlServiceAvailable.value} (canStartAdjustment:${target?.canStartAdjustment}).")
        }
    }

    /**
     * Availability needs RUNNING, a fully connected ConnectionService, and either a preset that
     * can start adjustment or an advanced service instance that still exists and is not STOPPED.
     */
    private fun <T : Preset> isAdvancedRemoteControlServiceAvailable(target: T?): Boolean =
        serviceState.value == ServiceState.RUNNING &&
            connectionService.state.value is ServiceConnectionState.Connected &&
            (target?.canStartAdjustment == true ||
                (_advancedRemoteControlService?.get() != null &&
                    _advancedRemoteControlService?.get()?.serviceState?.value != ServiceState.STOPPED))

    /**
     * Resets the given feature implementation with the preset whenever the feature, or a nullable
     * change of it, fires.
     */
    @RegistrationCascadeMarker
    private fun <T : Cascadeable<Unit, RecurringEvent<Unit>>> RegistrationCascade<*, *>.recurringResettingFeature(
        feature: T?,
        impl: FeatureImpl<T>,
        preset: Preset
    ) {
        recurringAnyNullable(feature) { impl.reset(preset) }
    }

// endregion

    // **********************************************************************
    // Internal functions
    // **********************************************************************

// region Internal functions

    private fun areAllDevicesInState(state: DeviceState, ignoreCrosTx: Boolean): Boolean =
        (if (ignoreCrosTx) devices.value.filter { it.crosIdentification.value != CrosIdentification.CROS_TX }.toSet()
        else devices.value)
            .none{ deviceStates.value[it] != state }

// endregion

    // **********************************************************************
    // BasicRemoteControlService
    // **********************************************************************

// region BasicRemoteControlService

    override val advancedRemoteControlService: AdvancedRemoteControlService
        get() {
            // The disposed check is repeated inside the synchronous handler block, since disposal
            // may happen in between.
            throwIfDisposed()

            return handler.syncCond {
                throwIfDisposed()

                // Throws unless availability was published as true by the adjustment-state
                // handler.
                when (advancedRemoteControlServiceAvailable.value) {
                    true -> Unit
                    false -> {
                        val msg = "AdvancedRemoteControl not available."
                        logger.error(TAG, msg)
                        throw SMException(SMError.InvalidRequest(InvalidRequestReason.InvalidState(msg)))
                    }
                }

                val arcs: AdvancedRemoteControlServiceImpl?

                when {
                    // A new instance is created when none was ever made, when the weak reference
                    // was cleared, or when the previous one is disposed. Otherwise the existing
                    // one is returned. remoteControl!! throws when no RemoteControl exists.
                    this._advancedRemoteControlService == null -> {
                        arcs = AdvancedRemoteControlServiceImpl(handler, logger, remoteControl!!, connectionService, programs)
                        _advancedRemoteControlService = WeakReference(arcs)
                    }
                    this._advancedRemoteControlService!!.get() == null || this._advancedRemoteControlService!!.get()!!.disposed -> {
                        arcs = AdvancedRemoteControlServiceImpl(handler, logger, remoteControl!!, connectionService, programs)
                        _advancedRemoteControlService = WeakReference(arcs)
                    }
                    else -> {
                        arcs = _advancedRemoteControlService?.get()
                    }
                }

                // The error is reached only if the weak reference is cleared between the check and
                // this read.
                arcs ?: throw SMException(SMError.InternalError("Failed to instantiate AdvancedRemoteControlService."))
            }
        }

    /**
     * Runs checks in order: preset kit present, service RUNNING, every non-CROS_TX device RUNNING,
     * RemoteControl present, program id found. The first failure reports through result.
     */
    override fun rename(program: Program, name: String, result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        asyncCondCheckDisposed("Cannot rename, reason: service disposed.") {
            if (presetKit == null) {
                val errorMsg = "Cannot rename, reason: PresetKit feature is not available"
                logger.error(TAG, errorMsg)
                result?.invoke(AsyncResult.Failure(SMError.InternalError(errorMsg)))
                return@asyncCondCheckDisposed
            }

            when (serviceState.value) {
                ServiceState.RUNNING -> Unit
                else -> {
                    val errorMsg = "Cannot delete, reason: Service not running."
                    logger.error(TAG, errorMsg)
                    result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMsg))))
                    return@asyncCondCheckDisposed
                }
            }

            when (areAllDevicesInState(DeviceState.RUNNING, ignoreCrosTx = true)) {
                true -> Unit
                else -> {
                    val errorMsg = "Cannot delete, reason: At least one device not running."
                    logger.error(TAG, errorMsg)
                    result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMsg))))
                    return@asyncCondCheckDisposed
                }
            }

            if (remoteControl == null) {
                val errorMsg = "Cannot rename, reason: RemoteControl is not available"
                logger.error(TAG, errorMsg)
                result?.invoke(AsyncResult.Failure(SMError.InternalError(errorMsg)))
                return@asyncCondCheckDisposed
            }

            // The preset is found by program id among all presets, not just activatable ones.
            val activatablePresetId = presetKit!!.presets.firstOrNull { it.id == program.id }
            when (activatablePresetId) {
                null -> {
                    val errorMsg = "Cannot rename, reason: Preset id not found."
                    logger.error(TAG, errorMsg)
                    result?.invoke(AsyncResult.Failure(SMError.InternalError(errorMsg)))
                    return@asyncCondCheckDisposed
                }
                else -> {
                    logger.info(TAG, "Renaming preset in RemoteControl")
                    // The result is delivered from the RemoteControl's completion callback. A
                    // failure becomes RenameFailed.
                    activatablePresetId.present()!!.rename(name) { success, error ->
                        if (success) {
                            logger.info(
                                TAG,
                                "Successfully renamed preset in RemoteControl"
                            )
                            result?.invoke(AsyncResult.Success(Unit))
                        } else {
                            logger.error(TAG, "Failed renaming preset in RemoteControl")
                            result?.invoke(AsyncResult.Failure(SMError.RemoteControlFailure(
                                RemoteControlFailureReason.RenameFailed(
                                    "Failed renaming preset in RemoteControl"
                                )
                            )))
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in the same order as rename, but only a CustomPreset whose customization allows
     * deletion can be deleted.
     */
    override fun delete(program: Program, result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        asyncCondCheckDisposed("Cannot delete, reason: service disposed.") {
            if (presetKit == null) {
                val errorMsg = "Cannot delete, reason: The presetKit feature is not available."
                logger.error(TAG, errorMsg)
                // Unlike rename, a missing preset kit is reported here as a cancelled request.
                result?.invoke(AsyncResult.Failure(SMError.RequestCanceled(errorMsg)))
                return@asyncCondCheckDisposed
            }

            when (serviceState.value) {
                ServiceState.RUNNING -> Unit
                else -> {
                    val errorMsg = "Cannot delete, reason: Service not running."
                    logger.error(TAG, errorMsg)
                    result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMsg))))
                    return@asyncCondCheckDisposed
                }
            }

            when (areAllDevicesInState(DeviceState.RUNNING, ignoreCrosTx = true)) {
                true -> Unit
                else -> {
                    val errorMsg = "Cannot delete, reason: At least one device not running."
                    logger.error(TAG, errorMsg)
                    result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMsg))))
                    return@asyncCondCheckDisposed
                }
            }

            val activatablePresetId: Preset? = presetKit?.presets?.firstOrNull { it.id == program.id }

            if (activatablePresetId == null) {
                val errorMsg = "Cannot delete, reason: Preset id not found."
                logger.error(TAG, errorMsg)
                result?.invoke(AsyncResult.Failure(SMError.InternalError(errorMsg)))
                return@asyncCondCheckDisposed
            }

            // Built-in presets fall to null and are rejected as unsupported below.
            val customPresetId =
                if (activatablePresetId is CustomPreset) activatablePresetId
                else null

            when (customPresetId) {
                null -> {
                    val errorMsg = "Cannot delete, reason: Only custom presets can be deleted."
                    logger.error(TAG, errorMsg)
                    result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported(errorMsg))))
                    return@asyncCondCheckDisposed
                }
                else -> {
                    val presetCustomizationFeature = customPresetId.presetCustomization
                    if (presetCustomizationFeature != null && presetCustomizationFeature.canDelete) {
                        logger.info(TAG, "Deleting preset in RemoteControl")
                        // Success is reported right after delete() is called, without waiting for
                        // the RemoteControl. The program lists change later, through the presets
                        // event.
                        presetCustomizationFeature.delete()
                        result?.invoke(AsyncResult.Success(Unit))
                    } else {
                        val errorMsg = "Cannot delete, reason: Preset not deletable."
                        logger.error(TAG, errorMsg)
                        result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported(errorMsg))))
                        return@asyncCondCheckDisposed
                    }
                }
            }
        }
    }

    /**
     * Service state is checked first here, then the preset kit and preset id. Device states are
     * not checked.
     */
    override fun setActiveProgram(program: Program, result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        asyncCondCheckDisposed("Cannot setActiveProgram, reason: service disposed") {
            when (serviceState.value) {
                ServiceState.RUNNING -> Unit
                else -> {
                    val errorMsg = "Cannot setActiveProgram, reason: Service not running"
                    logger.error(TAG, errorMsg)
                    result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMsg))))
                    return@asyncCondCheckDisposed
                }
            }
            if (presetKit == null) {
                val errorMsg = "Cannot setActiveProgram, reason: PresetKit feature not available"
                logger.error(TAG, errorMsg)
                result?.invoke(AsyncResult.Failure(
                    SMError.InternalError(errorMsg)
                ))
                return@asyncCondCheckDisposed
            }

            val activatablePresetId = presetKit?.presets?.firstOrNull { it.id == program.id }
            when (activatablePresetId) {
                null -> {
                    val errorMsg = "Cannot setActiveProgram, reason: Preset id not found."
                    logger.error(TAG, errorMsg)
                    result?.invoke(AsyncResult.Failure(
                        SMError.InternalError(errorMsg)
                    ))
                    return@asyncCondCheckDisposed
                }
                else -> {}
            }

            // Compared by equality with the published activeProgram. An equal program succeeds
            // without contacting the RemoteControl.
            when (activeProgram.value) {
                program ->  {
                    logger.info(TAG, "Program activation skipped because not needed")
                    result?.invoke(AsyncResult.Success(Unit))
                }
                else -> {
                    logger.info(TAG, "Activating preset in RemoteControl")
                    // Success is reported right after activate() is called. activeProgram changes
                    // later, through the Active event.
                    activatablePresetId!!.activate(false)
                    result?.invoke(AsyncResult.Success(Unit))
                }
            }
        }
    }

    /**
     * Stores the error callback before the checks, then runs the start validators, starts the
     * ConnectionService and enters STARTING, which triggers the subscriptions.
     */
    override fun start(result: ((AsyncResult<Unit, SMError>) -> Unit)?, errorCallback: ((SMError) -> Unit)?)
    {
        logger.debug(TAG, "Received request to start() (ServiceState:${serviceState.value}).")

        this.errorCallback = errorCallback

        checkAndStartService(result) { startConnectionService(result) { setServiceState(ServiceState.STARTING) } }
    }

    /**
     * Accepted only from RUNNING or STARTING. Other states fail with InvalidState.
     */
    override fun stop(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.debug(TAG, "Received request to stop() (ServiceState:${serviceState.value}).")

        asyncCondCheckDisposed("Cannot stop(), reason: service is disposed") {

            when (serviceState.value) {
                ServiceState.RUNNING -> Unit
                ServiceState.STARTING -> Unit
                else -> {
                    val errormsg = "Cannot stop RemoteControlService, reason: service is already stopping/stopped"
                    logger.info(TAG, errormsg)
                    result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errormsg))))

                    return@asyncCondCheckDisposed
                }
            }

            // Cancels a delayed initialization so it cannot start the RemoteControl during a stop.
            setRcInitializerTimer(null)

            // This callback is invoked and cleared when the service reaches STOPPED.
            stopResultCallback = result

            // It can happen: StartService gets called, device not connected...
            // -> StopService called, ConnectionService still trying to connect..
            // Must stop service anyway '-"

            if (connectionService.state.value.isDisconnected) {
                // With no connection left, no Disconnected event would complete the stop, so
                // STOPPED is set directly.
                logger.error(TAG, "ConnectionService is disconnected. Stop it anyway to release connections.")
                setServiceState(ServiceState.STOPPED)
            } else {
                logger.debug(TAG, "Stopping...")
                // STOPPING starts the teardown chain in handleServiceStateChangedEvent().
                setServiceState(ServiceState.STOPPING)
            }
        }
    }

    /**
     * The getters return the same feature instances for the whole life of the service.
     */
    override val mute: MuteFeature
        get() = _mute

    override val ambientBalance: AmbientBalanceModifier
        get() = _ambientBalance

    override val vcVolume: VcVolumeModifier
        get() = _vcVolume

    override val tinnitusNoiser: TinnitusNoiserModifier
        get() = _tinnitusNoiser

    override val persistency: PersistencyFeature
        get() = _persistency

    /**
     * Runs synchronously on the handler. A second call only logs.
     */
    override fun dispose()
    {
        logger.debug(TAG, "dispose()")

        handler.syncCond {

            if(!disposed) {
                logger.debug(TAG, "Disposing...")
                // Stopping is requested before the subscriptions are removed below.
                stop(null)

                // The advanced service is disposed through the weak reference, if it still exists.
                _advancedRemoteControlService?.get()?.dispose()

                unregisterAllEvents()

                // The RemoteControl of this device set is released through the factory before the
                // base class disposes itself.
                rcFactory.disposeRemoteControl(devices.value)

                super.dispose()
                logger.debug(TAG, "Disposed.")
            } else {
                logger.debug(TAG, "Already disposed.")
            }
        }
    }

// endregion
}
