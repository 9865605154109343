/*
 * Declares the contract for a remote session service over hearing devices. Properties give
 * snapshots of camera orientation, conference state, device states and fitting state, while
 * several observe functions return Observable streams of those same types. Setter functions push
 * client-side inputs into the service: mute flags, camera orientation, connection info, battery
 * level, background status and recording. attachView takes a ViewContainer with initial mute
 * flags, and observeVideoViews may emit null instead of a VideoView.
 */
package zaltaro.state

import mpj.domain.msdk.services.common.DeviceState
import mpj.domain.msdk.services.common.ServiceState
import mpj.domain.msdk.services.rs.CameraOrientation
import mpj.observable.Observable
import devices.HearingDevice
import devices.HearingDeviceService
import event.Event2
import kotlinx.coroutines.flow.Flow

interface RemoteSessionController : HearingDeviceService {

    val clientCameraOrientation: CameraOrientation

    @Deprecated("TODO")
    val conferenceState: ConferenceState2

    val deviceStates: Map<HearingDevice, DeviceState>

    @Deprecated("TODO")
    val fittingState: ServiceState

    fun attachView(
        viewContainer: ViewContainer,
        muteAudio: Boolean,
        muteVideo: Boolean
    )

    fun observeAudioMuted(): Observable<Boolean>

    fun observeConferenceState(): Observable<ConferenceState2>

    fun observeDeviceStates(): Observable<Map<HearingDevice, DeviceState>>

    /**
     * Unlike the other observers, this returns a coroutine Flow of Event2, selected by the rid
     * string, instead of an Observable.
     */
    fun observeFrames(rid: String): Flow<Event2>

    fun observeServiceState2(): Observable<ServiceState>

    fun observeVideoMuted(): Observable<Boolean>

    fun observeVideoViews(): Observable<VideoView?>

    fun isInitialized(): Boolean

    fun isSessionActive(): Boolean

    fun setApplicationInBackground(
        inBackground: Boolean
    )

    fun setClientAudioMuted(
        muted: Boolean
    )

    fun setClientCameraOrientation2(
        orientation: CameraOrientation
    )

    fun setClientVideoMuted(
        muted: Boolean
    )

    fun setConnectionInfo2(
        connectionInfo: ConnectionInfo2
    )

    fun setMobileBatteryCharge(
        level: Double
    )

    fun setRecording(recording: Boolean)
}
