/*
 * Declares the factory for the basic remote control service, which takes the devices to control
 * plus the storage, factory and firmware validators the service is built from.
 */
package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.FirmwareCompatibilityConnectDeviceValidator
import com.galvemex.mobilesdk.services.remotecontrol.internal.BasicRemoteControlServiceBase
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlFactory

/**
 * Provides instances of the basic services.
 */
internal interface ServiceProvider {

    fun getBasicRemoteControlService(
        deviceSet: Set<PairedDevice>,
        requiredInterface: RequiredInterface,
        pairedDeviceStorage: PairedDeviceStorage,
        rcFactory: RemoteControlFactory,
        firmwareCompatibilityValidators: @JvmSuppressWildcards List<FirmwareCompatibilityConnectDeviceValidator>
    ): BasicRemoteControlServiceBase
}
