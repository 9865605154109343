/*
 * Works out, for each device serial number, which log, live and sync health features the device
 * supports. It builds a request from the device's product key and versions, passes it through
 * three filters and drops any feature the config suppresses. Results go into three maps keyed by
 * serial number; the query methods read the current-version sets from them, and an unknown serial
 * either throws DeviceNotFoundException or returns false. Four observables, dispatched through the
 * given Handler, publish per-DeviceInfo maps of current and latest-version sets. The caches are
 * filled in the constructor before the device manager registration, whose updates re-key the
 * observables from those cached entries.
 */
package com.galvemex.health.features

import android.os.Handler
import androidx.annotation.VisibleForTesting
import com.galvemex.health.MetricType
import com.galvemex.health.component.exception.IllegalDeviceSetException
import com.galvemex.health.component.exception.UnexpectedApiCallException
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.exception.DeviceNotFoundException
import com.galvemex.health.extensions.baseProductVersion
import com.galvemex.health.extensions.productKey
import com.galvemex.health.extensions.productVersion
import com.galvemex.health.features.internal.HealthFeature
import com.galvemex.health.features.internal.HealthGroupedFeatures
import com.galvemex.health.features.internal.toHealthGroupedFeatures
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceInternal
import com.galvemex.health.utils.observable.ObserverToken
import com.galvemex.health.utils.observable.Observable
import com.galvemex.health.utils.observable.RegularObservable
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * The constructor can throw IOException or XmlPullParserException because init calls
 * defineSupportedFeatures, which queries the filters.
 */
internal class SupportedFeaturesHandler @Throws(IOException::class, XmlPullParserException::class) constructor(
    handler: Handler,
    deviceManager: DeviceManager,
    private val supportedLogFeaturesFilter: SupportedFeaturesFilter<HealthFeatureLog>,
    private val supportedLiveFeaturesFilter: SupportedFeaturesFilter<HealthFeatureLive>,
    private val supportedSyncFeaturesFilter: SupportedFeaturesFilter<HealthFeature>,
    private val configs: HealthComponentConfig = HealthComponentConfig
) {
    /**
     * Diagnostic text appended to during init and each device update; its whole content becomes
     * the exception message when a sync feature lookup misses.
     */
    private val crashLog = StringBuilder()
    /**
     * DeviceInfo list last used as observable keys, compared with each incoming device list to
     * decide whether to republish.
     */
    private val deviceCache: MutableList<DeviceInfo> = mutableListOf()
    /**
     * Keyed by serial number rather than DeviceInfo, so entries stay reachable when other
     * DeviceInfo fields change.
     */
    private val logFeaturesCache = mutableMapOf<String, SupportedFeatures<HealthFeatureLog>>()
    private val liveFeaturesCache = mutableMapOf<String, SupportedFeatures<HealthFeatureLive>>()
    private val fetchFeaturesCache = mutableMapOf<String, SupportedFeatures<HealthFeature>>()

    /**
     * Values are the current product version sets; the latestAvailable observables below carry the
     * latest product version sets.
     */
    val supportedLogMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>> =
        RegularObservable(emptyMap(), handler)

    val supportedLiveMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>> =
        RegularObservable(emptyMap(), handler)

    val latestAvailableLogMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>> =
        RegularObservable(emptyMap(), handler)

    val latestAvailableLiveMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>> =
        RegularObservable(emptyMap(), handler)

    private val deviceObserverToken: ObserverToken
    init {
        val devices = deviceManager.devices
        crashLog.append("SupportedFeaturesHandler initialized with devices = ${devices.map { it.serialNumber }}. ")
        // Must run before the registration below, because the update callback reads these caches
        // with getValue and needs each serial already present.
        defineSupportedFeatures(devices)

        deviceObserverToken = deviceManager.devicesObservable.register({ deviceInternalList: List<DeviceInternal> ->
            deviceInternalList
                .map { it.deviceInfo }
                .also {
                    updateFeaturesListKeys(it)
                }
        })
    }

    fun getFetchFeatures(device: DeviceInfo): Set<HealthFeature> {
        return getFetchFeatures(device.serialNumber)
    }

    fun getLiveFeatures(device: DeviceInfo): Set<HealthFeatureLive> {
        return getLiveFeatures(device.serialNumber)
    }

    fun getSupportedFeatures(device: DeviceInfo): Set<HealthGroupedFeatures> {
        return getFetchFeatures(device).toHealthGroupedFeatures()
    }

    private fun getFetchFeatures(device: String): Set<HealthFeature> {
        // A serial without an entry falls into the run block, which builds a diagnostic message
        // and throws instead of returning.
        return fetchFeaturesCache[device]?.currentProductVersion ?: run {
            // Inserted at index 0 so the exception message starts with the missing serial, ahead
            // of the earlier history.
            crashLog.insert(0, "Device $device wasn't found in dispatched SupportedFeaturesHandler. ")
            crashLog.append("Get device features failed. Sync feature cache state: ")
            // Appends every cached serial with its current sync features, for example "device =
            // A1, features = [...]", so the message shows what was known at failure time.
            fetchFeaturesCache.forEach { (key, value) ->
                crashLog.append("device = $key, features = ${value.currentProductVersion}. ")
            }
            throw DeviceNotFoundException(crashLog.toString())
        }
    }

    /**
     * Same lookup as for sync features, but with a short fixed message and no crash log.
     */
    fun getLiveFeatures(serialNumber: String): Set<HealthFeatureLive> {
        return liveFeaturesCache[serialNumber]?.currentProductVersion
            ?: throw DeviceNotFoundException("Live features for device $serialNumber not found")
    }

    fun getSupportedFeatures(device: String): Set<HealthGroupedFeatures> {
        return getFetchFeatures(device).toHealthGroupedFeatures()
    }

    /**
     * Keeps the DeviceInfo keys and swaps each SupportedFeatures for its latest product version
     * set.
     */
    private fun <T> latestAvailableFeatures(map: Map<DeviceInfo, SupportedFeatures<T>>): Map<DeviceInfo, Set<T>> {
        return map.mapValues { (_, value) ->
            value.latestProductVersion
        }
    }

    private fun <T> supportedFeatures(map: Map<DeviceInfo, SupportedFeatures<T>>): Map<DeviceInfo, Set<T>> {
        return map.mapValues { (_, value) ->
            value.currentProductVersion
        }
    }

    private fun updateFeaturesListKeys(list: List<DeviceInfo>) {
        crashLog.append("Updating Feature list device keys: $list. ")

        logD(TAG, "[HealthFeatures] Attempting to update DeviceInfo keys...")
        // List subtraction by equals: with cache [A] and list [A'], where A' differs from A in
        // some field, newKeys is [A'] and republishing goes ahead; a list that only drops devices
        // gives an empty result and returns with nothing changed.
        val newKeys = list - deviceCache
        if (newKeys.isEmpty()) return

        // Computed only for the log line below.
        val oldKeys = deviceCache - list
        logD(TAG, "[HealthFeatures] DeviceInfo was changed, need to update HealthFeatures values keys")
        logD(TAG, "[HealthFeatures] from $oldKeys to $newKeys")

        val mapForLogFeatures = mutableMapOf<DeviceInfo, SupportedFeatures<HealthFeatureLog>>()
        val mapForLiveFeatures = mutableMapOf<DeviceInfo, SupportedFeatures<HealthFeatureLive>>()
        // Rebuilds entries for every device in the list, not only the new ones; getValue throws
        // NoSuchElementException for a serial that defineSupportedFeatures never cached.
        list.forEach { deviceInfo ->
            val oldDeviceKey = deviceInfo.serialNumber
            mapForLogFeatures[deviceInfo] = logFeaturesCache.getValue(oldDeviceKey)
            mapForLiveFeatures[deviceInfo] = liveFeaturesCache.getValue(oldDeviceKey)
        }

        // All four observables are replaced with maps keyed by the new DeviceInfo objects.
        supportedLogMetrics.setValue(supportedFeatures(mapForLogFeatures))
        supportedLiveMetrics.setValue(supportedFeatures(mapForLiveFeatures))
        latestAvailableLogMetrics.setValue(latestAvailableFeatures(mapForLogFeatures))
        latestAvailableLiveMetrics.setValue(latestAvailableFeatures(mapForLiveFeatures))

        // Updated only after publishing, so if getValue throws above, deviceCache keeps the
        // previous list.
        deviceCache.clear()
        deviceCache.addAll(list)
        logD(TAG, "[HealthFeatures] DeviceInfo keys of HealthFeatures observable value updated")
    }

    @VisibleForTesting
    @Throws(IOException::class, XmlPullParserException::class)
    fun defineSupportedFeatures(devices: Set<HCHealthDevice>) {
        logD(TAG, "[HealthFeatures] Defining device supported features...")

        val allLogMetrics = HealthFeatureLog.asSet
        val allLiveMetrics = HealthFeatureLive.asSet
        val allSyncMetrics = HealthFeature.asSet

        val logMetricsMap = mutableMapOf<DeviceInfo, SupportedFeatures<HealthFeatureLog>>()
        val liveMetricsMap = mutableMapOf<DeviceInfo, SupportedFeatures<HealthFeatureLive>>()

        devices.forEach { device ->
            val deviceKey = device.serialNumber
            val request = FeaturesRequest(
                productKey = device.mcDevice.productKey,
                productVersion = device.mcDevice.productVersion,
                baseProductVersion = device.mcDevice.baseProductVersion
            )

            // Suppressed features are removed after filtering, so a feature the filter reports as
            // supported can still be absent from the cache.
            val supportedLogFeatures = supportedLogFeaturesFilter
                .getSupportedFeatures(request, allLogMetrics)
                .filter { !configs.isFeatureSuppressed(it) }

            val supportedLiveFeatures = supportedLiveFeaturesFilter
                .getSupportedFeatures(request, allLiveMetrics)
                .filter { !configs.isFeatureSuppressed(it) }

            val supportedSyncFeatures = supportedSyncFeaturesFilter
                .getSupportedFeatures(request, allSyncMetrics)
                .filter { !configs.isFeatureSuppressed(it) }

            // Overwrites any earlier entry for the same serial; serials not in this device set
            // keep whatever entry they had.
            logFeaturesCache[deviceKey] = supportedLogFeatures
            liveFeaturesCache[deviceKey] = supportedLiveFeatures
            fetchFeaturesCache[deviceKey] = supportedSyncFeatures

            logD(
                TAG,
                "[HealthFeatures] device = $deviceKey, fetch features = ${supportedSyncFeatures.currentProductVersion}"
            )
        }

        supportedLogMetrics.setValue(supportedFeatures(logMetricsMap))
        supportedLiveMetrics.setValue(supportedFeatures(liveMetricsMap))
        latestAvailableLogMetrics.setValue(latestAvailableFeatures(logMetricsMap))
        latestAvailableLiveMetrics.setValue(latestAvailableFeatures(liveMetricsMap))
    }

    @VisibleForTesting
    fun getFetchFeatureCache(): Map<String, SupportedFeatures<HealthFeature>> {
        // Returns the cache map itself behind a read-only type, so later changes to the cache show
        // through.
        return fetchFeaturesCache
    }

    @VisibleForTesting
    fun getLiveFeatureCache(): Map<String, SupportedFeatures<HealthFeatureLive>> {
        return liveFeaturesCache
    }

    @VisibleForTesting
    fun getLogFeatureCache(): Map<String, SupportedFeatures<HealthFeatureLog>> {
        return logFeaturesCache
    }

    fun isAnyHealthLogFeatureSupported(byDevice: String): Boolean {
        // An unknown serial or an empty current-version set both give false.
        return logFeaturesCache[byDevice]?.currentProductVersion?.isNotEmpty() ?: false
    }

    fun isLiveMetricSupportedByAnyDevice(type: MetricType): Boolean {
        if (liveFeaturesCache.isEmpty()) {
            return false
        }
        // Checks each device's current-version set and stops at the first match.
        return liveFeaturesCache.any { (_, features) ->
            features.currentProductVersion.containsLiveFeature(type)
        }
    }

    fun isLiveMetricSupportedByDevice(type: MetricType, serialNumber: String): Boolean {
        // An unknown serial gives false rather than throwing, unlike getLiveFeatures.
        return liveFeaturesCache[serialNumber]?.currentProductVersion?.containsLiveFeature(type) ?: false
    }

    fun isLogMetricSupportedByDevice(type: MetricType, serialNumber: String): Boolean {
        return logFeaturesCache[serialNumber]?.currentProductVersion?.containsLogFeature(type) ?: false
    }
}

/**
 * The order separates two failures: a metric with no live feature at all raises
 * UnexpectedApiCallException, while a known live metric that no cached device supports raises
 * IllegalDeviceSetException.
 */
@Throws(IllegalDeviceSetException::class, UnexpectedApiCallException::class)
internal fun SupportedFeaturesHandler.checkLiveFeatureSupport(metricType: MetricType) {
    if (!HealthFeatureLive.asSet.containsLiveFeature(metricType)) {
        throw UnexpectedApiCallException()
    }
    if (!isLiveMetricSupportedByAnyDevice(metricType)) {
        throw IllegalDeviceSetException()
    }
}

private const val TAG = "SupportedFeaturesHandle"
