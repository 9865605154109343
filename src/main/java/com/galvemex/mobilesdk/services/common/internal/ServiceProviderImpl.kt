/*
 * Implements ServiceProvider by logging a debug message through the required interface's logger
 * and returning a new BasicRemoteControlServiceImpl on each call, built from the caller's
 * arguments.
 */
package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.FirmwareCompatibilityConnectDeviceValidator
import com.galvemex.mobilesdk.services.remotecontrol.internal.BasicRemoteControlServiceBase
import com.galvemex.mobilesdk.services.remotecontrol.internal.BasicRemoteControlServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlFactory

/**
 * Provides instances of the basic services.
 */
internal class ServiceProviderImpl : ServiceProvider {
    /**
     * Nothing is cached, so two calls with the same device set produce two separate service
     * objects.
     */
    override fun getBasicRemoteControlService(
        deviceSet: Set<PairedDevice>,
        requiredInterface: RequiredInterface,
        pairedDeviceStorage: PairedDeviceStorage,
        rcFactory: RemoteControlFactory,
        firmwareCompatibilityValidators: List<FirmwareCompatibilityConnectDeviceValidator>
    ): BasicRemoteControlServiceBase {
        requiredInterface.logger.logMessage(
            MessageSeverity.DEBUG,
            TAG,
            "Initialize BasicRemoteControlService."
        )
        // The validator list and the factory are passed in the reverse of this method's parameter
        // order, matching the constructor's order.
        return BasicRemoteControlServiceImpl(
            deviceSet,
            requiredInterface,
            pairedDeviceStorage,
            firmwareCompatibilityValidators,
            rcFactory
        )
    }
}
