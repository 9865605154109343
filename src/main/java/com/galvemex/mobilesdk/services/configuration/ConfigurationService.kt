/*
 * Groups the configuration features of a paired-device service behind one interface, with each
 * setting exposed as its own feature object. Callers pick a feature property and then use that
 * feature's own operations and observable states.
 */
package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.PairedDevice

public interface ConfigurationService : DeviceService {
    public val acceptEndCallOrAcceptStream: AcceptEndCallOrAcceptStreamDeviceFeature
    public val autoOn: AutoOnDeviceFeature
    public val bootTimestamp: BootTimestampDeviceFeature
    public val doubleTapAction: DoubleTapActionDeviceFeature
    public val hfpWideBand: HfpWideBandDeviceFeature
    public val iBeacon: IBeaconDeviceFeature
    public val rendezvousId: RendezvousIdDeviceFeature
    public val tapSensitivity: TapSensitivityDeviceFeature

    /**
     * Callers get only a warning. The replacement rendezvousId.read takes the identical callback
     * type, so call sites can switch over by renaming the call.
     */
    @Deprecated(
        message = "This API is deprecated and will be removed with the next major release of the SDK",
        replaceWith = ReplaceWith(
            expression = "rendezvousId.read",
        ),
        level = DeprecationLevel.WARNING,
    )
    @Throws(SMException::class)
    public fun readRendezvousId(
        callback: ((AsyncResult<kotlin.collections.Map<PairedDevice, String>, SMError>) -> Unit)?,
    )
}
