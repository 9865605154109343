package com.galvemex.mobilesdk.services.firmwareupdate

import com.galvemex.mobilesdk.services.common.DeviceService

/**
 * A service updating the firmware of paired devices. The SDK cannot hand one out yet.
 */
interface FirmwareUpdateService : DeviceService
