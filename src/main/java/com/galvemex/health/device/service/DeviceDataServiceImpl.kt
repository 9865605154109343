/*
 * Implements the device-data facade on top of the Device taken from the health device. Each single
 * read follows one path: the request creator builds a request, the device reads it in a suspending
 * call, and the response mapper turns the response into a typed device object whose content is
 * returned. Live values for several metrics are fetched in one greedy high-priority batch, and
 * private mapper extensions then pick each metric out of that batch by object id. The four
 * sub-services are built at construction and share this device and the same creator and mapper
 * instances, so all traffic goes through one Device.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.BasalMetabolicRate
import com.galvemex.communicationtypes.generated.BasalMetabolicRateDeviceObject
import com.galvemex.communicationtypes.generated.BatteryChargingStateDeviceObject
import com.galvemex.communicationtypes.generated.BootCycleId
import com.galvemex.communicationtypes.generated.BootCycleIdDeviceObject
import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.FittingId
import com.galvemex.communicationtypes.generated.FittingIdDeviceObject
import com.galvemex.communicationtypes.generated.LiveActivityTime
import com.galvemex.communicationtypes.generated.LiveActivityTimeDeviceObject
import com.galvemex.communicationtypes.generated.LiveAmbientClassification
import com.galvemex.communicationtypes.generated.LiveAmbientClassificationDeviceObject
import com.galvemex.communicationtypes.generated.LiveEnergyExpenditureV2
import com.galvemex.communicationtypes.generated.LiveEnergyExpenditureV2DeviceObject
import com.galvemex.communicationtypes.generated.LiveRunningDistance
import com.galvemex.communicationtypes.generated.LiveRunningDistanceDeviceObject
import com.galvemex.communicationtypes.generated.LiveStepCount
import com.galvemex.communicationtypes.generated.LiveStepCountDeviceObject
import com.galvemex.communicationtypes.generated.LiveStreamingUsage
import com.galvemex.communicationtypes.generated.LiveStreamingUsageDeviceObject
import com.galvemex.communicationtypes.generated.LiveWalkingDistance
import com.galvemex.communicationtypes.generated.LiveWalkingDistanceDeviceObject
import com.galvemex.communicationtypes.generated.PhoneEarSide
import com.galvemex.communicationtypes.generated.PhoneEarSideDeviceObject
import com.galvemex.communicationtypes.generated.TimeInSeconds
import com.galvemex.communicationtypes.generated.TimeSinceRebootDeviceObject
import com.galvemex.health.MetricType
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.model.LiveValuesResult
import com.galvemex.health.device.model.StatefulDeviceLiveValue
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.extensions.suspendReadObject
import com.galvemex.health.extensions.suspendReadObjectsGreedy
import com.galvemex.health.extensions.suspendWrite
import com.galvemex.health.extensions.suspendWriteInTransaction
import com.galvemex.health.extensions.toObjectId
import com.galvemex.health.logger.logD
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectAccessPriority
import com.galvemex.mobilecore.ObjectNotification
import com.galvemex.mobilecore.ObjectNotifier
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilecore.ObjectResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

private const val TAG = "DeviceDataServiceImpl"

/**
 * When no request creator, message creator or response mapper is passed, a new instance is created
 * for each. Whichever instances end up in use are also handed to every sub-service below.
 */
internal class DeviceDataServiceImpl(
    healthDevice: HCHealthDevice,
    private val requestCreator: ObjectRequestCreator = ObjectRequestCreator(),
    private val messageCreator: ObjectMessageCreator = ObjectMessageCreator(),
    private val responseMapper: ObjectResponseMapper = ObjectResponseMapper()
) : DeviceDataService {

    /**
     * The device is read from healthDevice once, at construction. If mcDevice later refers to
     * another object, this field keeps the first one.
     */
    @Suppress("PropertyName")
    private val device: Device = healthDevice.mcDevice

    override val hcHealthDevice: HCHealthDevice = healthDevice

    /**
     * Sub-services are created eagerly here, so they exist before any method call and reuse the
     * same device, creators and mapper.
     */
    override val chargingPeriodsService: ChargingPeriodsService = ChargingPeriodsServiceImpl(
        device = device,
        requestCreator = requestCreator,
        messageCreator = messageCreator,
        responseMapper = responseMapper,
    )

    /**
     * The usage-periods service is built without a message creator, unlike the other three.
     */
    override val usagePeriodsService: UsagePeriodsService = UsagePeriodsServiceImpl(
        device = device,
        requestCreator = requestCreator,
        responseMapper = responseMapper
    )

    override val intervalLoggingService: IntervalLoggingService = IntervalLoggingServiceImpl(
        device = device,
        requestCreator = requestCreator,
        messageCreator = messageCreator,
        responseMapper = responseMapper,
    )

    override val heartRateLoggingService: HeartRateLoggingService = HeartRateLoggingServiceImpl(
        device = device,
        requestCreator = requestCreator,
        messageCreator = messageCreator,
        responseMapper = responseMapper,
    )

    // -- LIVE METRICS

    @Throws(DeviceCommunicationException::class)
    override suspend fun readPhoneEarSide(): PhoneEarSide {
        // This is a single-object read. The cast throws ClassCastException if the mapper returns
        // another object type for this request.
        val request = requestCreator.phoneEarSide()
        val objects = device.suspendReadObject(request)
        val phoneEarSide = responseMapper.mapSingleObject(request, objects) as PhoneEarSideDeviceObject
        return phoneEarSide.content
    }

    @Throws(DeviceCommunicationException::class)
    override suspend fun readLiveValue(type: MetricType): StatefulDeviceLiveValue {
        // The support check runs before any device access, so an unsupported type fails without
        // touching the device.
        if (!type.isSupportedForLiveValues()) {
            throw IllegalArgumentException("The metric type ${type.name} is not supported for live values read")
        }

        // Each type is routed to the sub-service that owns it. Usage time comes from the
        // usage-periods service, and the other metrics come from interval logging.
        val value = when (type) {
            MetricType.USAGE_TIME -> usagePeriodsService.readLiveUsageTime()
            MetricType.STEP_COUNT -> intervalLoggingService.readLiveStepCount()
            MetricType.DISTANCE -> intervalLoggingService.readLiveDistance()
            MetricType.ENERGY -> intervalLoggingService.readLiveEnergy()
            MetricType.ACTIVITY_LEVEL_TIME -> intervalLoggingService.readLiveActivityTime()
            MetricType.STREAMING_TIME -> intervalLoggingService.readLiveStreamingTime()
            else -> throw IllegalArgumentException()
        }

        logD("DeviceDataServiceImpl", "[Live] Metric type ${type.name}, live value read result: $value")
        return value
    }

    @Throws(DeviceCommunicationException::class)
    override suspend fun readLiveValues(typesList: List<MetricType>): LiveValuesResult {
        // The whole list is validated before reading, so one unsupported entry fails the call and
        // no device read happens.
        typesList.forEach {
            if (!it.isSupportedForLiveValues()) {
                throw IllegalArgumentException("The metric type ${it.name} is not supported for live values read")
            }
        }

        // Each holder stays null unless its metric type is in the list. As a result,
        // LiveValuesResult carries null for every metric that was not requested.
        var usageTime: TimeInSeconds? = null
        var stepCount: LiveStepCount? = null
        var walkingDistance: LiveWalkingDistance? = null
        var runningDistance: LiveRunningDistance? = null
        var energy: LiveEnergyExpenditureV2? = null
        var activityTime: LiveActivityTime? = null
        var ambientTime: LiveAmbientClassification? = null
        var streamingTime: LiveStreamingUsage? = null

        // Read all objects
        val objects = device.suspendReadObjectsGreedy(
            requestCreator.liveValuesFor(typesList), ObjectAccessPriority.HighPriority
        )

        // Filter the values
        typesList.forEach {
            // Every requested type is mapped from the same batch of responses. DISTANCE fills both
            // running and walking distance. A type listed twice is mapped twice, and the second
            // value replaces the first.
            when (it) {
                MetricType.USAGE_TIME -> usageTime = responseMapper.mapUsageTime(objects)
                MetricType.STEP_COUNT -> stepCount = responseMapper.mapStepCount(objects)
                MetricType.DISTANCE -> {
                    runningDistance = responseMapper.mapRunningDistance(objects)
                    walkingDistance = responseMapper.mapWalkingDistance(objects)
                }

                MetricType.ENERGY -> energy = responseMapper.mapEnergy(objects)
                MetricType.ACTIVITY_LEVEL_TIME -> activityTime = responseMapper.mapActivityTime(objects)
                MetricType.STREAMING_TIME -> streamingTime = responseMapper.mapStreamingTime(objects)
                MetricType.AMBIENT_TIME_STATISTICS, MetricType.AMBIENT_TIME -> {
                    ambientTime = responseMapper.mapAmbientTime(objects)
                }

                else -> throw IllegalArgumentException()
            }
        }
        // The arguments are positional, so their order must match the LiveValuesResult
        // constructor: usage, steps, walking distance, running distance, energy, activity,
        // ambient, streaming.
        return LiveValuesResult(
            usageTime,
            stepCount,
            walkingDistance,
            runningDistance,
            energy,
            activityTime,
            ambientTime,
            streamingTime
        )
    }

    @Throws(DeviceCommunicationException::class)
    override suspend fun readAmbientPlusStreamingTimeLiveValue(types: List<MetricType>): List<StatefulDeviceLiveValue> {
        // Only ambient time statistics and streaming time are accepted here
        if (types.subtract(listOf(MetricType.AMBIENT_TIME_STATISTICS, MetricType.STREAMING_TIME)).isNotEmpty()) {
            // The guard throws IllegalStateException with no message. For example,
            // [STREAMING_TIME, USAGE_TIME] minus the two allowed types leaves {USAGE_TIME}, which
            // is not empty, so the call throws. An empty list passes the guard: it still reads the
            // charging state, then returns an empty list.
            throw IllegalStateException()
        }

        // Read all objects
        val requests = requestCreator.liveValuesFor(types) + requestCreator.batteryChargingState()
        // The charging-state request is appended to the live requests, so one greedy high-priority
        // read returns both. Every returned value is then paired with that same charging state.
        val objects = device.suspendReadObjectsGreedy(requests, ObjectAccessPriority.HighPriority)
        val chargingState = responseMapper.mapChargingState(objects)

        // The output keeps the order of the input types. Each !! throws NullPointerException if
        // its mapping yields null. The else branch is needed because the when expression does not
        // cover every enum value.
        return types.mapNotNull {
            when (it) {
                MetricType.STREAMING_TIME -> StatefulDeviceLiveValue(
                    DeviceLiveValue.create(responseMapper.mapStreamingTime(objects)!!),
                    chargingState!!,
                )
                MetricType.AMBIENT_TIME_STATISTICS -> StatefulDeviceLiveValue(
                    DeviceLiveValue.create(responseMapper.mapAmbientTime(objects)!!),
                    chargingState!!,
                )
                else -> null
            }
        }
    }

    // -- LIVE METRIC EXTENSIONS

    override val batteryChargingStateFlow: Flow<ChargingState> get() = callbackFlow {
        // The getter builds a new callbackFlow on each access, so each collection registers its
        // own observer. The request is used only so the mapper can interpret incoming
        // notifications.
        val request = requestCreator.batteryChargingState()
        val messageId = DeviceObjectId.BATTERY_CHARGING_STATE
        val observer = object : ObjectNotifier.ObjectObserver {
            override fun onObjectChanged(device: Device, objects: List<ObjectNotification>) {
                val deviceObject = responseMapper.mapSingleObjectNotification(request, objects)
                // Only the chargingState field of the battery object is emitted. The cast throws
                // ClassCastException inside the device callback if the notification maps to
                // another type.
                val chargingState = (deviceObject as BatteryChargingStateDeviceObject).content.chargingState
                logD("DeviceDataServiceImpl", "[BatteryState] notification received: $chargingState")
                // trySend does not suspend, so the device callback is never blocked. If the
                // channel buffer is full, the value is dropped.
                trySend(chargingState)
            }
        }

        // The observer is registered only for the battery charging state object id. awaitClose
        // keeps the flow open until the collector cancels, and then unregisters the observer so
        // the device stops calling into a closed channel.
        device.registerObserver(setOf(messageId.toObjectId()), observer)
        awaitClose {
            device.unregisterObserver(observer)
        }
    }

    // -- READ METHODS

    @Throws(DeviceCommunicationException::class)
    override suspend fun readBMR(): BasalMetabolicRate {
        val request = requestCreator.basalMetabolicRate()
        val objects = device.suspendReadObject(request)
        val bmr = responseMapper.mapSingleObject(request, objects) as BasalMetabolicRateDeviceObject
        return bmr.content
    }

    @Throws(DeviceCommunicationException::class)
    override suspend fun readBatteryChargingState(): ChargingState {
        // This reads the same object as batteryChargingStateFlow, but only once, and returns just
        // the chargingState field of its content.
        val request = requestCreator.batteryChargingState()
        val objects = device.suspendReadObject(request)
        val chargingState = responseMapper.mapSingleObject(request, objects) as BatteryChargingStateDeviceObject
        return chargingState.content.chargingState
    }

    @Throws(DeviceCommunicationException::class)
    override suspend fun readCurrentBootCycleId(): BootCycleId {
        val request = requestCreator.currentBootCycle()
        val objects = device.suspendReadObject(request)
        val cycle = responseMapper.mapSingleObject(request, objects) as BootCycleIdDeviceObject
        return cycle.content
    }

    @Throws(DeviceCommunicationException::class)
    override suspend fun readDeviceStartTime(): TimeInSeconds {
        val request = requestCreator.currentBootCycleStartTime()
        val objects = device.suspendReadObject(request)
        // The response is cast to the time-since-reboot object type, the same type mapUsageTime
        // extracts for usage time.
        val deviceStartTime = responseMapper.mapSingleObject(request, objects) as TimeSinceRebootDeviceObject
        return deviceStartTime.content
    }

    @Throws(DeviceCommunicationException::class)
    override suspend fun readFittingId(): FittingId {
        val request = requestCreator.fittingId()
        val objects = device.suspendReadObject(request)
        val fittingId = responseMapper.mapSingleObject(request, objects) as FittingIdDeviceObject
        return fittingId.content
    }


    // -- WRITE METHODS

    @Throws(DeviceCommunicationException::class)
    override suspend fun writeHRThreshold(moderate: Int, vigorous: Int) {
        // Heart-rate thresholds are written inside a transaction, like BMR, whereas reboot uses a
        // plain write.
        device.suspendWriteInTransaction(
            messageCreator.heartRateThresholds(moderate, vigorous)
        )
    }

    @Throws(DeviceCommunicationException::class)
    override suspend fun reboot() {
        // The reboot action is sent as a plain write, outside any transaction.
        device.suspendWrite(messageCreator.rebootAction())
    }

    @Throws(DeviceCommunicationException::class)
    override suspend fun writeBMR(bmr: Int) {
        device.suspendWriteInTransaction(messageCreator.basalMetabolicRate(bmr))
    }

    // Metric types that can be read as live values
    private fun MetricType.isSupportedForLiveValues(): Boolean = when (this) {
        // AMBIENT_TIME is accepted here while AMBIENT_TIME_STATISTICS is not.
        // readAmbientPlusStreamingTimeLiveValue applies its own guard and does not use this check.
        MetricType.USAGE_TIME,
        MetricType.STEP_COUNT,
        MetricType.DISTANCE,
        MetricType.ENERGY,
        MetricType.ACTIVITY_LEVEL_TIME,
        MetricType.STREAMING_TIME,
        MetricType.AMBIENT_TIME -> true
        else -> false
    }

    /**
     * Each mapper extension looks up the response for one object id inside a mixed batch and
     * unwraps its content. The cast throws ClassCastException if that id maps to a different type.
     */
    private fun ObjectResponseMapper.mapActivityTime(objects: List<ObjectResponse>): LiveActivityTime? {
        val deviceObject = mapSingleObject(DeviceObjectId.LIVE_ACTIVITY_TIME, objects)
        return (deviceObject as LiveActivityTimeDeviceObject).content
    }

    private fun ObjectResponseMapper.mapAmbientTime(objects: List<ObjectResponse>): LiveAmbientClassification? {
        val deviceObject = mapSingleObject(DeviceObjectId.LIVE_AMBIENT_CLASSIFICATION, objects)
        return (deviceObject as LiveAmbientClassificationDeviceObject).content
    }

    /**
     * Only the chargingState field is taken from the battery object, which matches what
     * readBatteryChargingState returns.
     */
    private fun ObjectResponseMapper.mapChargingState(objects: List<ObjectResponse>): ChargingState? {
        val deviceObject = mapSingleObject(DeviceObjectId.BATTERY_CHARGING_STATE, objects)
        return (deviceObject as BatteryChargingStateDeviceObject).content.chargingState
    }

    private fun ObjectResponseMapper.mapEnergy(objects: List<ObjectResponse>): LiveEnergyExpenditureV2? {
        val deviceObject = mapSingleObject(DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2, objects)
        return (deviceObject as LiveEnergyExpenditureV2DeviceObject).content
    }

    private fun ObjectResponseMapper.mapRunningDistance(objects: List<ObjectResponse>): LiveRunningDistance? {
        val deviceObject = mapSingleObject(DeviceObjectId.LIVE_RUNNING_DISTANCE, objects)
        return (deviceObject as LiveRunningDistanceDeviceObject).content
    }

    private fun ObjectResponseMapper.mapStepCount(objects: List<ObjectResponse>): LiveStepCount? {
        val deviceObject = mapSingleObject(DeviceObjectId.LIVE_STEP_COUNT, objects)
        return (deviceObject as LiveStepCountDeviceObject).content
    }

    private fun ObjectResponseMapper.mapStreamingTime(objects: List<ObjectResponse>): LiveStreamingUsage? {
        val deviceObject = mapSingleObject(DeviceObjectId.LIVE_STREAMING_USAGE, objects)
        return (deviceObject as LiveStreamingUsageDeviceObject).content
    }

    private fun ObjectResponseMapper.mapUsageTime(objects: List<ObjectResponse>): TimeInSeconds? {
        // Usage time is taken from the time-since-reboot object, the same object type that
        // readDeviceStartTime returns.
        val deviceObject = mapSingleObject(DeviceObjectId.TIME_SINCE_REBOOT, objects)
        return (deviceObject as TimeSinceRebootDeviceObject).content
    }

    private fun ObjectResponseMapper.mapWalkingDistance(objects: List<ObjectResponse>): LiveWalkingDistance? {
        val deviceObject = mapSingleObject(DeviceObjectId.LIVE_WALKING_DISTANCE, objects)
        return (deviceObject as LiveWalkingDistanceDeviceObject).content
    }
}
