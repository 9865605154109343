/*
 * Holds one process-wide controller that must be configured before use. configure rejects a second
 * setup and any handler on the main looper, then stores the instance built by
 * MobileCoreControllerImpl.get. sharedInstance returns that stored instance or throws when it is
 * unset. dispose calls cleanUp on it and clears it, so configure can run again afterwards.
 * Subclasses expose the services, the paired device list and the handler as abstract members.
 */
package com.galvemex.mobilecore

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.galvemex.mobilecore.exception.MobileCoreControllerNotConfiguredException

/**
 * The Mobile Core Controller singleton which is used to get services.
 * It also contains methods for cleaning up.
 *
 * Call singleton only when you already called method {@code configure}
 *
 */
abstract class MobileCoreController {

    companion object {
        const val TAG = "MobileCoreController"

        /**
         * Null until configure succeeds, and null again after dispose; it is the only state the
         * companion methods share.
         */
        private var sharedInstanceImpl: MobileCoreController? = null

        @JvmStatic
        @JvmOverloads
        @Throws(Exception::class)
        fun configure(
            context: Context,
            handler: Handler,
            infoAccessPoint: InfoAccessPoint,
            logService: LogService = LogServiceImpl(),
            configuration: MobileCoreConfiguration = MobileCoreConfiguration(),
        ) {
            // A second configure without a dispose in between is rejected, so the first instance
            // and its services stay in place.
            sharedInstanceImpl?.let {
                throw Exception("Failed to configure MobileCoreController, reason: already configured")
            }

            // Comparing loopers rejects a handler bound to the main thread; a handler on any other
            // looper passes.
            if (handler.looper == Looper.getMainLooper()) {
                throw Exception("Failed to configure MobileCoreController, reason: handler is on main thread")
            }

            sharedInstanceImpl =
                MobileCoreControllerImpl.get(
                    context = context,
                    handler = handler,
                    infoAccessPoint = infoAccessPoint,
                    logService = logService,
                    mobileCoreConfiguration = configuration,
                )
        }

        /**
         * Lets Java callers pass a configuration while keeping the default LogServiceImpl. The
         * JvmOverloads set above cannot do this, because it only drops trailing parameters and
         * configuration comes after logService.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun configure(
            context: Context,
            handler: Handler,
            infoAccessPoint: InfoAccessPoint,
            configuration: MobileCoreConfiguration,
        ) {
            configure(context, handler, infoAccessPoint, LogServiceImpl(), configuration)
        }

        @JvmStatic
        fun dispose() {
            // The field is cleared only after cleanUp returns, so a failing cleanUp leaves the
            // controller configured and rethrows with the original message.
            sharedInstanceImpl?.let {
                try {
                    sharedInstance.cleanUp()
                    sharedInstanceImpl = null
                } catch (e: Exception) {
                    throw Exception("Failed to dispose MobileCoreController, reason: ${e.message}")
                }
            } ?: throw Exception("Failed to dispose MobileCoreController, reason: already disposed/not configured")
        }

        /**
         *  It gets the shared instance when you already configured Mobile Core Controller
         *  @return the Mobile Core Controller instance ready for usage
         *  @exception MobileCoreControllerNotConfiguredException when Mobile Core Controller is not configured
         */
        @JvmStatic
        val sharedInstance: MobileCoreController
            get() = sharedInstanceImpl
                ?: throw MobileCoreControllerNotConfiguredException()
    }

    internal abstract var deviceRepository: DeviceRepository

    internal abstract val pairedDevices: ArrayList<DeviceImpl>
    internal abstract var discoveredDeviceListener: DeviceDiscoveryService.DiscoveredDeviceListener?

    internal abstract val handler: Handler
    internal abstract val mcBridge: MCBridge
    abstract val logService: LogService
    abstract val analyticsLoggerService: AnalyticsLoggerService
    internal abstract val analyticsLoggerImpl: AnalyticsLoggerImpl
    abstract val bluetoothAdapterService: BluetoothAdapterService
    abstract val deviceSerializer: DeviceSerializer
    abstract val pairingService: PairingService
    internal abstract val pairingServiceImpl: PairingServiceImpl
    internal abstract val transactionalityBugService: TransactionalityBugService
    abstract val deviceDiscoveryService: DeviceDiscoveryService
    internal abstract val deviceDiscoveryServiceImpl: DeviceDiscoveryServiceImpl

    internal abstract fun addPairedDevice(device: DeviceImpl)
    internal abstract fun cleanUp()

    /**
     * By default development HD support is off and bimodal devices are blocked; JvmOverloads gives
     * Java the no-argument and one-argument constructors.
     */
    data class MobileCoreConfiguration @JvmOverloads constructor(
        val developmentHdSupport: Boolean = false,
        val blockBimodalDevices: Boolean = true,
    )
}
