package camera

import mpj.domain.msdk.services.rs.CameraOrientation

/**
 * The other camera: front gives rear and rear gives front, so repeated taps switch back and forth.
 */
fun CameraOrientation.nextCameraOrientation(): CameraOrientation = when (this) {
    CameraOrientation.FRONT -> CameraOrientation.REAR
    CameraOrientation.REAR -> CameraOrientation.FRONT
}
