/*
 * Adapts a ZaltaRoService, created through the AbstractSdkGateway base, to the
 * RemoteSessionController interface. Caller commands (mute flags, connection info, camera
 * orientation, view container, background and interruption flags, battery level) are forwarded to
 * the current service, most with their result passed to logHint under a fixed tag. SDK state
 * holders become logged Observables via asObservable and withLog. Each one is then wrapped in an
 * anonymous Observable that maps SDK types (views, device maps, fitting and conference states) to
 * domain types, both for the current value and for every pushed update. The synchronous getters
 * read the SDK value directly and apply the same mappings.
 */
package mpj.msdk.impl.rs

import android.view.View
import android.view.ViewGroup
import com.galvemex.mobilesdk.common.ConnectionFailureReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.zaltaro.ZaltaRoFailureReason
import com.galvemex.mobilesdk.services.zaltaro.ZaltaRoService
import devices.DeviceError
import devices.Describable
import devices.HearingDevice
import errors.mapDeviceState
import errors.mapServiceState
import event.Event2
import kotlinx.coroutines.flow.Flow
import app.logging2.Logger2
import mpj.domain.msdk.services.common.DeviceState
import mpj.domain.msdk.services.common.ServiceState
import mpj.domain.msdk.services.rs.CameraOrientation
import mpj.msdk.impl.internal.AbstractSdkGateway
import mpj.msdk.impl.internal.asFlow
import mpj.msdk.impl.internal.asObservable
import mpj.msdk.impl.remotecontrol.toDeviceInfo
import mpj.observable.Observable
import mpj.sdk.api.common.isStartedOrStarting
import zaltaro.state.ConferenceState2
import zaltaro.state.ConnectionInfo2
import zaltaro.state.ErrorInfo
import zaltaro.state.RemoteSessionController
import zaltaro.state.VideoView
import zaltaro.state.ViewContainer
import reactive.Subscription as Subscription2

/**
 * Each member reads service when it is called. The Observables returned by the observe methods
 * instead keep the SDK state holder they captured when they were built.
 */
internal class ZaltaRoGateway(
    logger: Logger2,
    createService: () -> ZaltaRoService,
) : AbstractSdkGateway<ZaltaRoService>(logger, createService),
    RemoteSessionController {

    /**
     * The bound reference evaluates service now, so the returned flow stays tied to the
     * service instance present at call time.
     */
    override fun observeFrames(rid: String): Flow<Event2> =
        service::transferRid.asFlow(rid)
            .withLog("transfer_rid")

    // Maps SDK failures to the domain error types exposed to callers.
    override fun transformStartError(smError: SMError): Describable =
        when {
            // Only a ZaltaRo failure whose reason is Error becomes a hang-up error; any other
            // ZaltaRo reason falls through to GeneralError.
            smError is SMError.ZaltaRoFailure && smError.reason is ZaltaRoFailureReason.Error ->
                ErrorInfo.HcpHangUpError(smError.description)

            // Connection failures with any other reason also end in GeneralError, which carries
            // the same description.
            smError is SMError.ConnectionFailure && smError.reason is ConnectionFailureReason.IncompatibleFirmwareVersions ->
                DeviceError.IncompatibleFirmwareVersions(smError.description)

            else -> ErrorInfo.GeneralError(smError.description)
        }

    /**
     * The domain connection info is converted to the SDK model before the call, and the call's
     * result is tagged "set_connection_info" for logging.
     */
    override fun setConnectionInfo2(connectionInfo: ConnectionInfo2) {
        service.setConnectionInfo(connectionInfo.toGalvemexConnectionInfo())
            .logHint("set_connection_info")
    }

    /**
     * The logged source is built once per call, and both value and subscribe on the returned
     * Observable go through it, so each observeVideoViews call has its own source.
     */
    override fun observeVideoViews(): Observable<VideoView?> {
        val localVideoViewObservable = service.localVideoView
            .asObservable(false)
            .withLog("local_video_view")

        return object : Observable<VideoView?>() {

            override val value: VideoView? get() {
                val view: View? = localVideoViewObservable.value

                // A null local view stays null instead of being wrapped; a non-null View is
                // wrapped again on every read.
                return view?.wrapPreviewView()
            }

            override fun subscribe(subscriber: (VideoView?) -> Unit): Subscription2 =
                localVideoViewObservable.subscribe {
                    // Pushed views get the same null handling as value, so subscribers and readers
                    // see matching results.
                    subscriber(it?.wrapPreviewView())
                }
        }
    }

    override fun observeVideoMuted(): Observable<Boolean> =
        service.clientVideoMuted
            .asObservable(false)
            .withLog("client_video_muted")

    /**
     * Reads the SDK's current value directly, without the logged observable.
     */
    fun isClientVideoMuted(): Boolean =
        service.clientVideoMuted.value

    override fun setClientCameraOrientation2(orientation: CameraOrientation) {
        // Copying service into a local keeps the conversion and the call on one instance.
        val service = service
        val galvemexModel = orientation.toGalvemexCameraOrientation()
        service.setClientCameraOrientation(galvemexModel)
    }

    override val clientCameraOrientation: CameraOrientation get() {
        // Read and converted on every access; nothing is cached.
        val model = service.clientCameraOrientation.value
        return model.toCameraOrientation()
    }

    override fun observeAudioMuted(): Observable<Boolean> =
        service.clientAudioMuted
            .asObservable(false)
            .withLog("client_audio_muted")

    fun isClientAudioMuted(): Boolean =
        service.clientAudioMuted.value

    override fun setClientAudioMuted(muted: Boolean) {
        service.setClientAudioMuted(muted)
            .logHint("set_client_audio_muted")
    }

    override fun setClientVideoMuted(muted: Boolean) {
        service.setClientVideoMuted(muted)
            .logHint("set_client_video_muted")
    }

    override fun setMobileBatteryCharge(level: Double) {
        service.setMobileBatteryCharge(level)
            .logHint("set_mobile_battery_charge")
    }

    /**
     * Keys go through toDeviceInfo and values through mapDeviceState. If two SDK keys convert to
     * equal HearingDevice keys, mapKeys keeps the later entry, so the map can shrink, for example
     * from 2 entries to 1.
     */
    override fun observeDeviceStates(): Observable<Map<HearingDevice, DeviceState>> {
        val deviceStatesObservable = service.deviceStates
            .asObservable(false)
            .withLog("device_states")

        return object : Observable<Map<HearingDevice, DeviceState>>() {

            override val value: Map<HearingDevice, DeviceState> get() =
                deviceStatesObservable.value
                    .mapKeys { it.key.toDeviceInfo() }
                    .mapValues { it.value.mapDeviceState() }

            override fun subscribe(subscriber: (Map<HearingDevice, DeviceState>) -> Unit): Subscription2 =
                deviceStatesObservable.subscribe { deviceStates ->
                    subscriber(
                        deviceStates
                            .mapKeys { it.key.toDeviceInfo() }
                            .mapValues { it.value.mapDeviceState() }
                    )
                }
        }
    }

    /**
     * Same mapping as observeDeviceStates, applied to a direct read without logging.
     */
    override val deviceStates: Map<HearingDevice, DeviceState> get() =
        service.deviceStates.value
            .mapKeys { it.key.toDeviceInfo() }
            .mapValues { it.value.mapDeviceState() }

    override fun observeServiceState2(): Observable<ServiceState> {
        // Unlike the other observe methods, asObservable is called here without the false
        // argument, so it uses that parameter's default.
        val fittingStateObservable = service.fittingState
            .asObservable()
            .withLog("fitting_state")

        return object : Observable<ServiceState>() {

            override val value: ServiceState get() =
                fittingStateObservable.value.mapServiceState()

            override fun subscribe(subscriber: (ServiceState) -> Unit): Subscription2 =
                fittingStateObservable.subscribe { state ->
                    subscriber(state.mapServiceState())
                }
        }
    }

    override val fittingState: ServiceState get() =
        service.fittingState.value.mapServiceState()

    /**
     * Every conference state, whether read or pushed, is converted with toConferenceStateModel.
     */
    override fun observeConferenceState(): Observable<ConferenceState2> {
        val conferenceStateObservable = service.conferenceState
            .asObservable(false)
            .withLog("conference_state")

        return object : Observable<ConferenceState2>() {

            override val value: ConferenceState2 get() =
                conferenceStateObservable.value.toConferenceStateModel()

            override fun subscribe(subscriber: (ConferenceState2) -> Unit): Subscription2 =
                conferenceStateObservable.subscribe { state ->
                    subscriber(
                        state.toConferenceStateModel()
                    )
                }
        }
    }

    override val conferenceState: ConferenceState2 get() =
        service.conferenceState.value.toConferenceStateModel()

    override fun attachView(container: ViewContainer, localVideoTop: Boolean, zoomLocalVideo: Boolean) {
        // container.viewGroup is cast to ViewGroup, so any other type throws ClassCastException
        // before the service is called.
        service.setViewContainer(container.viewGroup as ViewGroup, localVideoTop, zoomLocalVideo)
            .logHint("set_view_container")
    }

    override fun setApplicationInBackground(inBackground: Boolean) {
        service.setApplicationInBackground(inBackground)
            .logHint("set_application_in_background")
    }

    override fun setRecording(recording: Boolean) {
        // The recording flag is passed as the interruption flag, so true marks the client as
        // interrupted.
        service.setInterruption(recording)
            .logHint("set_client_interrupted")
    }

    /** Started or starting counts as initialized. */
    override fun isInitialized(): Boolean = serviceState.isStartedOrStarting()

    /** A session is active while the conference with the care professional runs. */
    override fun isSessionActive(): Boolean = conferenceState == ConferenceState2.Started
}
