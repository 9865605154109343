/*
 * Exposes the ZaltaRo SDK service through the domain gateway interface. Property reads take the
 * current value of a service state holder and map it to a domain type. Setters map domain
 * arguments to SDK types where needed, call the service and mostly tag the call with a log hint.
 * The observe methods wrap the same state holders as ObservableValue, attach a log label and map
 * each emitted value. SDK start errors are reduced to two ZaltaRoError cases.
 */
package mpj.data.gateway

import android.view.ViewGroup
import cm.ZaltaRoError
import cm.SdkEvent
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.zaltaro.ZaltaRoFailureReason
import com.galvemex.mobilesdk.services.zaltaro.ZaltaRoService
import fm.Device2
import hm.StartError
import kotlinx.coroutines.flow.Flow
import ll.StateMapper
import mpj.data.gateway.internal.ServiceGateway
import mpj.data.gateway.internal.asObservableValue
import mpj.data.gateway.internal.offerAsyncEventWithArg
import app.logging2.Logger2
import app.domain.gateway.IZaltaRoGateway
import app.domain.gateway.ObservableValue
import mpj.domain.msdk.services.common.DeviceState
import mpj.domain.msdk.services.common.ServiceState
import mpj.domain.msdk.services.rs.CameraOrientation
import nm.ConferenceStateModel
import nm.ConnectionInfo
import nm.LocalVideoView
import nm.ViewContainer
import ql.DeviceMapper
import rl.ZaltaRoMapper

/**
 * Adapts ZaltaRoService to the domain gateway, converting SDK types to domain types on every
 * read and back to SDK types on every write.
 */
internal class ZaltaRoGateway(
    logger: Logger2,
    createService: () -> ZaltaRoService,
) : ServiceGateway<ZaltaRoService>(logger, createService), IZaltaRoGateway {
    /**
     * Each read maps the service's current value again, so callers get a snapshot at call time
     * rather than a value that tracks later changes.
     */
    override val clientCameraOrientation: CameraOrientation
        get() = ZaltaRoMapper.toDomainCameraOrientation(service.clientCameraOrientation.value)

    override val conferenceState: ConferenceStateModel
        get() = ZaltaRoMapper.toDomainConferenceState(service.conferenceState.value)

    // SDK devices and their states mapped to the domain ones
    override val deviceStates: Map<Device2, DeviceState>
        get() = service.deviceStates.value
            .mapKeys { DeviceMapper.toDomainDevice(it.key) }
            .mapValues { StateMapper.toDomainDeviceState(it.value) }

    override val fittingState: ServiceState
        get() = StateMapper.toDomainServiceState(service.fittingState.value)

    /**
     * The bound reference service::transferRid lets offerAsyncEventWithArg invoke the service with
     * rid and expose the outcome as a Flow of SdkEvent, logged under "transfer_rid".
     */
    override fun transferRid(rid: String): Flow<SdkEvent> =
        service::transferRid.offerAsyncEventWithArg(rid).withLog("transfer_rid")

    override fun setClientInterrupted(interrupted: Boolean) {
        // The service call runs at once, and withLogHint is applied to whatever it returns.
        service.setInterruption(interrupted).withLogHint("set_client_interrupted")
    }

    override fun setConnectionInfo2(connectionInfo: ConnectionInfo) {
        service.setConnectionInfo(ZaltaRoMapper.toSdkConnectionInfo(connectionInfo)).withLogHint("set_connection_info")
    }

    override fun setViewContainer(container: ViewContainer, mirrored: Boolean, fullScreen: Boolean) {
        // The cast throws ClassCastException when viewGroup is not an android ViewGroup, and the
        // service is then never called.
        service.setViewContainer(container.viewGroup as ViewGroup, mirrored, fullScreen).withLogHint("set_view_container")
    }

    override fun setApplicationInBackground(inBackground: Boolean) {
        service.setApplicationInBackground(inBackground).withLogHint("set_application_in_background")
    }

    override fun setClientAudioMuted(muted: Boolean) {
        service.setClientAudioMuted(muted).withLogHint("set_client_audio_muted")
    }

    override val isClientAudioMuted: Boolean
        get() = service.clientAudioMuted.value

    override fun setClientCameraOrientation2(orientation: CameraOrientation) {
        // The domain orientation goes through ZaltaRoMapper before reaching the service, and no
        // log hint is attached to this call.
        service.setClientCameraOrientation(ZaltaRoMapper.toSdkCameraOrientation(orientation))
    }

    override fun setClientVideoMuted(muted: Boolean) {
        service.setClientVideoMuted(muted).withLogHint("set_client_video_muted")
    }

    override fun setMobileBatteryCharge(charge: Double) {
        // The charge reaches the service unchanged, and no range check happens here.
        service.setMobileBatteryCharge(charge).withLogHint("set_mobile_battery_charge")
    }

    override val isClientVideoMuted: Boolean
        get() = service.clientVideoMuted.value

    /**
     * Only a ZaltaRoFailure whose reason is Error becomes ReasonError. Every other error,
     * including ZaltaRoFailure with any other reason, becomes Other. Both keep the SDK
     * description.
     */
    override fun transformStartError(smError: SMError): StartError {
        return if (smError is SMError.ZaltaRoFailure && smError.reason is ZaltaRoFailureReason.Error) {
            ZaltaRoError.ReasonError(smError.description)
        } else {
            ZaltaRoError.Other(smError.description)
        }
    }

    /**
     * withLogValue comes before map, so the logged value is the SDK conference state, not the
     * domain model.
     */
    override fun observeConferenceState(): ObservableValue<ConferenceStateModel> =
        service.conferenceState.asObservableValue(false).withLogValue("conference_state")
            .map { ZaltaRoMapper.toDomainConferenceState(it) }

    override fun observeClientVideoMuted(): ObservableValue<Boolean> =
        service.clientVideoMuted.asObservableValue(false).withLogValue("client_video_muted")

    /**
     * Unlike the other observe methods, asObservableValue gets no argument here and uses the
     * helper's default.
     */
    override fun observeFittingState(): ObservableValue<ServiceState> =
        service.fittingState.asObservableValue().withLogValue("fitting_state")
            .map { StateMapper.toDomainServiceState(it) }

    override fun observeClientAudioMuted(): ObservableValue<Boolean> =
        service.clientAudioMuted.asObservableValue(false).withLogValue("client_audio_muted")

    /**
     * mapKeys keeps only the last entry when two SDK devices map to an equal Device2, so the
     * domain map can hold fewer entries than the SDK map.
     */
    override fun observeDeviceStates(): ObservableValue<Map<Device2, DeviceState>> =
        service.deviceStates.asObservableValue(false).withLogValue("device_states")
            .map { states ->
                states
                    .mapKeys { DeviceMapper.toDomainDevice(it.key) }
                    .mapValues { StateMapper.toDomainDeviceState(it.value) }
            }

    override fun observeLocalVideoView(): ObservableValue<LocalVideoView?> =
        service.localVideoView.asObservableValue(false).withLogValue("local_video_view").map { view ->
            when (view) {
                // A null SDK view stays null, so ZaltaRoMapper.toLocalVideoView is only called
                // with a view that is present.
                null -> null
                else -> ZaltaRoMapper.toLocalVideoView(view)
            }
        }
}
