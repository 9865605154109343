/*
 * Four device lifecycle states; same constant names as ServiceState but a separate type.
 */
package mpj.domain.msdk.services.common

enum class DeviceState {
    STOPPED, STARTING, RUNNING, STOPPING;
}
