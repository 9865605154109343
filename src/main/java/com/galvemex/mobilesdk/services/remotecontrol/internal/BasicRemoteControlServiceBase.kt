/*
 * Holds the program-related observable state of a basic remote control service, built on the base
 * device service. Unless a caller passes one in, the constructor builds a ConnectionService for
 * the given devices, marked for remote control use, from the required interface's logger and
 * handler, the paired-device storage and the connect validators. The same devices, logger, handler
 * and connection service then go to BaseDeviceServiceImpl. Every observable here starts as an
 * empty list, null or false, and uses the base service's handler and logger.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceServiceImpl
import com.galvemex.mobilesdk.services.common.internal.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.ConnectionUsage
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.ConnectDeviceValidator
import com.galvemex.mobilesdk.services.remotecontrol.BasicRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.Program

internal abstract class BasicRemoteControlServiceBase(
    devicesToUse: Set<PairedDevice>,
    requiredInterface: RequiredInterface,
    pairedDeviceStorage: PairedDeviceStorage,
    connectDeviceValidators: List<ConnectDeviceValidator>,
    connectionService: ConnectionService = ConnectionService(
        devicesToUse,
        requiredInterface.logger,
        requiredInterface.handler,
        ConnectionUsage.RemoteControl,
        pairedDeviceStorage,
        connectDeviceValidators
    )
) : BaseDeviceServiceImpl(
    devicesToUse,
    requiredInterface.logger,
    requiredInterface.handler,
    connectionService
), BasicRemoteControlService {

    override val programs = Observable(emptyList<Program>(), handler, logger)

    override val activatablePrograms = Observable(emptyList<Program>(), handler, logger)

    override val programsOnToggle = Observable(emptyList<Program>(), handler, logger)

    /**
     * Stays null until something assigns an active program.
     */
    override val activeProgram: Observable<Program?> = Observable(null, handler, logger)

    /**
     * Starts false, and nothing in this class changes it.
     */
    override val advancedRemoteControlServiceAvailable: Observable<Boolean> = Observable(false, handler, logger)
}
