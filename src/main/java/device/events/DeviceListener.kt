/*
 * Marker interface that adds no members to HearingDeviceService.
 */
package device.events

import devices.HearingDeviceService

interface DeviceListener : HearingDeviceService
