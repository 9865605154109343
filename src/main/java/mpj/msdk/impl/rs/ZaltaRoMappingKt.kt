/*
 * Converts values between this module's connection, camera and conference types and the galvemex
 * zaltaro SDK types, and wraps an Android View as a VideoView. Camera orientation, connection type
 * and connection info are mapped in both directions. Conference state and stopping reason are
 * mapped only from the SDK side into the model types. Connection info and conference state are
 * built from the smaller enum and reason mappers. Each `when` lists every case with no else
 * branch, so a constant added on either side stops compilation until it is mapped here.
 */
package mpj.msdk.impl.rs

import android.view.View
import com.galvemex.mobilesdk.services.zaltaro.ConferenceState
import com.galvemex.mobilesdk.services.zaltaro.ConferenceStoppingReason
import com.galvemex.mobilesdk.services.zaltaro.ConnectionInfo
import errors.mapError
import mpj.domain.msdk.services.rs.CameraOrientation
import mpj.domain.msdk.services.rs.ConnectionType
import zaltaro.state.ConferenceState2
import zaltaro.state.ConnectionInfo2
import zaltaro.state.StopReason
import zaltaro.state.VideoView

/**
 * FRONT maps to FRONT and REAR maps to BACK; toCameraOrientation must keep the same pairing so
 * that converting a value there and back returns the original.
 */
internal fun CameraOrientation.toGalvemexCameraOrientation(): com.galvemex.mobilesdk.services.zaltaro.CameraOrientation {
    return when (this) {
        CameraOrientation.FRONT -> com.galvemex.mobilesdk.services.zaltaro.CameraOrientation.FRONT
        CameraOrientation.REAR -> com.galvemex.mobilesdk.services.zaltaro.CameraOrientation.BACK
    }
}
/**
 * Every constant maps to the galvemex constant of the same name, and toConnectionType reverses it
 * one to one, so a new ConnectionType needs a case in both functions.
 */
internal fun ConnectionType.toGalvemexConnectionType(): com.galvemex.mobilesdk.services.zaltaro.ConnectionType {
    return when(this) {
        ConnectionType.THREE_G -> com.galvemex.mobilesdk.services.zaltaro.ConnectionType.THREE_G
        ConnectionType.TWO_G -> com.galvemex.mobilesdk.services.zaltaro.ConnectionType.TWO_G
        ConnectionType.WIFI -> com.galvemex.mobilesdk.services.zaltaro.ConnectionType.WIFI
        ConnectionType.FOUR_G -> com.galvemex.mobilesdk.services.zaltaro.ConnectionType.FOUR_G
        ConnectionType.OTHER -> com.galvemex.mobilesdk.services.zaltaro.ConnectionType.OTHER
        ConnectionType.INTERRUPTED -> com.galvemex.mobilesdk.services.zaltaro.ConnectionType.INTERRUPTED
        ConnectionType.FIVE_G -> com.galvemex.mobilesdk.services.zaltaro.ConnectionType.FIVE_G
    }
}

/**
 * The galvemex value is built positionally as (type, signal strength, carrier); only the type is
 * converted, and signalStrength and carrier are passed through as they are.
 */
internal fun ConnectionInfo2.toGalvemexConnectionInfo(): com.galvemex.mobilesdk.services.zaltaro.ConnectionInfo {
    return com.galvemex.mobilesdk.services.zaltaro.ConnectionInfo(connectionType.toGalvemexConnectionType(),signalStrength,carrier)
}

/**
 * Reverses toGalvemexCameraOrientation, so the galvemex BACK value comes back as REAR.
 */
internal fun com.galvemex.mobilesdk.services.zaltaro.CameraOrientation.toCameraOrientation(): CameraOrientation {
    return when(this) {
        com.galvemex.mobilesdk.services.zaltaro.CameraOrientation.FRONT -> CameraOrientation.FRONT
        com.galvemex.mobilesdk.services.zaltaro.CameraOrientation.BACK -> CameraOrientation.REAR
    }
}

/**
 * Inverse of toGalvemexConnectionType, with each constant mapped to the one of the same name.
 */
internal fun com.galvemex.mobilesdk.services.zaltaro.ConnectionType.toConnectionType(): ConnectionType {
    return when(this) {
        com.galvemex.mobilesdk.services.zaltaro.ConnectionType.THREE_G -> ConnectionType.THREE_G
        com.galvemex.mobilesdk.services.zaltaro.ConnectionType.TWO_G -> ConnectionType.TWO_G
        com.galvemex.mobilesdk.services.zaltaro.ConnectionType.WIFI -> ConnectionType.WIFI
        com.galvemex.mobilesdk.services.zaltaro.ConnectionType.FOUR_G -> ConnectionType.FOUR_G
        com.galvemex.mobilesdk.services.zaltaro.ConnectionType.OTHER -> ConnectionType.OTHER
        com.galvemex.mobilesdk.services.zaltaro.ConnectionType.INTERRUPTED -> ConnectionType.INTERRUPTED
        com.galvemex.mobilesdk.services.zaltaro.ConnectionType.FIVE_G -> ConnectionType.FIVE_G
    }
}

/**
 * Stopping is the only state that carries data, so it is matched with `is` and its reason goes
 * through toStoppingReasonModel; the other states are single objects matched by equality.
 */
internal fun ConferenceState.toConferenceStateModel(): ConferenceState2 = when(this) {
    ConferenceState.Starting -> ConferenceState2.Starting
    ConferenceState.Stopped -> ConferenceState2.Stopped
    ConferenceState.Started -> ConferenceState2.Started
    is ConferenceState.Stopping -> ConferenceState2.Stopping(reason.toStoppingReasonModel())
    ConferenceState.Restarting -> ConferenceState2.Restarting
}

/**
 * Only Error carries a payload, which is converted with mapError before it is wrapped; the two
 * hang-up reasons map to plain objects.
 */
internal fun ConferenceStoppingReason.toStoppingReasonModel(): StopReason = when(this) {
    ConferenceStoppingReason.ClientHungUp -> StopReason.ClientHungUp
    ConferenceStoppingReason.HcpHungUp -> StopReason.HcpHungUp
    is ConferenceStoppingReason.Error -> StopReason.Error(error.mapError())
}

/**
 * Argument order here is (carrier, connectionType, signalStrength), the reverse arrangement of
 * toGalvemexConnectionInfo.
 */
internal fun ConnectionInfo.toConnectionInfoModel() =
    ConnectionInfo2(carrier,connectionType.toConnectionType(),signalStrength)

/**
 * Lets any platform View be handed on wherever a VideoView is expected.
 */
internal fun View.wrapPreviewView() = VideoView(this)
