/*
 * Tracks a fixed set of health devices, keeping a data service and a DeviceInternal record of
 * connection and phone-ear state for each, and publishes those records in a fixed sort order.
 * Construction reads phone-ear flags from storage and connection state from the optional provider,
 * saves the device list, then seeds the observable. External connection events arrive through
 * onConnected and onDisconnected: the map is updated, the sorted list is republished, and only
 * then are the manager's own observers told. readAndUpdatePhoneEarData polls every device and
 * rewrites the map and storage only when a record changed.
 */
package com.galvemex.health.device

import androidx.annotation.VisibleForTesting
import com.galvemex.health.component.DeviceConnectionState
import com.galvemex.health.component.DeviceConnectionStateProvider
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceInternal
import com.galvemex.mobilecore.Device
import android.os.Handler
import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.DeviceConnectionNotifier
import com.galvemex.health.component.DeviceConnectionObserver
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.service.DeviceDataService
import com.galvemex.health.device.service.DeviceDataServiceImpl
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.exception.toFailureResult
import com.galvemex.health.extensions.serialNumber
import com.galvemex.health.logger.logD
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.utils.BuildConfigHelper
import com.galvemex.health.utils.observable.Observable
import com.galvemex.health.utils.observable.RegularObservable
import com.galvemex.mobilecore.CommunicationFailureReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.SortedSet
import kotlin.coroutines.CoroutineContext

private const val TAG = "DeviceManager"

/**
 * Orders connected devices first, then phone-ear devices, then by serial number.
 */
@VisibleForTesting
internal val deviceInternalComparator: Comparator<DeviceInternal> =
    compareBy<DeviceInternal> { !it.isConnected }
        .thenBy { !it.isPhoneEar }
        .thenBy { it.serialNumber }

/**
 * A null provider, or a null answer from it, counts as DISCONNECTED, so such devices start as not
 * connected.
 */
private fun DeviceConnectionStateProvider?.getConnectionState(device: Device): DeviceConnectionState {
    return this?.getConnectionState(device)
        ?: DeviceConnectionState.DISCONNECTED
}

/**
 * Filters on all devices supporting any health log feature.
 */
internal fun DeviceManager.getHealthSupportedDeviceSet(featuresHandler: SupportedFeaturesHandler): Set<DeviceInfo> =
    devicesInfo.filter {
        // Only devices whose serial the handler reports as supporting at least one health log
        // feature are kept, in devicesInfo sort order.
        featuresHandler.isAnyHealthLogFeatureSupported(it.serialNumber)
    }.toSet()

/**
 * The record is keyed by its own serial number, so an existing entry for that serial is replaced.
 * The previous record is returned, or null if the serial was new.
 */
@VisibleForTesting
fun MutableMap<String, DeviceInternal>.updateItem(device: DeviceInternal): DeviceInternal? =
    put(device.serialNumber, device)

@Suppress("TooManyFunctions")
internal class DeviceManager @Throws(InterruptedException::class) constructor(
    handler: Handler,
    coroutineContext: CoroutineContext,
    val devices: Set<HCHealthDevice>,
    private val dataStorage: DataStorage,
    private val stateProvider: DeviceConnectionStateProvider?,
    private val connectionNotifier: DeviceConnectionNotifierImpl = DeviceConnectionNotifierImpl(),
) : DeviceConnectionObserver,
    DeviceConnectionNotifier {

    private val scope = CoroutineScope(coroutineContext)

    private val _deviceServices = mutableMapOf<String, DeviceDataService>()

    // This map holds the current state of every device, keyed by serial number, and every public
    // view is sorted from it on each access.
    private val deviceInternalMap = mutableMapOf<String, DeviceInternal>()

    val devicesInfo: List<DeviceInfo>
        get() = sortedDeviceInternalSet().map { it.deviceInfo }

    // Connected devices sort first, so this is a connected device whenever one exists. With none
    // connected it is still the first disconnected device, and it is null only when there are no
    // devices.
    val connectedDevice: DeviceInfo?
        get() = devicesInfo.firstOrNull()

    val connectedPhoneEar: DeviceInfo?
        get() = devicesInfo.firstOrNull { it.isPhoneEar }

    fun getDeviceService(serialNumber: String): DeviceDataService =
        _deviceServices[serialNumber]
            ?: throw NoSuchElementException(
                "DeviceDataService is requested for not provided to Comp device. Should never occur!",
            )

    fun getDeviceServiceOrNull(serialNumber: String): DeviceDataService? =
        try {
            getDeviceService(serialNumber)
        } catch (e: NoSuchElementException) {
            null
        }

    // Entries follow devicesInfo order, because toMap keeps insertion order. Devices that have no
    // service are left out.
    val deviceServices: Map<DeviceInfo, DeviceDataService>
        get() = devicesInfo
            .mapNotNull { info ->
                _deviceServices[info.serialNumber]?.let { service -> info to service }
            }
            .toMap()

    val disconnectedDevices: List<DeviceInfo>
        get() = sortedDeviceInternalSet().filter { !it.isConnected }.map { it.deviceInfo }

    // Property initializers run in declaration order, so this is built before the init block fills
    // the map and starts with an empty list. The init block then publishes the loaded devices.
    val devicesObservable: Observable<List<DeviceInternal>> =
        RegularObservable(sortedDeviceInternalSet().toList(), handler)

    init {
        // loading all devices from storage on initialization
        runBlocking {
            devices.forEach {
                val service = DeviceDataServiceImpl(it)
                // Services and records are both keyed by serial number, so a later device with the
                // same serial overwrites an earlier one.
                _deviceServices[it.serialNumber] = service

                val mcDevice = it.mcDevice

                // The phone-ear flag comes from storage here, not from the device. It is refreshed
                // later by onConnected or readAndUpdatePhoneEarData.
                val phoneEar = dataStorage.getPhoneEarState(it.serialNumber)
                val connected = stateProvider.getConnectionState(it.mcDevice) == DeviceConnectionState.CONNECTED
                val device = DeviceInternal(mcDevice, phoneEar, connected)
                deviceInternalMap[device.serialNumber] = device
            }
            // storing the current devices
            storeCurrentDevices()
        }
        // init observable
        resetDevicesToObservable()
    }

    // The comparator ends on serial number and the map is keyed by serial, so no two records
    // compare equal and the sorted set drops none.
    private fun sortedDeviceInternalSet(): SortedSet<DeviceInternal> =
        deviceInternalMap.values.toSortedSet(deviceInternalComparator)

    private suspend fun readHealthDeviceState(
        serial: String,
        service: DeviceDataService,
    ): Result<HealthDeviceState> =
        try {
            // Only DeviceCommunicationException is caught. Any other exception thrown by the read
            // reaches the caller.
            val phoneEarFlag = service.readPhoneEarSide().isPhoneEarSide

            logD(
                TAG,
                "[DeviceManager] isPhoneEarFlag read Success for $serial, PhoneEar = $phoneEarFlag",
            )

            Result.Success(HealthDeviceState(isConnected = true, isPhoneEar = phoneEarFlag))
        } catch (failure: DeviceCommunicationException) {
            // a logic error still means the device answered, so it is treated as connected
            if (failure.reason == CommunicationFailureReason.DeviceLogicError) {
                logD(TAG, "[DeviceManager] isPhoneEarFlag read Failed for $serial, but device is connected")
                Result.Success(HealthDeviceState(isConnected = true, isPhoneEar = false))
            } else {
                logD(TAG, "[DeviceManager] isPhoneEarFlag read Failed for $serial")
                // Callers turn this failure into not connected and not phone-ear.
                failure.toFailureResult()
            }
        }

    private fun resetDevicesToObservable() {
        devicesObservable.setValue(sortedDeviceInternalSet().toList())
    }

    private fun setDeviceDisconnected(device: Device) {
        // An unknown serial is ignored. Otherwise only the connected flag changes, and the stored
        // phone-ear flag is kept.
        deviceInternalMap[device.serialNumber]?.let { storedDevice ->
            deviceInternalMap.updateItem(storedDevice.copy(_isConnected = false))
        }
    }

    private suspend fun updateDevicesIfNeeded(proposal: List<DeviceInternal>) {
        // The diff holds current records with no equal record in the proposal. For example,
        // current A connected against proposed A disconnected leaves A in the diff and triggers
        // the update.
        val diff = sortedDeviceInternalSet().minus(proposal)
        if (diff.isNotEmpty()) {
            // The whole map is replaced, so any stored device missing from the proposal is
            // dropped.
            setSortedDevices(proposal)
            resetDevicesToObservable()
            // storeCurrentDevices logs each device after this heading.
            logD(TAG, "[DeviceManager] Devices ordered list:")
            storeCurrentDevices()
        }
    }

    suspend fun disabledSyncForAllDevices() {
        // Sync is turned off for every serial that has a service, whether or not it is connected.
        dataStorage.setIsSyncEnabled(_deviceServices.keys, false)
    }

    fun dispose() {
        connectionNotifier.unregisterAllConnectionObservers()
    }

    override fun onConnected(device: Device) {
        val serialNumber = device.serialNumber
        // Events for devices without a service are ignored.
        val service = getDeviceServiceOrNull(serialNumber) ?: return

        logD(TAG, "[DeviceManager] on device(serial = $serialNumber) connected")
        // The read, storage write, map update and notification all run in this coroutine after
        // onConnected has returned.
        scope.launch {
            // if try is successful, device is connected
            val state = readHealthDeviceState(serialNumber, service)
            val isPhoneEar = state.successOrNull?.result?.isPhoneEar ?: false
            // If the read failed, the device is recorded as disconnected and not phone-ear, even
            // though a connect event arrived.
            val isConnected = state.successOrNull?.result?.isConnected ?: false
            val connectedDevice = DeviceInternal(
                mcDevice = device,
                _isPhoneEar = isPhoneEar,
                _isConnected = isConnected,
            )

            dataStorage.saveDevice(connectedDevice.deviceInfo)
            deviceInternalMap.updateItem(connectedDevice)

            resetDevicesToObservable()
            logD(TAG, "[DeviceManager] Devices ordered list:")
            for (debugDevice in devicesInfo) {
                logD(TAG, "[DeviceManager] $debugDevice")
            }
            // Observers are notified last, so anything they read from the manager already reflects
            // this connection.
            connectionNotifier.notifyObserversOnConnection(device)
        }
    }

    override fun onDisconnected(device: Device) {
        // Unlike a connect, a disconnect is handled synchronously and writes nothing to storage.
        getDeviceServiceOrNull(device.serialNumber) ?: return

        logD(TAG, "[DeviceManager] on device(serial = ${device.serialNumber}) disconnected")
        setDeviceDisconnected(device)
        resetDevicesToObservable()
        connectionNotifier.notifyObserversOnDisconnection(device)
    }

    // reads the phone ear flag from every device and updates the stored devices if they changed
    suspend fun readAndUpdatePhoneEarData(): Map<DeviceInfo, Result<Unit>> {
        val resultList = mutableListOf<DeviceInternal>()
        val resultSet = mutableMapOf<String, Result<Unit>>()

        // Devices are read one after another, each read suspending until it completes.
        _deviceServices.forEach { (serial, service) ->
            val state = readHealthDeviceState(serial, service)
            // A service with no stored record is skipped and gets no entry in the result.
            deviceInternalMap[serial]?.let { storedDevice ->
                val newDevice = storedDevice.copy(
                    _isPhoneEar = state.successOrNull?.result?.isPhoneEar ?: false,
                    _isConnected = state.successOrNull?.result?.isConnected ?: false,
                )
                resultList.add(newDevice)
                // Only success or failure is kept; the read state itself is dropped.
                resultSet[newDevice.deviceInfo.serialNumber] = state.map { Unit }
            }
        }

        updateDevicesIfNeeded(resultList)

        // return succeed or failed operations
        return try {
            // Keys come in sort order. getValue throws NoSuchElementException if a record in the
            // map has no collected result.
            sortedDeviceInternalSet().associate { internalDevice ->
                val key = internalDevice.deviceInfo
                val value = resultSet.getValue(key.serialNumber)
                key to value
            }
        } catch (e: Exception) {
            // Debug builds rethrow the original exception. Other builds replace only a missing-key
            // exception with a generic message and rethrow everything else unchanged.
            if (BuildConfigHelper.DEBUG) {
                throw e
            } else {
                when (e) {
                    is NoSuchElementException -> throw NoSuchElementException("The required key is missing in the map.")
                    else -> throw e
                }
            }
        }
    }

    suspend fun storeCurrentDevices() {
        devicesInfo.forEach { deviceInfo ->
            logD(TAG, "[DeviceManager] $deviceInfo")
        }
        // The UNKNOWN_DEVICE constant is saved on its own before the full set of device infos.
        dataStorage.saveDevice(UNKNOWN_DEVICE)
        dataStorage.saveDevices(devicesInfo.toSet())
    }

    override fun registerObserver(observer: DeviceConnectionObserver) {
        // Observers registered here receive events only after the manager has applied them to its
        // own state.
        connectionNotifier.registerObserver(observer)
    }

    override fun unregisterObserver(observer: DeviceConnectionObserver) {
        connectionNotifier.unregisterObserver(observer)
    }

    internal companion object {
        internal const val UNKNOWN_DEVICE = "UNKNOWN"
    }

    // This has been added for bringing tests for ensuring the stability of refactoring
    @VisibleForTesting
    fun setDeviceServices(inputServices: Map<String, DeviceDataService>) {
        // From here on, connect handling, polling and sync disabling see only these services.
        _deviceServices.clear()
        _deviceServices.putAll(inputServices)
    }

    // This has been added for bringing tests for ensuring the stability of refactoring
    @VisibleForTesting
    fun setSortedDevices(inputDevices: List<DeviceInternal>): Map<String, DeviceInternal> {
        // If serials repeat, the later record wins.
        val devicesMap = inputDevices.associateBy { it.serialNumber }
        deviceInternalMap.clear()
        deviceInternalMap.putAll(devicesMap)
        return devicesMap
    }
}
