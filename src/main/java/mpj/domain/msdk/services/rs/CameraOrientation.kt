/*
 * Two values that tell apart the front camera from the rear one.
 */
package mpj.domain.msdk.services.rs

enum class CameraOrientation {
    FRONT,
    REAR,
}
