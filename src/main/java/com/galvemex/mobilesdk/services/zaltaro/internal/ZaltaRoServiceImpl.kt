/*
 * Bridges the app-facing remote support service to a shared model that the init block wires up
 * through Factory, and listens to that model's status, audio/video, fitting, session and
 * connection callbacks. Public requests are checked against the observable service and conference
 * states, and then forwarded to the model objects on the main looper through asyncCond. Model
 * callbacks flow back the other way: they are mapped onto the ConferenceState, ServiceState, mute,
 * HCP and device observables. start sets STARTING, and the first active status moves it to
 * RUNNING; stop sets STOPPING and keeps its callback until a STOPPED status completes it. The two
 * RID methods make blocking HTTP requests against the configured rendezvous URL.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.requiredinterface.NetworkConfig
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.DisposableServiceImpl
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.zaltaro.CameraOrientation
import com.galvemex.mobilesdk.services.zaltaro.ConferenceState
import com.galvemex.mobilesdk.services.zaltaro.ConferenceStoppingReason
import com.galvemex.mobilesdk.services.zaltaro.ConnectionInfo
import com.galvemex.mobilesdk.services.zaltaro.HcpInfo
import com.galvemex.mobilesdk.services.zaltaro.ZaltaRoConfiguration
import com.galvemex.mobilesdk.services.zaltaro.ZaltaRoFailureReason
import com.galvemex.mobilesdk.services.zaltaro.ZaltaRoService
import com.galvemex.zaltaro.common.dto.GeneralStatus
import com.galvemex.zaltaro.common.error.ZaltaRoError
import com.galvemex.zaltaro.manager.liveswitch.factory.ZaltaRoManagerFactory
import com.galvemex.zaltaro.manager.mobilecore.MobileCoreAnalyticsLoggerListener
import com.galvemex.zaltaro.model.conference.ConferenceAudioVideoObserver
import com.galvemex.zaltaro.model.connection.ConnectionObserver
import com.galvemex.zaltaro.model.device.Device
import com.galvemex.zaltaro.model.factory.Factory
import com.galvemex.zaltaro.model.fitting.FittingObserver
import com.galvemex.zaltaro.model.zaltaro.ZaltaRoObserver
import com.galvemex.zaltaro.model.zaltaro.ZaltaRoState
import com.galvemex.zaltaro.model.zaltaro.ZaltaRoStatus
import com.galvemex.zaltaro.model.session.SessionObserver
import java.net.HttpURLConnection

/**
 * Adapts the remote support model, reached through Factory, to ZaltaRoService. This instance
 * is both the public service and the observer of the model's status, conference, fitting, session
 * and connection events.
 */
internal class ZaltaRoServiceImpl(
    context: Context,
    handler: Handler,
    logger: Logger,
    val networkConfig: NetworkConfig,
    val configuration: ZaltaRoConfiguration,
    val pairedDeviceStorage: PairedDeviceStorage,
    private val managerLoggingFacility: LoggingFacilityAdapter = LoggingFacilityAdapter("RSManager", logger),
    private val fittingSessionReportingFacility: FittingSessionReportingFacilityAdapter =
        FittingSessionReportingFacilityAdapter("RSFittingSessionReporting", logger),
    zaltaRoManagerFactory:
        ZaltaRoManagerFactory =
        ZaltaRoManagerFactory(context, managerLoggingFacility, fittingSessionReportingFacility),
    private val connectionProvider: UrlConnectionProvider = UrlConnectionProvider.DEFAULT,
) : DisposableServiceImpl(logger, handler),
    ZaltaRoService,
    MobileCoreAnalyticsLoggerListener,
    ZaltaRoObserver,
    ConferenceAudioVideoObserver,
    FittingObserver,
    SessionObserver,
    ConnectionObserver {
    /** @see ZaltaRoService.conferenceState */
    override val conferenceState = Observable<ConferenceState>(ConferenceState.Stopped, handler, logger)

    /** @see ZaltaRoService.hcpInfo */
    override val hcpInfo = Observable<HcpInfo?>(null, handler, logger)

    /** @see ZaltaRoService.fittingState */
    override val fittingState = Observable(ServiceState.STOPPED, handler, logger)

    /** @see ZaltaRoService.clientAudioMuted */
    override val clientAudioMuted = Observable(true, handler, logger)

    /** @see ZaltaRoService.clientVideoMuted */
    override val clientVideoMuted = Observable(true, handler, logger)

    /** @see ZaltaRoService.clientCameraOrientation */
    override val clientCameraOrientation = Observable(CameraOrientation.FRONT, handler, logger)

    /** @see ZaltaRoService.localVideoView */
    override val localVideoView = Observable<View?>(null, handler, logger)

    /** @see ZaltaRoService.devices */
    override val devices = Observable<Set<PairedDevice>>(emptySet(), handler, logger)

    /** @see ZaltaRoService.deviceStates */
    override val deviceStates = Observable<MutableMap<PairedDevice, DeviceState>>(mutableMapOf(), handler, logger)

    // Internal
    private var deviceConnectionManager = DeviceConnectionManager(logger, handler, pairedDeviceStorage)

    /**
     * Set only by a start that passes validation. It receives errors carried by status and device
     * callbacks, and the error raised when acceptCall finds no view container.
     */
    private var errorCallback: ((SMError) -> Unit)? = null

    /**
     * Stored by stop and invoked once when a STOPPED status arrives, then cleared. A second stop
     * while the state is STOPPING fails the running check first, so at most one callback is
     * pending.
     */
    private var stopResultCallback: ((result: AsyncResult<Unit, SMError>) -> Unit)? = null

    /**
     * Stored by setViewContainer and read by acceptCall. While this is null, an incoming HCP call
     * makes acceptCall stop the service instead of accepting.
     */
    private var view: ViewGroup? = null
    /**
     * Initial audio mute flag for an accepted call. A null value, meaning setViewContainer was
     * never called, blocks accepting.
     */
    private var audioMuted: Boolean? = null
    /**
     * Initial video mute flag for an accepted call, with the same null rule as audioMuted.
     */
    private var videoMuted: Boolean? = null

    /**
     * Every call into a Factory model object is queued through this main-looper handler. The
     * observable state is updated in the disposal-checked blocks instead.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Factory is reached statically, so the wiring and parameters set here are not held per
     * instance.
     */
    init {
        // deviceConnectionManager is passed in four argument positions, and the managers come from
        // zaltaRoManagerFactory. The model logger and the manager logger are separate adapters.
        Factory.set(
            zaltaRoManagerFactory.conferenceManager,
            deviceConnectionManager,
            zaltaRoManagerFactory.fittingManager,
            deviceConnectionManager,
            deviceConnectionManager,
            zaltaRoManagerFactory.presenceManager,
            deviceConnectionManager,
            LoggingFacilityAdapter("RSModel", logger),
            managerLoggingFacility,
        )
        // setParameter takes the value first and the key second.
        Factory.configuration.setParameter(configuration.signalingUrl, "ESOL_SIGNALING_URL")
        Factory.configuration.setParameter(configuration.apiKey, "BACKEND_API_KEY")
        // This is the same User-Agent header value that transferRid and validateRid send.
        Factory.configuration.setParameter(networkConfig.userAgent.headerValue, "USER_AGENT")
    }

    /** @see ZaltaRoService.serviceState */
    override val serviceState = Observable(ServiceState.STOPPED, handler, logger)

    // region Public (ZaltaRoService)

    override fun start(
        result: ((AsyncResult<Unit, SMError>) -> Unit)?,
        error: ((SMError) -> Unit)?,
    ) {
        // Success from start only means the model start call was queued. RUNNING is reported later
        // through serviceState, once the first active status arrives.
        logger.debug(TAG, "Start remote support service.")

        // The checks run in order: rendezvous IDs, token, current state, then the model service.
        // Each failure reports through result and returns before errorCallback or serviceState is
        // touched.
        asyncCondCheckDisposed {
            // A null list becomes empty and blank entries are dropped. For example, ["", " ",
            // "A1"] becomes ["A1"], while an all-blank list fails the next check.
            val rendezvousId = configuration.rendezvousIds?.filter { it.isNotBlank() } ?: listOf()

            if (rendezvousId.isEmpty()) {
                logger.error(TAG, "Rendezvous ID is empty")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.ZaltaRoFailure(
                            ZaltaRoFailureReason.InvalidConfiguration("Rendezvous ID is empty"),
                        ),
                    ),
                )
                return@asyncCondCheckDisposed
            }

            // isBlank also rejects a token made only of whitespace, not just an empty one.
            if (configuration.authorizationToken.isBlank()) {
                logger.error(TAG, "Invalid authorization token provided.")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.ZaltaRoFailure(
                            ZaltaRoFailureReason.InvalidConfiguration(
                                "Invalid authorization token provided.",
                            ),
                        ),
                    ),
                )
                return@asyncCondCheckDisposed
            }

            // Only STARTING and RUNNING are rejected here, so a start while the state is STOPPING
            // or STOPPED goes ahead.
            if (serviceState.value == ServiceState.STARTING || serviceState.value == ServiceState.RUNNING) {
                logger.error(TAG, "Service is already running.")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.ZaltaRoFailure(
                            ZaltaRoFailureReason.InvalidConfiguration("Service is already running."),
                        ),
                    ),
                )
                return@asyncCondCheckDisposed
            }

            // The model service comes from the Factory wiring. Without it there is nothing to
            // start, and the request fails as an invalid configuration.
            if (Factory.zaltaRoService == null) {
                logger.error(TAG, "Underlying service not initialized.")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.ZaltaRoFailure(
                            ZaltaRoFailureReason.InvalidConfiguration("Underlying service not initialized."),
                        ),
                    ),
                )
                return@asyncCondCheckDisposed
            }

            logger.info(TAG, "Starting ZaltaRoService...")

            // The callback is stored only after validation, so a rejected start leaves any earlier
            // callback in place.
            errorCallback = error

            // STARTING is set before the model call is queued. initializeZaltaRoStatus or
            // didChangeZaltaRoStatus moves it to RUNNING when an active status is reported.
            serviceState.setValue(ServiceState.STARTING)
            val apiToken = configuration.authorizationToken
            // The fitting, connection and session observers are registered before the start call
            // is issued. The conference audio/video observer is registered later, in acceptCall.
            asyncCond(mainHandler) {
                Factory.fitting?.registerObserver(this)
                Factory.connection?.registerObserver(this)
                Factory.session?.register(this)
                // The instance passes itself as the status observer. That registration is removed
                // when a STOPPED status arrives.
                Factory.zaltaRoService?.start(apiToken, rendezvousId, this)
                result?.invoke(AsyncResult.Success(Unit))
            }
        }
    }

    /**
     * Only RUNNING or STARTING can be stopped. The result callback fires when the model reports
     * STOPPED, not when this method returns.
     */
    override fun stop(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.debug(TAG, "Stop remote support service.")

        asyncCondCheckDisposed {
            logger.debug(TAG, "Stopping remote support service...")

            // A disposed instance answers with an InvalidRequest failure instead of a
            // ZaltaRoFailure.
            if (checkAndLogIfDisposed("Cannot stop the ZaltaRoService, reason: service is disposed")) {
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState(
                                "Cannot stop the ZaltaRoService, reason: service is disposed",
                            ),
                        ),
                    ),
                )
                return@asyncCondCheckDisposed
            }

            // STOPPING is rejected here too, so a repeated stop fails instead of replacing the
            // pending callback.
            if (serviceState.value != ServiceState.RUNNING && serviceState.value != ServiceState.STARTING) {
                logger.error(TAG, "Service is not running")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState("Service is not running"),
                        ),
                    ),
                )
                return@asyncCondCheckDisposed
            }

            // An active conference is marked as stopping because the client hung up. A conference
            // that is already stopping or stopped keeps its current value and reason.
            when (conferenceState.value) {
                ConferenceState.Starting,
                ConferenceState.Restarting,
                ConferenceState.Started,
                -> conferenceState.setValue(ConferenceState.Stopping(ConferenceStoppingReason.ClientHungUp))
                is ConferenceState.Stopping -> Unit
                ConferenceState.Stopped -> Unit
            }

            // Underlying stop is issued only from RUNNING. From STARTING, the state just becomes
            // STOPPING, and the stop is sent later when the next active status arrives (see
            // didChangeZaltaRoStatus).
            val wasRunning = serviceState.value == ServiceState.RUNNING
            // Set before the deferred stop can be triggered, because didChangeZaltaRoStatus sends
            // the stop only when it sees STOPPING together with an active status.
            serviceState.setValue(ServiceState.STOPPING)

            stopResultCallback = result

            // When the state was STARTING, no stop is sent here. For example, stop during STARTING
            // leaves the state at STOPPING; the next LOOKING_FOR_HCP status sends the stop, and
            // STOPPED then completes the callback.
            if (wasRunning) {
                asyncCond(mainHandler) {
                    Factory.zaltaRoService?.stop()
                }
            }
        }
    }

    /**
     * The model only exposes a toggle, so the wanted value is compared with the current one.
     * clientAudioMuted itself changes only when didChangeAudioState reports the new state.
     */
    override fun setClientAudioMuted(muted: Boolean) {
        asyncCondCheckDisposed {
            if (conferenceState.value != ConferenceState.Started) {
                logger.info(TAG, "Can not change audio mute state, conference not started.")
                return@asyncCondCheckDisposed
            }

            // Toggling when the values already match would invert the state. For example, a
            // current value of true with muted = true must do nothing.
            if (clientAudioMuted.value == muted) {
                return@asyncCondCheckDisposed
            }

            // For example, a current value of true with muted = false queues one toggle, and the
            // later UNMUTED callback sets the value to false.
            asyncCond(mainHandler) {
                Factory.conference?.toggleAudio()
            }
        }
    }

    /**
     * Follows the same toggle rule as the audio setter. clientVideoMuted is updated only by
     * didChangeVideoState.
     */
    override fun setClientVideoMuted(muted: Boolean) {
        asyncCondCheckDisposed {
            if (conferenceState.value != ConferenceState.Started) {
                logger.info(TAG, "Can not change video mute state, conference not started.")
                return@asyncCondCheckDisposed
            }

            if (clientVideoMuted.value == muted) {
                return@asyncCondCheckDisposed
            }

            asyncCond(mainHandler) {
                Factory.conference?.toggleVideo()
            }
        }
    }

    /**
     * Unlike the mute setters, the orientation is flipped locally right after the device switch is
     * queued, without waiting for a model callback.
     */
    override fun setClientCameraOrientation(orientation: CameraOrientation) {
        asyncCondCheckDisposed {
            if (conferenceState.value != ConferenceState.Started) {
                logger.info(TAG, "Can not change camera orientation, conference not started.")
                return@asyncCondCheckDisposed
            }

            if (clientCameraOrientation.value == orientation) {
                return@asyncCondCheckDisposed
            }

            asyncCond(mainHandler) {
                // useNextVideoDevice takes no target, so repeated calls are paired with one local
                // FRONT/BACK flip each.
                Factory.conference?.useNextVideoDevice()
            }

            // For example, FRONT becomes BACK and BACK becomes FRONT. The requested orientation is
            // only used for the equality check above.
            clientCameraOrientation.setValue(
                when (clientCameraOrientation.value) {
                    CameraOrientation.FRONT -> CameraOrientation.BACK
                    CameraOrientation.BACK -> CameraOrientation.FRONT
                },
            )
        }
    }

    /**
     * This must be called before a CALLING_HCP status arrives. The stored values are read once,
     * when acceptCall runs.
     */
    override fun setViewContainer(
        container: ViewGroup,
        audioMuted: Boolean,
        videoMuted: Boolean,
    ) {
        asyncCondCheckDisposed {
            logger.debug(TAG, "Set view container.")
            this.view = container
            this.audioMuted = audioMuted
            this.videoMuted = videoMuted
        }
    }

    override fun transferRid(
        rid: String,
        result: ((AsyncResult<Unit, SMError>) -> Unit)?,
    ) {
        logger.debug(TAG, "Transfer RID.")

        // The HTTP request blocks inside the disposal-checked block. No service-state check is
        // made, so it runs in any service state.
        asyncCondCheckDisposed {
            try {
                logger.debug(TAG, "Transfer RID request.")
                // String.replace rewrites every occurrence of "rendezvous" in the URL. For
                // example, a path ending in /rendezvous with rid R1 ends in /rendezvous/R1/phone.
                val url = configuration.rendezvousUrl.replace("rendezvous", "rendezvous/$rid/phone")
                val connection = connectionProvider.connectionForUrl(url)

                // The POST is sent without a body. HttpURLConnection connects when responseCode is
                // first read below.
                connection.requestMethod = "POST"
                connection.useCaches = false
                connection.addRequestProperty("apiKey", configuration.apiKey)
                connection.addRequestProperty("authorization", "Bearer ${configuration.authorizationToken}")
                connection.addRequestProperty("User-Agent", networkConfig.userAgent.headerValue)

                // 204 means success, 404 becomes InvalidRid carrying the rid, and any other code
                // becomes a generic Error.
                when (connection.responseCode) {
                    HttpURLConnection.HTTP_NO_CONTENT -> {
                        logger.debug(TAG, "Transfer RID request successful.")
                        result?.invoke(AsyncResult.Success(Unit))
                    }
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        val message = "Failed to transfer RID: responseCode ${connection.responseCode}, " +
                            "message: Invalid rid"
                        logger.debug(TAG, message)
                        result?.invoke(
                            AsyncResult.Failure(
                                SMError.ZaltaRoFailure(ZaltaRoFailureReason.InvalidRid(rid, message)),
                            ),
                        )
                    }
                    else -> {
                        val message = "Failed to transfer RID: responseCode ${connection.responseCode}, " +
                            "message: \$"
                        logger.debug(TAG, message)
                        result?.invoke(
                            AsyncResult.Failure(
                                SMError.ZaltaRoFailure(ZaltaRoFailureReason.Error(message)),
                            ),
                        )
                    }
                }
            } catch (e: Exception) {
                // Exceptions from building or reading the connection, including I/O failures,
                // reach result as a failure that carries the exception.
                val message = "Exception transfer RID. Exception message: ${e.message}"
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.ZaltaRoFailure(ZaltaRoFailureReason.Error(message, e)),
                    ),
                )
            }
        }
    }

    /**
     * Unlike transferRid, result is required here. A 404 counts as a successful answer of false,
     * not as a failure.
     */
    override fun validateRid(
        rid: String,
        result: (AsyncResult<Boolean, SMError>) -> Unit,
    ) {
        logger.debug(TAG, "Validate RID.")

        asyncCondCheckDisposed {
            try {
                logger.debug(TAG, "Validate RID request.")
                // Builds the same rewritten URL as transferRid but ends in /valid, for example
                // /rendezvous/R1/valid, and sends a GET.
                val url = configuration.rendezvousUrl.replace("rendezvous", "rendezvous/$rid/valid")
                val connection = connectionProvider.connectionForUrl(url)

                connection.requestMethod = "GET"
                connection.useCaches = false
                connection.addRequestProperty("apiKey", configuration.apiKey)
                connection.addRequestProperty("authorization", "Bearer ${configuration.authorizationToken}")
                connection.addRequestProperty("User-Agent", networkConfig.userAgent.headerValue)

                when (connection.responseCode) {
                    HttpURLConnection.HTTP_NO_CONTENT -> {
                        logger.debug(TAG, "RID is valid.")
                        result.invoke(AsyncResult.Success(true))
                    }

                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        logger.debug(TAG, "RID is invalid.")
                        result.invoke(AsyncResult.Success(false))
                    }

                    else -> {
                        // Other status codes, such as 500 or 401, produce a failure that includes
                        // the server's response message.
                        val message = "Error validating RID. Response code: ${connection.responseCode}, " +
                            "message: ${connection.responseMessage}"
                        logger.error(TAG, message)
                        result.invoke(
                            AsyncResult.Failure(
                                SMError.ZaltaRoFailure(ZaltaRoFailureReason.Error(message)),
                            ),
                        )
                    }
                }
            } catch (e: Exception) {
                // A thrown exception becomes a failure result and is not logged here.
                val message = "Exception validating RID. Exception message: ${e.message}"
                result.invoke(
                    AsyncResult.Failure(
                        SMError.ZaltaRoFailure(ZaltaRoFailureReason.Error(message, e)),
                    ),
                )
            }
        }
    }

    // endregion
    // region Public (initial states and settings)

    override fun initialize(
        audioState: ConferenceAudioVideoObserver.State?,
        videoState: ConferenceAudioVideoObserver.State?,
        localVideoView: View?,
    ): Boolean {
        // "Main" sync block
        //
        // Immediate action needed - no asyncCond
        return syncCond(handler) {
            // syncCond returns the block's value, so callers get true once the block has run on
            // handler.
            logger.debug(TAG, "Initialize audio and video state")
            // Reuses the observer methods, so the initial snapshot and later callbacks map states
            // the same way; null counts as muted.
            didChangeAudioState(audioState)
            didChangeVideoState(videoState, localVideoView)

            true
        }
    }

    /**
     * Each device goes through the same merge as didAddDevice. A null list changes nothing and
     * still returns true.
     */
    override fun initializeDevices(devices: List<Device>?): Boolean {
        logger.logMessage(MessageSeverity.INFO, TAG, "initializeDevices $devices")

        return syncCond(handler) {
            devices?.forEach { updateDeviceState(it) }
            true
        }
    }

    /**
     * The initial fitting state is ignored. fittingState is driven by initializeSession and
     * didChangeSession.
     */
    override fun initializeFittingState(generalState: GeneralStatus.GeneralState?): Boolean = true

    /**
     * Maps the first status snapshot like didChangeZaltaRoStatus, with three differences: it
     * cannot produce Stopping with an error reason, it does not unregister observers on STOPPED,
     * and it changes serviceState only from STARTING to RUNNING.
     */
    override fun initializeZaltaRoStatus(status: ZaltaRoStatus): Boolean =
        // "Main" sync block
        //
        // Immediate action needed - no asyncCond
        syncCond(handler) {
            logger.debug(TAG, "initializeZaltaRoStatus( $status )")

            // For example, a LOOKING_FOR_HCP snapshot during start moves the service to RUNNING. A
            // STOPPED snapshot leaves it at STARTING.
            if (this.serviceState.value == ServiceState.STARTING &&
                status.state != ZaltaRoState.STOPPED
            ) {
                this.serviceState.setValue(ServiceState.RUNNING)
            }

            val state =
                when (status.state) {
                    // CALLING_HCP is special here. Go directly to connect
                    ZaltaRoState.CALLING_HCP -> {
                        // A call that is already waiting at snapshot time is accepted right away,
                        // and the conference is shown as starting.
                        acceptCall()
                        ConferenceState.Starting
                    }

                    ZaltaRoState.CONFERENCE -> ConferenceState.Started
                    ZaltaRoState.STOPPED -> ConferenceState.Stopped
                    // No error comes with the snapshot, so a stopping conference is attributed to
                    // the HCP.
                    ZaltaRoState.STOPPING -> ConferenceState.Stopping(ConferenceStoppingReason.HcpHungUp)
                    ZaltaRoState.LOOKING_FOR_HCP,
                    ZaltaRoState.STARTING,
                    -> ConferenceState.Starting
                    ZaltaRoState.RESTARTING -> ConferenceState.Restarting
                }
            this.conferenceState.setValue(state)

            // hcpInfo is replaced on every snapshot and becomes null when the status has none.
            this.hcpInfo.setValue(
                status.hcpInfo?.let {
                    HcpInfo(
                        firstName = it.firstName,
                        lastName = it.lastName,
                        sessionId = it.sessionId,
                        imageUrl = it.imageUrl,
                    )
                },
            )

            true
        }

    /**
     * Maps the session state onto fittingState. A null state counts as STOPPED, and unlike
     * didChangeSession, STOPPING does not disconnect devices here.
     */
    override fun initializeSession(generalState: GeneralStatus.GeneralState?) =
        // "Main" sync block
        //
        // Immediate action needed - no asyncCond
        syncCond(handler) {
            logger.logMessage(MessageSeverity.INFO, TAG, "initializeSession $generalState")

            val fittingServiceState =
                when (generalState) {
                    null,
                    GeneralStatus.GeneralState.STOPPED,
                    -> ServiceState.STOPPED
                    GeneralStatus.GeneralState.STARTING -> ServiceState.STARTING
                    GeneralStatus.GeneralState.STARTED -> ServiceState.RUNNING
                    GeneralStatus.GeneralState.STOPPING -> ServiceState.STOPPING
                }

            this.fittingState.setValue(fittingServiceState)
            true
        }

    /**
     * The charge value is forwarded unchanged, without range checks, on the main looper.
     */
    override fun setMobileBatteryCharge(charge: Double) {
        logger.debug(TAG, "Set mobile battery charge to $charge.")

        asyncCondCheckDisposed {
            asyncCond(mainHandler) {
                Factory.zaltaRoService?.setMobileBatteryCharge(charge)
            }
        }
    }

    /**
     * Forwarded to the model only, with no local state kept.
     */
    override fun setInterruption(interruption: Boolean) {
        logger.debug(TAG, "Set interruption to $interruption.")

        asyncCondCheckDisposed {
            asyncCond(mainHandler) {
                Factory.zaltaRoService?.setInterruption(interruption)
            }
        }
    }

    override fun setConnectionInfo(connectionInfo: ConnectionInfo) {
        logger.debug(TAG, "Set connection info.")

        asyncCondCheckDisposed {
            asyncCond(mainHandler) {
                // The connection type is passed as its enum constant name, together with the raw
                // signal strength.
                Factory.zaltaRoService?.setConnectionInfo(connectionInfo.connectionType.name, connectionInfo.signalStrength)
            }
        }
    }

    /**
     * Forwarded on the main looper whatever the service state is.
     */
    override fun setApplicationInBackground(background: Boolean) {
        logger.debug(TAG, "Set application background mode to $background.")

        asyncCondCheckDisposed {
            asyncCond(mainHandler) {
                Factory.zaltaRoService?.setApplicationInBackground(background)
            }
        }
    }

    // endregion
    // region Public (ZaltaRoObserver)

    override fun didChangeZaltaRoStatus(status: ZaltaRoStatus, error: ZaltaRoError?) {
        // Handles each model status in three steps: first it forwards any error, then it updates
        // hcpInfo and conferenceState, and finally it advances serviceState.
        asyncCondLogDisposed {
            logger.debug(TAG, "didChangeZaltaRoStatus( $status, $error )")

            // Errors are forwarded to errorCallback in every state. In STOPPING, the same error is
            // also placed in the stopping reason below.
            error?.let {
                errorCallback?.invoke(SMError.ZaltaRoFailure(ZaltaRoFailureReason.Error(it.errorMsg, it.throwable)))
            }

            // HCP details are replaced on each status and cleared when the status has none.
            hcpInfo.setValue(
                status.hcpInfo?.let {
                    HcpInfo(
                        firstName = it.firstName,
                        lastName = it.lastName,
                        sessionId = it.sessionId,
                        imageUrl = it.imageUrl,
                    )
                },
            )

            val state =
                when (status.state) {
                    // CALLING_HCP is special here. Go directly to connect
                    ZaltaRoState.CALLING_HCP -> {
                        // Accepting is triggered from the status itself; it stops the service
                        // instead when no view container was set.
                        acceptCall()
                        ConferenceState.Starting
                    }

                    ZaltaRoState.CONFERENCE -> ConferenceState.Started
                    // STOPPED removes the status observer and every other observer, so a later
                    // start registers them again.
                    ZaltaRoState.STOPPED -> {
                        asyncCond(mainHandler) {
                            Factory.zaltaRoService?.unregisterObserver(this)
                        }
                        unregisterAllEvents()
                        ConferenceState.Stopped
                    }
                    ZaltaRoState.STOPPING -> {
                        // An error turns the stop reason into Error. Without one, the stop is
                        // attributed to the HCP hanging up.
                        error?.let {
                            ConferenceState.Stopping(
                                ConferenceStoppingReason.Error(
                                    SMError.ZaltaRoFailure(ZaltaRoFailureReason.Error(it.errorMsg, it.throwable)),
                                ),
                            )
                        } ?: ConferenceState.Stopping(ConferenceStoppingReason.HcpHungUp)
                    }
                    ZaltaRoState.LOOKING_FOR_HCP,
                    ZaltaRoState.STARTING,
                    -> ConferenceState.Starting
                    ZaltaRoState.RESTARTING -> ConferenceState.Restarting
                }
            conferenceState.setValue(state)

            // serviceState follows the model status separately from the conference mapping above.
            when (status.state) {
                ZaltaRoState.STOPPED -> {
                    // STOPPED can also arrive without a stop request, in which case there is no
                    // pending callback to invoke.
                    serviceState.setValue(ServiceState.STOPPED)
                    stopResultCallback?.invoke(AsyncResult.Success(Unit))
                    stopResultCallback = null
                }

                ZaltaRoState.LOOKING_FOR_HCP,
                ZaltaRoState.CALLING_HCP,
                ZaltaRoState.STARTING,
                ZaltaRoState.CONFERENCE,
                -> {
                    // From STARTING, any active status means the start succeeded. From STOPPING,
                    // it means a stop issued during STARTING is still outstanding.
                    if (serviceState.value == ServiceState.STARTING) {
                        serviceState.setValue(ServiceState.RUNNING)
                    } else if (serviceState.value == ServiceState.STOPPING) {
                        // A stop was requested while remote support is still active
                        asyncCond(mainHandler) {
                            // Each active status received while STOPPING sends the stop again,
                            // until STOPPED arrives.
                            Factory.zaltaRoService?.stop()
                        }
                    }
                }

                // A restart returns the service to STARTING, so the next active status moves it
                // back to RUNNING.
                ZaltaRoState.RESTARTING -> serviceState.setValue(ServiceState.STARTING)
                ZaltaRoState.STOPPING -> serviceState.setValue(ServiceState.STOPPING)
            }
        }
    }

    // endregion
    // region Public (MobileCoreAnalyticsLoggerListener)

    override fun onAnalyticsLogger(
        event: String?,
        params: Bundle?,
    ) {
        // Analytics events are only written to the debug log.
        asyncCondCheckDisposed {
            logger.logMessage(MessageSeverity.DEBUG, TAG, "$event $params")
        }
    }

    // endregion
    // region Public (ConferenceAudioVideoObserver)

    override fun didChangeAudioState(audioState: ConferenceAudioVideoObserver.State?) {
        // null, MUTED and DISABLED all count as muted. Only UNMUTED clears the flag.
        asyncCondLogDisposed {
            logger.debug(TAG, "didChangeAudioState()")
            val muted =
                when (audioState) {
                    null,
                    ConferenceAudioVideoObserver.State.MUTED,
                    ConferenceAudioVideoObserver.State.DISABLED,
                    -> true
                    ConferenceAudioVideoObserver.State.UNMUTED -> false
                }
            this.clientAudioMuted.setValue(muted)
        }
    }

    override fun didChangeVideoState(
        videoState: ConferenceAudioVideoObserver.State?,
        localVideoView: View?,
    ) {
        asyncCondLogDisposed {
            logger.debug(TAG, "didChangeVideoState()")
            // Uses the same mapping as the audio state. For example, DISABLED video shows as
            // muted.
            val muted =
                when (videoState) {
                    null,
                    ConferenceAudioVideoObserver.State.MUTED,
                    ConferenceAudioVideoObserver.State.DISABLED,
                    -> true
                    ConferenceAudioVideoObserver.State.UNMUTED -> false
                }
            this.clientVideoMuted.setValue(muted)
            // The local view is replaced on every video callback and can become null.
            this.localVideoView.setValue(localVideoView)
        }
    }

    /**
     * Called from both status handlers when the model reports an incoming HCP call. The settings
     * stored by setViewContainer are read once at that point.
     */
    private fun acceptCall() {
        asyncCondCheckDisposed {
            val audioMuted = this.audioMuted
            val videoMuted = this.videoMuted
            val view = this.view

            // If any of the three values is missing, the service is stopped instead of the call
            // being accepted.
            if (audioMuted == null || videoMuted == null || view == null) {
                logger.error(TAG, "View container, audioMuted or videoMuted not set.")
                // The stop callback ignores its result, so the error reaches errorCallback whether
                // the stop succeeds or fails.
                stop {
                    errorCallback?.invoke(
                        SMError.ZaltaRoFailure(
                            ZaltaRoFailureReason.Error("View container, audioMuted or videoMuted not set."),
                        ),
                    )
                }
                return@asyncCondCheckDisposed
            }

            // The audio/video observer is registered right before accepting, so the mute and local
            // view callbacks follow this call. unregisterAllEvents removes it again.
            asyncCond(mainHandler) {
                Factory.conference?.registerAudioVideoObserver(this)
                Factory.zaltaRoService?.acceptCall(view, audioMuted, videoMuted)
            }
        }
    }

    // endregion
    // region Public (FittingObserver)

    override fun didChangeFittingState(
        generalState: GeneralStatus.GeneralState?,
        error: ZaltaRoError?,
    ) {
        // Only logged
        asyncCondLogDisposed {
            // The fitting state is only logged here, including the error message and stack trace
            // when an error is present.
            logger.debug(TAG, "didChangeFittingState() $generalState error: ${error?.errorMsg}\n${error?.throwable?.stackTraceToString()}")
        }
    }

    // endregion
    // region Public (SessionObserver)

    override fun didChangeSession(
        generalState: GeneralStatus.GeneralState?,
        error: String?,
    ) {
        asyncCondLogDisposed {
            logger.logMessage(MessageSeverity.INFO, TAG, "Session state $generalState")

            // Uses the same mapping as initializeSession, except that STOPPING also disconnects
            // every device first.
            val fittingServiceState =
                when (generalState) {
                    null,
                    GeneralStatus.GeneralState.STOPPED,
                    -> ServiceState.STOPPED
                    GeneralStatus.GeneralState.STARTING -> ServiceState.STARTING
                    GeneralStatus.GeneralState.STARTED -> ServiceState.RUNNING
                    GeneralStatus.GeneralState.STOPPING -> {
                        deviceConnectionManager.disconnectAllDevices()
                        ServiceState.STOPPING
                    }
                }

            this.fittingState.setValue(fittingServiceState)
            logger.debug(TAG, "didChangeSession() $generalState error: $error")
        }
    }

    // endregion
    // region Public (ConnectionObserver)

    override fun didChangeDevice(
        device: Device?,
        error: String?,
    ) {
        // The device state is updated before any error is forwarded.
        asyncCondLogDisposed {
            logger.logMessage(MessageSeverity.INFO, TAG, "didChangeDevice $device")

            updateDeviceState(device)

            error?.let {
                errorCallback?.invoke(SMError.ZaltaRoFailure(ZaltaRoFailureReason.Error(error)))
            }
        }
    }

    /**
     * Known devices are merged like state changes. Devices that are not paired are ignored.
     */
    override fun didAddDevice(device: Device?) {
        asyncCondLogDisposed {
            logger.logMessage(MessageSeverity.INFO, TAG, "didAddDevice $device")

            updateDeviceState(device)
        }
    }

    /**
     * Devices whose serial number is not in paired storage are ignored.
     */
    override fun didRemoveDevice(device: Device?) {
        asyncCondLogDisposed {
            logger.logMessage(MessageSeverity.INFO, TAG, "didRemoveDevice $device")
            val removedDevice = deviceFromRsDevice(device)

            removedDevice?.let {
                // A new set is built and passed to setValue, so observers get a new value instead
                // of a mutated one.
                val list = devices.value.toMutableSet()
                list.remove(removedDevice)
                devices.setValue(list)

                // The map is changed in place, so notifyObservers is what tells observers about
                // the removal.
                deviceStates.value.remove(it)
                deviceStates.notifyObservers()
            }
        }
    }

    /**
     * A disconnect is only logged. Device states change through didChangeDevice.
     */
    override fun didDisconnectDevice() {
        asyncCondLogDisposed {
            logger.logMessage(MessageSeverity.INFO, TAG, "didDisconnectDevice()")
        }
    }

    // endregion
    // region Public (Disposable)

    override fun dispose() {
        // A second dispose only logs. The first one removes the observers, requests a stop whose
        // result is ignored, and only then runs the base disposal.
        syncCond(handler) {
            if (disposed) {
                logger.debug(TAG, "Already disposed.")
            } else {
                logger.debug(TAG, "Disposing ZaltaRoService.")

                unregisterAllEvents()
                stop { }

                super.dispose()
            }
        }
    }

    // endregion
    // region Private

    private fun updateDeviceState(device: Device?) {
        // Only devices found in paired storage by serial number are tracked. Others are dropped
        // without a log entry.
        logger.logMessage(MessageSeverity.INFO, TAG, "updateDeviceState $device")

        val pairedDevice = deviceFromRsDevice(device)
        pairedDevice?.let {
            // The set is replaced only when the device is new, so a state change on a known device
            // does not republish devices.
            if (!devices.value.contains(pairedDevice)) {
                val list = devices.value.toMutableSet()
                list.add(pairedDevice)
                devices.setValue(list)
            }

            // The map is mutated in place. For example, CONNECTING maps to STARTING, and a null
            // state maps to STOPPED.
            deviceStates.value[pairedDevice] =
                when (device?.state) {
                    Device.State.DISCONNECTED, null,
                    -> DeviceState.STOPPED
                    Device.State.CONNECTING -> DeviceState.STARTING
                    Device.State.CONNECTED -> DeviceState.RUNNING
                    Device.State.DISCONNECTING -> DeviceState.STOPPING
                }

            deviceStates.notifyObservers()
        }
    }

    /**
     * Looks up the paired device whose serial number matches the model device. The first match
     * wins.
     */
    private fun deviceFromRsDevice(device: Device?): PairedDevice? =
        pairedDeviceStorage.pairedDevices.value.find { it.serialNumber == device?.serialNumber }

    /**
     * Removes the conference, fitting, connection and session observers. The status observer is
     * removed separately, when a STOPPED status arrives.
     */
    private fun unregisterAllEvents() {
        logger.debug(TAG, "Unregister all events.")

        asyncCond(
            mainHandler,
        ) {
            Factory.conference?.unregisterAudioVideoObserver(this)
            Factory.fitting?.unregisterObserver(this)
            Factory.connection?.unregisterObserver(this)
            Factory.session?.unregister(this)
        }
    }

    // endregion
}
