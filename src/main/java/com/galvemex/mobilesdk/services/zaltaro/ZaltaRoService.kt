/*
 * Declares the controls and observable state of a remote support conference on a device. Callers
 * watch conferenceState, hcpInfo, mute flags, camera orientation, the local video view and
 * fittingState through Observables. They push device, network and app context in through the
 * setters. The rid operations report back asynchronously through AsyncResult callbacks.
 */
package com.galvemex.mobilesdk.services.zaltaro

import android.view.View
import android.view.ViewGroup
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.ServiceState

interface ZaltaRoService : DeviceService {
    val conferenceState: Observable<ConferenceState>
    val hcpInfo: Observable<HcpInfo?>
    val clientAudioMuted: Observable<Boolean>
    val clientVideoMuted: Observable<Boolean>
    val clientCameraOrientation: Observable<CameraOrientation>
    val localVideoView: Observable<View?>
    val fittingState: Observable<ServiceState>

    fun setConnectionInfo(connectionInfo: ConnectionInfo)

    fun setViewContainer(containerViewGroup: ViewGroup, isLocal: Boolean, scaleToFill: Boolean)

    fun setMobileBatteryCharge(batteryCharge: Double)

    fun setInterruption(isInterrupted: Boolean)

    fun setApplicationInBackground(inBackground: Boolean)

    fun setClientAudioMuted(muted: Boolean)

    fun setClientVideoMuted(muted: Boolean)

    fun setClientCameraOrientation(orientation: CameraOrientation)

    /**
     * The callback is nullable here, unlike in validateRid, so a caller may start a transfer
     * without waiting for its result.
     */
    fun transferRid(rid: String, callback: ((AsyncResult<Unit, SMError>) -> Unit)?)

    fun validateRid(rid: String, callback: (AsyncResult<Boolean, SMError>) -> Unit)
}
