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
import mpj.msdk.impl.internal.asFlowWithArg
import mpj.msdk.impl.internal.asObservable
import mpj.msdk.impl.remotecontrol.toDeviceInfo
import mpj.observable.Observable
import zaltaro.state.ConferenceState2
import zaltaro.state.ConnectionInfo2
import zaltaro.state.ErrorInfo
import zaltaro.state.RemoteSessionController
import zaltaro.state.VideoView
import zaltaro.state.ViewContainer
import reactive.Subscription as Subscription2

internal class ZaltaRoGateway(
    logger: Logger2,
    createService: () -> ZaltaRoService,
) : AbstractSdkGateway<ZaltaRoService>(logger, createService),
    RemoteSessionController {

    /**
     * The bound reference evaluates getService() now, so the returned flow stays tied to the
     * service instance present at call time.
     */
    override fun transferRid(rid: String): Flow<Event2> =
        getService()::transferRid.asFlowWithArg(rid)
            .withLogFlow("transfer_rid")

    // Maps SDK failures to the domain error types exposed to callers.
    override fun transformStartError(smError: SMError): Describable =
        when {
            // Branch order matters because the first match wins. Only a remote-support failure
            // whose reason is Error becomes a hang-up error, and every unmatched failure falls
            // back to a general error carrying the SDK description.
            smError is SMError.ZaltaRoFailure && smError.reason is ZaltaRoFailureReason.Error ->
                ErrorInfo.HcpHangUpError(smError.description)

            // Firmware incompatibility is reported as a device error, not a remote-support error.
            smError is SMError.ConnectionFailure && smError.reason is ConnectionFailureReason.IncompatibleFirmwareVersions ->
                DeviceError.IncompatibleFirmwareVersions(smError.description)

            else -> ErrorInfo.GeneralError(smError.description)
        }

    override fun setConnectionInfo2(connectionInfo: ConnectionInfo2) {
        getService().setConnectionInfo(connectionInfo.toGalvemexConnectionInfo())
            .logHint("set_connection_info")
    }

    override fun observeLocalVideoView(): Observable<VideoView?> {
        // The service is fetched once here, so both getValue and subscribe on the returned
        // observable read from this instance, not a later one.
        val localVideoViewObservable = getService().localVideoView
            .asObservable(false)
            .withLogObservable("local_video_view")

        // Wraps each emitted View for callers, while a null view stays null instead of being
        // wrapped.
        return object : Observable<VideoView?>() {

            override fun getValue(): VideoView? {
                val view: View? = localVideoViewObservable.getValue()

                return view?.wrapPreviewView()
            }

            override fun subscribe(subscriber: (VideoView?) -> Unit): Subscription2 =
                localVideoViewObservable.subscribe {
                    subscriber(it?.wrapPreviewView())
                }
        }
    }

    override fun observeVideoMuted(): Observable<Boolean> =
        getService().clientVideoMuted
            .asObservable(false)
            .withLogObservable("client_video_muted")

    override fun isClientVideoMuted(): Boolean =
        getService().clientVideoMuted.getValue()

    override fun setClientCameraOrientation2(orientation: CameraOrientation) {
        val service = getService()
        val galvemexModel = orientation.toGalvemexCameraOrientation()
        // Unlike the other setters, this result is not passed to logHint.
        service.setClientCameraOrientation(galvemexModel)
    }

    override fun getClientCameraOrientation(): CameraOrientation {
        val model = getService().clientCameraOrientation.getValue()
        return model.toApiCameraOrientation()
    }

    override fun observeAudioMuted(): Observable<Boolean> =
        getService().clientAudioMuted
            .asObservable(false)
            .withLogObservable("client_audio_muted")

    override fun isClientAudioMuted(): Boolean =
        getService().clientAudioMuted.getValue()

    override fun setClientAudioMuted(muted: Boolean) {
        getService().setClientAudioMuted(muted)
            .logHint("set_client_audio_muted")
    }

    override fun setClientVideoMuted(muted: Boolean) {
        getService().setClientVideoMuted(muted)
            .logHint("set_client_video_muted")
    }

    /**
     * The value is passed through without clamping or a range check here.
     */
    override fun setMobileBatteryCharge(batteryCharge: Double) {
        getService().setMobileBatteryCharge(batteryCharge)
            .logHint("set_mobile_battery_charge")
    }

    /**
     * The same key and value mapping is repeated in getValue, subscribe and getDeviceStates, so
     * all three must change together.
     */
    override fun observeDeviceStates(): Observable<Map<HearingDevice, DeviceState>> {
        val deviceStatesObservable = getService().deviceStates
            .asObservable(false)
            .withLogObservable("device_states")

        return object : Observable<Map<HearingDevice, DeviceState>>() {

            // mapKeys keeps the last entry when two SDK keys convert to equal HearingDevice
            // values. For example, two SDK entries for one device would yield a map of size 1.
            override fun getValue(): Map<HearingDevice, DeviceState> =
                deviceStatesObservable.getValue()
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

    override fun getDeviceStates(): Map<HearingDevice, DeviceState> =
        getService().deviceStates.getValue()
            .mapKeys { it.key.toDeviceInfo() }
            .mapValues { it.value.mapDeviceState() }

    override fun observeFittingState(): Observable<ServiceState> {
        val fittingStateObservable = getService().fittingState
            .asObservable()
            .withLogObservable("fitting_state")

        return object : Observable<ServiceState>() {

            // The state is converted on every read and every emission, so the SDK and domain
            // values never drift between polling and subscribing.
            override fun getValue(): ServiceState =
                fittingStateObservable.getValue().mapServiceState()

            override fun subscribe(subscriber: (ServiceState) -> Unit): Subscription2 =
                fittingStateObservable.subscribe { state ->
                    subscriber(state.mapServiceState())
                }
        }
    }

    override fun getFittingState(): ServiceState =
        getService().fittingState.getValue().mapServiceState()

    override fun observeConferenceState(): Observable<ConferenceState2> {
        val conferenceStateObservable = getService().conferenceState
            .asObservable(false)
            .withLogObservable("conference_state")

        return object : Observable<ConferenceState2>() {

            override fun getValue(): ConferenceState2 =
                conferenceStateObservable.getValue().toConferenceStateModel()

            override fun subscribe(subscriber: (ConferenceState2) -> Unit): Subscription2 =
                conferenceStateObservable.subscribe { state ->
                    subscriber(
                        state.toConferenceStateModel()
                    )
                }
        }
    }

    override fun getConferenceState(): ConferenceState2 =
        getService().conferenceState.getValue().toConferenceStateModel()

    override fun attachView(container: ViewContainer, localVideoTop: Boolean, zoomLocalVideo: Boolean) {
        // The unchecked cast throws ClassCastException unless the container holds a ViewGroup.
        getService().setViewContainer(container.viewGroup as ViewGroup, localVideoTop, zoomLocalVideo)
            .logHint("set_view_container")
    }

    override fun setApplicationInBackground(inBackground: Boolean) {
        getService().setApplicationInBackground(inBackground)
            .logHint("set_application_in_background")
    }

    override fun setClientInterrupted(interruption: Boolean) {
        getService().setInterruption(interruption)
            .logHint("set_client_interrupted")
    }
}
