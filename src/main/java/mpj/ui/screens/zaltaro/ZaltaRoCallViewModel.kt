/*
 * Runs a remote support video call screen and keeps all its UI data in one ZaltaRoCallScreenState
 * flow. On init it checks the connection type and the device states, then reads and transfers
 * RIDs, then creates and starts a remote session gateway with the token and RIDs that come back.
 * When the start succeeds, setupServiceFunctions attaches the view container and subscribes to
 * battery, phone call, network, conference, device, mute, service-state and video streams, and
 * merges each one into the screen state. setContainer must run before that point, because setup
 * requires a non-null container. Exit paths stop both repositories, wait for the session to stop
 * if it is started or starting, then set a navigation direction or invoke a callback.
 */
package mpj.ui.screens.zaltaro

import analytics.AnalyticsLogger2
import analytics.logRidBased
import analytics.logRsAudioMute
import analytics.logRsCallFailed
import analytics.logRsCameraOrientation
import analytics.logRsClientHungUp
import analytics.logRsConnectionType
import analytics.logRsError
import analytics.logRsFittingStarted
import analytics.logRsFittingStopped
import analytics.logRsHcpHungUp
import analytics.logRsPhoneOffline
import analytics.logRsSessionFailed
import analytics.logRsStarted
import analytics.logRsStarting
import analytics.logRsStopped
import analytics.logRsVideoMute
import power.BatteryLevel as BatteryLevelRepository
import camera.nextCameraOrientation
import zaltaro.state.ConferenceState2
import zaltaro.state.ConnectionInfo2
import zaltaro.state.ErrorInfo
import zaltaro.state.RemoteSessionController
import zaltaro.state.StopReason
import zaltaro.state.ViewContainer
import services.ApplicationServices as GetCurrentConnectionInfo2
import event.AsyncResultEvent
import event.SMErrorEvent
import hearing.Level
import hearing.noneConnected
import hearing.toStatePair
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.logging2.Logger2
import mpj.domain.configuration.ConfigurationReadError
import mpj.domain.configuration.ConfigurationStartError
import mpj.domain.configuration.GetTokenError
import mpj.domain.configuration.ReadAndTransferRid
import mpj.domain.configuration.ReadAndTransferRidError
import mpj.domain.configuration.TransferRidError
import mpj.domain.network.ConnectionStatus2
import mpj.domain.phonecallstate.PhoneCallState
import mpj.domain.msdk.services.common.ServiceState
import mpj.domain.msdk.services.rs.ConnectionType
import mpj.sdk.api.common.isStartedOrStarting
import mpj.sdk.api.common.startIn
import mpj.observablex.asFlow
import mpj.model.AlertDialogModel
import mpj.util.TAG
import mpj.util.toLowerAscii
import notifications.LocalStorage
import phonecall.PhoneCallStateRepository
import preferences.Preferences
import viewmodel.coroutineScope
import sdk.HealthSdk
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import mpj.sdk.api.common.awaitStopResult

class ZaltaRoCallViewModel constructor(
    private val batteryLevelRepository: BatteryLevelRepository,
    private val phoneCallStateRepository: PhoneCallStateRepository,
    private val analytics: AnalyticsLogger2,
    private val networkRepository: ConnectionStatus2,
    private val sdk: HealthSdk,
    private val notificationsRepository: LocalStorage,
    private val readAndTransferRid: ReadAndTransferRid,
    internal val getConnectionInfo: GetCurrentConnectionInfo2,
    private val prefs: Preferences,
    private val logger: Logger2
) : BaseViewModel<ZaltaRoCallScreenState>() {

    /**
     * Single source of screen state, exposed internally for writes; uiState is the read-only view
     * of the same flow, so every update below reaches the UI through this one object.
     */
    internal val mutableState = MutableStateFlow(ZaltaRoCallScreenState())
    override val uiState: StateFlow<ZaltaRoCallScreenState> = mutableState.asStateFlow()

    /**
     * Set by setContainer and required non-null by setupServiceFunctions, so the screen must
     * supply it before the session start succeeds; onCleared drops it.
     */
    private var container: ViewContainer? = null

    /**
     * Stays null until startService runs after a successful RID transfer, so every use except
     * setupServiceFunctions is null-safe and does nothing before then.
     */
    private var service: RemoteSessionController? = null

    // False while the user keeps the client audio muted; phone calls then leave the audio alone
    private var audioControlEnabled = true

    override fun onInit() {
        // Runs in its own coroutine and only shows a dialog; the device check below does not wait
        // for it, so the session start can begin even when the connection is not Wi-Fi.
        scope.launch {
            val connectionInfo = getConnectionInfo()
            if (connectionInfo.connectionType != ConnectionType.WIFI) {
                mutableState.update {
                    it.copy(alertDialog = AlertDialogModel.REMOTE_SUPPORT_CONNECT_WIFI)
                }
            }
        }

        // With no device connected the RIDs are never read and no session is created; the user
        // only sees the disconnected dialog.
        if (sdk.monitoringGateway.getDeviceStates().toStatePair().noneConnected()) {
            mutableState.update {
                it.copy(alertDialog = AlertDialogModel.REMOTE_SUPPORT_HI_DISCONNECTED)
            }
        } else {
            readRidAndStartZaltaRoService()
        }

        // Logged on every init, whichever branch above was taken.
        analytics.logRidBased()
    }

    override fun onCleared() {
        super.onCleared()
        // When the session is still started or starting, it is disposed only after the stop result
        // arrives; otherwise it is disposed at once. The state reset and container drop below run
        // right away, without waiting for that launched stop.
        service?.run {
            if (serviceState.isStartedOrStarting()) {
                scope.launch {
                    awaitStopResult()
                    dispose()
                }
            } else {
                dispose()
            }
        }
        mutableState.value = ZaltaRoCallScreenState()
        container = null
    }

    fun clearDialog() {
        mutableState.update { it.copy(alertDialog = null) }
    }

    fun toggleMute() {
        // Flipped from the current UI value, so the screen state must reflect the real mute state;
        // observeAudioMuted keeps it in sync once the session runs.
        val newMute = !uiState.value.isClientAudioMuted
        // During a phone call only the local flag changes and a dialog explains the muted audio;
        // the session is not told. Outside a call, muting sets audioControlEnabled to false, so
        // the OFFHOOK/IDLE handling later neither mutes nor unmutes. Example: unmuted, no call,
        // newMute is true, control becomes false, session is muted.
        if (uiState.value.phoneCallRunning) {
            mutableState.update {
                it.copy(isClientAudioMuted = newMute, alertDialog = AlertDialogModel.REMOTE_SUPPORT_AUDIO_IS_MUTED)
            }
        } else {
            audioControlEnabled = newMute.not()
            service?.setClientAudioMuted(newMute)
        }
        analytics.logRsAudioMute()
    }

    /**
     * Confirms the call-failed dialog and navigates UP. The repositories stop first, so battery
     * and call-state updates end before the session finishes stopping.
     */
    fun onCallFailedConfirmClick() {
        batteryLevelRepository.stop()
        phoneCallStateRepository.stop()
        service?.run {
            if (serviceState.isStartedOrStarting()) {
                scope.launch {
                    awaitStopResult()
                    mutableState.update { it.copy(alertDialog = null, navDirection = RsNavDirection.UP) }
                    dispose()
                }
            } else {
                mutableState.update { it.copy(alertDialog = null, navDirection = RsNavDirection.UP) }
            }
        } ?: mutableState.update { it.copy(alertDialog = null, navDirection = RsNavDirection.UP) }
    }

    fun toggleCameraOrientation() {
        // Asks the session for the orientation after its current one; the new value is not stored
        // in the screen state here.
        service?.run { setClientCameraOrientation2(clientCameraOrientation.nextCameraOrientation()) }
        analytics.logRsCameraOrientation()
    }

    fun onCloseRequested() {
        stopServiceAndFinish()
    }

    fun showEndCallDialog() {
        mutableState.update { it.copy(alertDialog = AlertDialogModel.REMOTE_SUPPORT_ASK_END_CALL) }
    }

    fun onAppInBackground() {
        setAppInBackground(true)
    }

    fun onForegroundChanged() {
        // The first foreground event after launch only clears the flag, so the initial resume is
        // not reported as a return from background; later events report foreground.
        if (uiState.value.isFirstScreenLaunch) {
            mutableState.update { it.copy(isFirstScreenLaunch = false) }
        } else {
            setAppInBackground(false)
        }
    }

    fun toggleVideo() {
        val newMute = !uiState.value.isClientVideoMuted
        // The state changes before the session call, so the UI updates even when no session exists
        // yet; the battery level is pushed with each toggle.
        mutableState.update { it.copy(isClientVideoMuted = newMute) }
        service?.setClientVideoMuted(newMute)
        service?.setMobileBatteryCharge(batteryLevelRepository.level)

        analytics.logRsVideoMute()
    }

    fun readRidAndStartZaltaRoService() {
        // Checked once, up front: when offline, nothing is read or started and the offline dialog
        // is shown instead.
        if (networkRepository.isConnected()) {
            scope.launch {
                readAndTransferRid()
                    .onRight { result ->
                        logger.debug(this@ZaltaRoCallViewModel.TAG, "RIDs transferred successfully")
                        // Persisted before the session is created, so the flag is set even if the
                        // start later fails.
                        prefs.ridTransferred = true

                        startService(m2mAccessToken = result.m2mAccessToken, rids = result.rids)
                    }
                    .onLeft { error ->
                        logger.debug(this@ZaltaRoCallViewModel.TAG, "Read or transfer RID error: $error")
                        // A configuration read error counts as a disconnected device, a
                        // ReadAndTransferRidError as an unavailable one; start, token and transfer
                        // errors all show the session-failed dialog.
                        when (error) {
                            is ConfigurationReadError -> mutableState.update {
                                it.copy(alertDialog = AlertDialogModel.REMOTE_SUPPORT_HI_DISCONNECTED)
                            }
                            is ReadAndTransferRidError -> mutableState.update {
                                it.copy(alertDialog = AlertDialogModel.REMOTE_SUPPORT_HI_NOT_AVAILABLE)
                            }
                            is ConfigurationStartError,
                            is GetTokenError,
                            is TransferRidError -> showSessionFailed()
                        }
                    }
            }
        } else {
            showPhoneOffline()
        }
    }

    fun setAppInBackground(background: Boolean) {
        service?.run {
            // Ignored unless the session is started or starting; the notification is shown exactly
            // while the app is reported as being in the background.
            if (serviceState.isStartedOrStarting()) {
                setApplicationInBackground(background)
                notificationsRepository.setZaltaRoNotificationVisible(background)
            }
        }
    }

    fun onDeviceConfigChanged(
        service: RemoteSessionController,
        connectionInfo: ConnectionInfo2
    ) {
        // Pushes fresh connection details to the given session and logs the connection type in
        // lower-case ASCII.
        service.setConnectionInfo2(connectionInfo)
        analytics.logRsConnectionType(connectionInfo.connectionType.toString().toLowerAscii())
    }

    fun setContainer(container: ViewContainer) {
        this.container = container
    }

    /**
     * Called from the successful start event; requireNotNull throws IllegalArgumentException when
     * the session or the container is missing. Each stream below is collected with launchIn and
     * updates either the session or the screen state.
     */
    fun setupServiceFunctions() = requireNotNull(service).run {
        attachView(
            viewContainer = requireNotNull(container),
            muteAudio = uiState.value.isClientAudioMuted,
            muteVideo = uiState.value.isClientVideoMuted
        )
        // The battery and call-state repositories started here are stopped on every exit path:
        // close, failed-call confirm and stopZaltaRoAndNavigate.
        batteryLevelRepository.start()
        batteryLevelRepository
            .observeLevel()
            .asFlow()
            .onEach { batteryLevel ->
                setMobileBatteryCharge(level = batteryLevel)
            }
            .launchIn()

        phoneCallStateRepository.start()
        phoneCallStateRepository
            .observePhoneCallState()
            .asFlow()
            .onEach { callState ->
                when (callState) {
                    // A call going off-hook always marks phoneCallRunning; recording and client
                    // audio are muted only while the user has not muted audio themselves.
                    PhoneCallState.OFFHOOK -> {
                        mutableState.update { it.copy(phoneCallRunning = true) }
                        if (audioControlEnabled) {
                            setRecording(true)
                            setClientAudioMuted(true)
                        }
                    }
                    PhoneCallState.IDLE -> {
                        // Audio is restored only if a call had been seen, so an IDLE value when
                        // collection starts does not unmute. Example: OFFHOOK mutes, then IDLE
                        // unmutes and clears the flag; IDLE alone just clears it.
                        if (uiState.value.phoneCallRunning && audioControlEnabled) {
                            setRecording(false)
                            setClientAudioMuted(false)
                        }
                        mutableState.update { it.copy(phoneCallRunning = false) }
                    }
                    else -> Unit
                }
            }
            .launchIn()

        networkRepository
            .observeConnected()
            .asFlow()
            .onEach { isConnected ->
                if (isConnected) {
                    // Each reconnect sends fresh connection info to the session; each disconnect
                    // shows the offline dialog, even in the middle of a call.
                    onDeviceConfigChanged(this, getConnectionInfo())
                } else {
                    showPhoneOffline()
                }
            }
            .launchIn()

        observeConferenceState()
            .asFlow()
            .onEach { conferenceState ->
                logger.debug(this@ZaltaRoCallViewModel.TAG, "Conference state: $conferenceState")
                when (conferenceState) {
                    ConferenceState2.Starting -> analytics.logRsStarting()
                    ConferenceState2.Started -> {
                        // The HCP has joined: the search indicator ends and the controls are
                        // enabled. The connection info is sent from a separate coroutine, so this
                        // collector is not held up.
                        mutableState.update { it.copy(isLookingForHcp = false, isControlEnabled = true) }
                        analytics.logRsStarted()
                        scope.launch { onDeviceConfigChanged(this@run, getConnectionInfo()) }
                    }
                    is ConferenceState2.Stopping -> {
                        when (conferenceState.reason) {
                            StopReason.ClientHungUp -> analytics.logRsClientHungUp()
                            is StopReason.Error -> {
                                mutableState.update {
                                    it.copy(alertDialog = AlertDialogModel.REMOTE_SUPPORT_CALL_FAILED)
                                }
                                analytics.logRsCallFailed()
                                analytics.logRsError()
                            }
                            StopReason.HcpHungUp -> {
                                // An HCP hang-up ends the screen with CALL_ENDED, the same as the
                                // user closing it.
                                stopServiceAndFinish()
                                analytics.logRsHcpHungUp()
                            }
                        }
                    }
                    ConferenceState2.Stopped -> analytics.logRsStopped()
                    ConferenceState2.Restarting -> Unit
                }
            }
            .launchIn()

        observeDeviceStates()
            .asFlow()
            .onEach { deviceStates ->
                setCallParties(deviceStates.mapSideStates())
            }
            .launchIn()

        observeAudioMuted()
            .asFlow()
            .onEach { mute ->
                mutableState.update { it.copy(isClientAudioMuted = mute) }
            }
            .launchIn()

        observeVideoMuted()
            .asFlow()
            .onEach { mute ->
                mutableState.update { it.copy(isClientVideoMuted = mute) }
            }
            .launchIn()

        observeServiceState2()
            .asFlow()
            .onEach { fittingState ->
                logger.debug(this@ZaltaRoCallViewModel.TAG, "Fitting state: $fittingState")
                mutableState.update { it.copy(fittingState = fittingState) }
                // Every fitting state is stored; finishActivity is cleared on STARTING and set on
                // STOPPED, so a restart clears an earlier finish request.
                when (fittingState) {
                    ServiceState.STARTING -> mutableState.update { it.copy(finishActivity = false) }
                    ServiceState.RUNNING -> analytics.logRsFittingStarted()
                    ServiceState.STOPPED -> {
                        mutableState.update { it.copy(finishActivity = true) }
                        analytics.logRsFittingStopped()
                    }
                    else -> Unit
                }
            }
            .launchIn()

        observeVideoViews()
            .asFlow()
            .onEach { videoViews ->
                mutableState.update { it.copy(localVideoView = videoViews) }
            }
            .launchIn()
    }

    private fun startService(m2mAccessToken: String, rids: List<String>) {
        service = sdk.createZaltaRoGateway(
            m2mAccessToken = m2mAccessToken,
            rendezvousIds = rids
        ).apply {
            // Start events are the only path into setupServiceFunctions; an HCP hang-up error
            // shows no dialog, and any other error or unknown event shows session failed.
            startIn(scope.coroutineScope) { event ->
                logger.debug(this@ZaltaRoCallViewModel.TAG, "Remote support start event: $event")
                when (event) {
                    is AsyncResultEvent.Success -> setupServiceFunctions()
                    is SMErrorEvent -> when (event.value) {
                        is ErrorInfo.HcpHangUpError -> Unit // HCP hung up, no failure dialog
                        else -> showSessionFailed()
                    }
                    else -> showSessionFailed()
                }
            }
        }
    }

    private fun showSessionFailed() {
        mutableState.update { it.copy(alertDialog = AlertDialogModel.REMOTE_SUPPORT_SESSION_FAILED) }
        analytics.logRsSessionFailed()
    }

    internal fun showPhoneOffline() {
        mutableState.update { it.copy(alertDialog = AlertDialogModel.REMOTE_SUPPORT_PHONE_OFFLINE) }
        analytics.logRsPhoneOffline()
    }

    /**
     * Same shutdown order as the failed-call path, but navigates with CALL_ENDED. When the session
     * is running, navigation waits for the stop result.
     */
    private fun stopServiceAndFinish() {
        batteryLevelRepository.stop()
        phoneCallStateRepository.stop()
        service?.run {
            if (serviceState.isStartedOrStarting()) {
                scope.launch {
                    awaitStopResult()
                    mutableState.update { it.copy(alertDialog = null, navDirection = RsNavDirection.CALL_ENDED) }
                    dispose()
                }
            } else {
                mutableState.update { it.copy(alertDialog = null, navDirection = RsNavDirection.CALL_ENDED) }
            }
        } ?: mutableState.update { it.copy(alertDialog = null, navDirection = RsNavDirection.CALL_ENDED) }
    }

    private fun setCallParties(sideLevelPair: Pair<Level?, Level?>) {
        // The pair holds the per-side levels mapped from the session's device states; either side
        // may be null.
        mutableState.update { it.copy(statesPair = sideLevelPair) }
    }

    /**
     * When the session is running, the callback runs only after the stop result and disposal.
     * Otherwise it runs at once, and with no session it still runs.
     */
    fun stopZaltaRoAndNavigate(callback: () -> Unit) {
        batteryLevelRepository.stop()
        phoneCallStateRepository.stop()
        service?.run {
            if (serviceState.isStartedOrStarting()) {
                scope.launch {
                    awaitStopResult()
                    dispose()
                    callback.invoke()
                }
            } else {
                callback.invoke()
            }
        } ?: callback.invoke()
    }

    companion object
}
