/*
 * Builds and owns the mobile core's parts: the bridge to the core, which reports back through an
 * MCCallbackImpl wrapping this controller, and the services, each built with this controller so
 * that they can reach one another. Properties are initialized from top to bottom, which is why the
 * bridge exists before every service declared after it. cleanUp tears everything down in a fixed
 * order and disposes the bridge last.
 */
package com.galvemex.mobilecore

import android.content.Context
import android.os.Handler

/**
 * The configured mobile core: builds the bridge to the core and the services on top of it. All
 * core callbacks run on [handler], which must not be on the main looper.
 */
internal class MobileCoreControllerImpl private constructor(
    context: Context,
    override val handler: Handler,
    infoAccessPoint: InfoAccessPoint,
    override val logService: LogService,
    mobileCoreConfiguration: MobileCoreConfiguration,
) : MobileCoreController() {

    /**
     * A single lock object, shared with the Bluetooth stack adapter built below.
     */
    private val globalApiLock = Any()

    override var deviceRepository: DeviceRepository = DeviceRepository(this)
    override val pairedDevices: ArrayList<DeviceImpl> = ArrayList()
    override var discoveredDeviceListener: DeviceDiscoveryService.DiscoveredDeviceListener? = null

    override val analyticsLoggerImpl: AnalyticsLoggerImpl = AnalyticsLoggerImpl()
    override val transactionalityBugService: TransactionalityBugService = TransactionalityBugService()
    /**
     * Passes the application context when there is one and falls back to the given context when it
     * is null.
     */
    override val mcBridge: MCBridge = MCBridge(
        context.applicationContext ?: context,
        handler,
        MCCallbackImpl(this),
        logService,
        infoAccessPoint,
        mobileCoreConfiguration.developmentHdSupport,
        mobileCoreConfiguration.blockBimodalDevices,
    )
    override val analyticsLoggerService: AnalyticsLoggerService = AnalyticsLoggerServiceImpl.get(this)
    override val bluetoothAdapterService: BluetoothAdapterService =
        BluetoothAdapterServiceImpl.get(BluetoothStackAdapterImpl(logService, context, globalApiLock))
    override val deviceSerializer: DeviceSerializer = DeviceSerializerImpl(this)
    override val pairingServiceImpl: PairingServiceImpl = PairingServiceImpl(this)
    override val pairingService: PairingService get() = pairingServiceImpl
    override val deviceDiscoveryServiceImpl: DeviceDiscoveryServiceImpl = DeviceDiscoveryServiceImpl(this)
    override val deviceDiscoveryService: DeviceDiscoveryService get() = deviceDiscoveryServiceImpl

    /**
     * Compares by identity, not equals, so the same instance is never listed twice.
     */
    override fun addPairedDevice(device: DeviceImpl) {
        synchronized(pairedDevices) {
            if (pairedDevices.none { it === device }) pairedDevices.add(device)
        }
    }

    /**
     * stopDiscovery runs first and also clears the listener. The controller then drops the paired
     * and cached devices, so a device deserialized afterwards is a new instance, and it disposes
     * the services before the bridge.
     */
    override fun cleanUp() {
        deviceDiscoveryServiceImpl.stopDiscovery()
        discoveredDeviceListener = null
        pairedDevices.clear()
        deviceRepository.clear()
        (analyticsLoggerService as AnalyticsLoggerServiceImpl).dispose()
        (bluetoothAdapterService as BluetoothAdapterServiceImpl).dispose()
        mcBridge.dispose()
    }

    companion object {
        /**
         * Each call builds a new controller with its own bridge and services.
         */
        fun get(
            context: Context,
            handler: Handler,
            infoAccessPoint: InfoAccessPoint,
            logService: LogService,
            mobileCoreConfiguration: MobileCoreConfiguration,
        ): MobileCoreControllerImpl =
            MobileCoreControllerImpl(context, handler, infoAccessPoint, logService, mobileCoreConfiguration)
    }
}
