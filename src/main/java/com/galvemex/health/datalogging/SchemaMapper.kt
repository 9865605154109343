package com.galvemex.health.datalogging

import com.galvemex.datalake.client.infrastructure.Serializer
import com.galvemex.datalake.client.models.ComponentsMobileSdkHealthCapture010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthChargingPeriodTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthHeartRateMeasurementsTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingStepCountTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodDoubleTapTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkUserInformation010
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.health.model.device.HCHeartRate
import com.galvemex.health.model.device.HCIntervalLoggingActivityTime
import com.galvemex.health.model.device.HCIntervalLoggingAmbientTime
import com.galvemex.health.model.device.HCIntervalLoggingEnergy
import com.galvemex.health.model.device.HCIntervalLoggingRunningDistance
import com.galvemex.health.model.device.HCIntervalLoggingStepCount
import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime
import com.galvemex.health.model.device.HCIntervalLoggingTime
import com.galvemex.health.model.device.HCIntervalLoggingWalkingDistance
import com.galvemex.health.model.device.HCTemperature
import com.galvemex.health.model.device.HCUsagePeriodExerciseMinutes
import com.galvemex.health.model.device.HCUsagePeriodsDoubleTapStats
import com.galvemex.health.model.device.HCUsagePeriodsTime
import com.galvemex.health.model.device.HCUsagePeriodsTimeOfBoot
import com.galvemex.health.profile.HealthProfile

import java.math.BigDecimal
import java.time.OffsetDateTime

import kotlinx.serialization.encodeToString

/**
 * Utility class for mapping device data into data logging schema models and json strings.
 */
public class SchemaMapper internal constructor() {
    /**
     * Serializes the receiver as a json object holding a single-element list under the given schema id.
     */
    private inline fun <reified T> T.encodeToString(schemaId: String): String =
        Serializer.kotlinxSerializationJson.encodeToString(transformToWriteFormat(schemaId))

    /**
     * Wraps the receiver into the write format: a map from the schema id to a single-element list.
     */
    private inline fun <T> T.transformToWriteFormat(schemaId: String): Map<String, List<T>> =
        mapOf(schemaId to listOf(this))

    /**
     * Map a list of charging periods to a dto model for data logging
     * @param hcDevice the device the charging periods data belongs to
     * @param captureDate the time the charging periods were captured
     * @param chargingPeriods list of charging periods to convert
     */
    
    public fun mapChargingPeriodsPayload(hcDevice: HCHealthDevice, captureDate: OffsetDateTime, chargingPeriods: List<HCChargingPeriod>) : SchemasMobileSdkHealthChargingPeriodTimeTable010 =
        SchemasMobileSdkHealthChargingPeriodTimeTable010(
            hearingDeviceContextId = hcDevice.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            chargingPeriodTimeTable = DataLoggingMapper.toDataLoggingChargingPeriods(data = chargingPeriods),
            schemaId = SchemasMobileSdkHealthChargingPeriodTimeTable010.SchemaId.mobileSdkSlashHealthSlashChargingPeriodTimeTableSlash0Period1Period0
        )
    
/**
 * Map list of charging periods to json string for data logging
 * @param hcDevice the device the charging periods data belongs to
 * @param captureDate the time the charging periods were captured
 * @param chargingPeriods list of charging periods to convert
 * @throws Exception on serialization failures
 */
    public fun mapChargingPeriodsPayloadAsString(hcDevice: HCHealthDevice, captureDate: OffsetDateTime, chargingPeriods: List<HCChargingPeriod>): String =
        mapChargingPeriodsPayload(
            hcDevice,
            captureDate,
            chargingPeriods
        ).let {
            // The call resolves to the private extension above, not to the library's
            // encodeToString, because the receiver is the model and not a Json instance. The
            // output is a json object with one key, the schema id's string value, mapped to a
            // one-element array holding this object, for example {"<schema id>":[{...}]}. The key
            // is read from the object's own schemaId, so the outer key and the schemaId field
            // inside always match. Serialization errors are not caught here and reach the caller.
            it.encodeToString(it.schemaId.value)
        }
    
    /**
     * Map a health profile to a dto model for data logging
     * @param device the device the health profile data belongs to
     * @param healthProfile the health profile to convert
     */
    
    public fun mapHealthProfileAsObject(device: HCHealthDevice, healthProfile: HealthProfile) : SchemasMobileSdkUserInformation010 =
        SchemasMobileSdkUserInformation010(
            hearingDeviceContextId = device.contextId,
            age = healthProfile.age,
            weight = BigDecimal.valueOf(healthProfile.weight),
            height = BigDecimal.valueOf(healthProfile.height),
            gender = healthProfile.gender.toDataLoggingModel(),
            schemaId = SchemasMobileSdkUserInformation010.SchemaId.mobileSdkSlashUserInformationSlash0Period1Period0
        )
    
/**
 * Map health profile to json string for data logging
 * @param device the device the health profile data belongs to
 * @param healthProfile the health profile to convert
 * @throws Exception on serialization failures
 */
    public fun mapHealthProfileAsString(device: HCHealthDevice, healthProfile: HealthProfile?): String? =
        healthProfile?.let {
            // A null profile yields null, and neither the device nor the serializer is touched. A
            // non-null profile always yields a string, or the serialization exception propagates
            // to the caller.
            mapHealthProfileAsObject(
                device,
                it
            ).let {
                // This `it` is the built user information object and shadows the outer `it`, which
                // is the profile. The wrapping key is that object's schema id, not anything taken
                // from the profile.
                it.encodeToString(it.schemaId.value)
            }
        }
    
    /**
     * Map a list of heart rates to a dto model for data logging
     * @param device the device the heart rate data belongs to
     * @param captureDate the heart rates capture date
     * @param payload the heart rates to convert
     */
    
    public fun mapHeartRatePayload(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCHeartRate>) : SchemasMobileSdkHealthHeartRateMeasurementsTable010 =
        SchemasMobileSdkHealthHeartRateMeasurementsTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            heartRateMeasurementsTable = DataLoggingMapper.toDataLoggingHeartRate(data = payload),
            schemaId = SchemasMobileSdkHealthHeartRateMeasurementsTable010.SchemaId.mobileSdkSlashHealthSlashHeartRateMeasurementsTableSlash0Period1Period0
        )
    
/**
 * Map list of heart rates to json string for data logging
 * @param device the device the heart rate data belongs to
 * @param captureDate the heart rates capture date
 * @param payload the heart rates to convert
 * @throws Exception on serialization failures
 */
    public fun mapHeartRatePayloadAsString(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCHeartRate>): String =
        mapHeartRatePayload(
            device,
            captureDate,
            payload
        ).let {
            // The reified type here is the heart rate table model, so the serializer looks up
            // Map<String, List<that model>> for this call site. If the model stops being
            // serializable, the lookup fails.
            it.encodeToString(it.schemaId.value)
        }
    
    /**
     * Map a list of activity times to a dto model for data logging
     * @param device the device the activity times data belongs to
     * @param captureDate the activity times capture date
     * @param payload the activity times to convert
     */
    
    public fun mapIntervalLoggingActivityTimePayload(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingActivityTime>) : SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010 =
        SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            intervalLoggingActivityTimeTable = DataLoggingMapper.toDataLoggingActivityTimes(data = payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010.SchemaId.mobileSdkSlashHealthSlashIntervalLoggingActivityTimeTableSlash0Period1Period0
        )
    
/**
 * Map list of activity times to json string for data logging
 * @param device the device the activity times data belongs to
 * @param captureDate the activity times capture date
 * @param payload the activity times to convert
 * @throws Exception on serialization failures
 */
    public fun mapIntervalLoggingActivityTimePayloadAsString(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingActivityTime>): String =
        mapIntervalLoggingActivityTimePayload(
            device,
            captureDate,
            payload
        ).let {
            // The key is the activity time table's schema id, taken from the object just built.
            // Renaming the schema id in the builder above changes the top-level json key in the
            // same step.
            it.encodeToString(it.schemaId.value)
        }
    
    /**
     * Map a list of ambient times to a dto model for data logging
     * @param device the device the ambient times data belongs to
     * @param captureDate the ambient times capture date
     * @param payload the ambient times to convert
     */
    
    public fun mapIntervalLoggingAmbientTimePayload(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingAmbientTime>) : SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010 =
        SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            intervalLoggingAmbientClassificationTable = DataLoggingMapper.toDataLoggingAmbientTimes(data = payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010.SchemaId.mobileSdkSlashHealthSlashIntervalLoggingAmbientClassificationTableSlash0Period1Period0
        )
    
/**
 * Map list of ambient times to json string for data logging
 * @param device the device the ambient times data belongs to
 * @param captureDate the ambient times capture date
 * @param payload the ambient times to convert
 * @throws Exception on serialization failures
 */
    public fun mapIntervalLoggingAmbientTimePayloadAsString(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingAmbientTime>): String =
        mapIntervalLoggingAmbientTimePayload(
            device,
            captureDate,
            payload
        ).let {
            // The ambient time entries are wrapped the same way as the other tables: one object,
            // in a one-element list, under its schema id. A consumer that reads the first list
            // element under that key gets the whole payload.
            it.encodeToString(it.schemaId.value)
        }
    
    /**
     * Map a list of energies to a dto model for data logging
     * @param device the device the energies data belongs to
     * @param captureDate the energies capture date
     * @param payload the energies to convert
     */
    
    public fun mapIntervalLoggingEnergyPayload(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingEnergy>) : SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010 =
        SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            intervalLoggingEnergyExpenditureTable = DataLoggingMapper.toDataLoggingEnergies(data = payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010.SchemaId.mobileSdkSlashHealthSlashIntervalLoggingEnergyExpenditureTableSlash0Period1Period0
        )
    
/**
 * Map list of energies to json string for data logging
 * @param device the device the energies data belongs to
 * @param captureDate the energies capture date
 * @param payload the energies to convert
 * @throws Exception on serialization failures
 */
    public fun mapIntervalLoggingEnergyPayloadAsString(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingEnergy>): String =
        mapIntervalLoggingEnergyPayload(
            device,
            captureDate,
            payload
        ).let {
            // This string is produced only through mapIntervalLoggingEnergyPayload, so any field
            // rule that builder applies, such as the capture timestamp from captureDate, also
            // holds for the json.
            it.encodeToString(it.schemaId.value)
        }
    
    /**
     * Map a list of running distances to a dto model for data logging
     * @param device the device the running distances data belongs to
     * @param captureDate the running distances capture date
     * @param payload the running distances to convert
     */
    
    public fun mapIntervalLoggingRunningDistancePayload(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingRunningDistance>) : SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010 =
        SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            intervalLoggingRunningDistanceTable = DataLoggingMapper.toDataLoggingRunningDistances(data = payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010.SchemaId.mobileSdkSlashHealthSlashIntervalLoggingRunningDistanceTableSlash0Period1Period0
        )
    
/**
 * Map list of running distances to json string for data logging
 * @param device the device the running distances data belongs to
 * @param captureDate the running distances capture date
 * @param payload the running distances to convert
 * @throws Exception on serialization failures
 */
    public fun mapIntervalLoggingRunningDistancePayloadAsString(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingRunningDistance>): String =
        mapIntervalLoggingRunningDistancePayload(
            device,
            captureDate,
            payload
        ).let {
            // The output keeps the shared shape of a single key mapped to a one-element array.
            // Only the key and the object's fields differ from the other interval logging tables.
            it.encodeToString(it.schemaId.value)
        }
    
    /**
     * Map a list of step counts to a dto model for data logging
     * @param device the device the step counts data belongs to
     * @param captureDate the step counts capture date
     * @param payload the step counts to convert
     */
    
    public fun mapIntervalLoggingStepCountPayload(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingStepCount>) : SchemasMobileSdkHealthIntervalLoggingStepCountTable010 =
        SchemasMobileSdkHealthIntervalLoggingStepCountTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            intervalLoggingStepCountTable = DataLoggingMapper.toDataLoggingSteps(data = payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingStepCountTable010.SchemaId.mobileSdkSlashHealthSlashIntervalLoggingStepCountTableSlash0Period1Period0
        )
    
/**
 * Map list of step counts to json string for data logging
 * @param device the device the step counts data belongs to
 * @param captureDate the step counts capture date
 * @param payload the step counts to convert
 * @throws Exception on serialization failures
 */
    public fun mapIntervalLoggingStepCountPayloadAsString(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingStepCount>): String =
        mapIntervalLoggingStepCountPayload(
            device,
            captureDate,
            payload
        ).let {
            // The step count model is serialized with the shared kotlinxSerializationJson
            // instance. The formatting options of that instance therefore apply to every table
            // string, not just to this one.
            it.encodeToString(it.schemaId.value)
        }
    
    /**
     * Map a list of streaming times to a dto model for data logging
     * @param device the device the streaming times data belongs to
     * @param captureDate the streaming times capture date
     * @param payload the streaming times to convert
     */
    
    public fun mapIntervalLoggingStreamingTimePayload(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingStreamingTime>) : SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010 =
        SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            intervalLoggingStreamingTimeTable = DataLoggingMapper.toDataLoggingStreamingTimes(data = payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010.SchemaId.mobileSdkSlashHealthSlashIntervalLoggingStreamingTimeTableSlash0Period1Period0
        )
    
/**
 * Map list of streaming times to json string for data logging
 * @param device the device the streaming times data belongs to
 * @param captureDate the streaming times capture date
 * @param payload the streaming times to convert
 * @throws Exception on serialization failures
 */
    public fun mapIntervalLoggingStreamingTimePayloadAsString(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingStreamingTime>): String =
        mapIntervalLoggingStreamingTimePayload(
            device,
            captureDate,
            payload
        ).let {
            // The streaming time object goes out under its own schema id key. The same object also
            // carries that id in its schemaId field, so the id appears twice in the string.
            it.encodeToString(it.schemaId.value)
        }
    
    /**
     * Map a list of interval logging time to a dto model for data logging
     * @param device the device the interval logging time data belongs to
     * @param captureDate the interval logging time capture date
     * @param payload the interval logging time to convert
     */
    
    public fun mapIntervalLoggingTimePayload(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingTime>) : SchemasMobileSdkHealthIntervalLoggingTimeTable010 =
        SchemasMobileSdkHealthIntervalLoggingTimeTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            intervalLoggingTimeTable = DataLoggingMapper.toDataLoggingIntervalTimes(data = payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingTimeTable010.SchemaId.mobileSdkSlashHealthSlashIntervalLoggingTimeTableSlash0Period1Period0
        )
    
/**
 * Map list of interval logging time to json string for data logging
 * @param device the device the interval logging time data belongs to
 * @param captureDate the interval logging time capture date
 * @param payload the interval logging time to convert
 * @throws Exception on serialization failures
 */
    public fun mapIntervalLoggingTimePayloadAsString(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingTime>): String =
        mapIntervalLoggingTimePayload(
            device,
            captureDate,
            payload
        ).let {
            // The interval time table follows the same wrap-then-encode steps.
            // transformToWriteFormat always produces a list of size one, even though the table
            // itself holds many entries.
            it.encodeToString(it.schemaId.value)
        }
    
    /**
     * Map a list of interval logging walking distances to a dto model for data logging
     * @param device the device the interval logging walking distances data belongs to
     * @param captureDate the interval logging walking distances capture date
     * @param payload the interval logging walking distances to convert
     */
    
    public fun mapIntervalLoggingWalkingDistancePayload(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingWalkingDistance>) : SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010 =
        SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            intervalLoggingWalkingDistanceTable = DataLoggingMapper.toDataLoggingWalkingDistances(data = payload),
            schemaId = SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010.SchemaId.mobileSdkSlashHealthSlashIntervalLoggingWalkingDistanceTableSlash0Period1Period0
        )
    
/**
 * Map list of interval logging walking distances to json string for data logging
 * @param device the device the interval logging walking distances data belongs to
 * @param captureDate the interval logging walking distances capture date
 * @param payload the interval logging walking distances to convert
 * @throws Exception on serialization failures
 */
    public fun mapIntervalLoggingWalkingDistancePayloadAsString(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCIntervalLoggingWalkingDistance>): String =
        mapIntervalLoggingWalkingDistancePayload(
            device,
            captureDate,
            payload
        ).let {
            // The walking distance payload is encoded under its own schema id. A failure while
            // serializing any entry aborts the whole string, and no partial json is returned.
            it.encodeToString(it.schemaId.value)
        }
    
    /**
     * Map a list of temperatures to a dto model for data logging
     * @param device the device the temperatures data belongs to
     * @param captureDate the temperatures capture date
     * @param payload the temperatures to convert
     */
    
    public fun mapTemperaturePayload(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCTemperature>) : SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010 =
        SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            heartRateMeasurementsTemperatureTable = DataLoggingMapper.toDataLoggingTemperature(data = payload),
            schemaId = SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010.SchemaId.mobileSdkSlashHealthSlashHeartRateMeasurementsTemperatureTableSlash0Period1Period0
        )
    
/**
 * Map list of temperatures to json string for data logging
 * @param device the device the temperatures data belongs to
 * @param captureDate the temperatures capture date
 * @param payload the temperatures to convert
 * @throws Exception on serialization failures
 */
    public fun mapTemperaturePayloadAsString(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCTemperature>): String =
        mapTemperaturePayload(
            device,
            captureDate,
            payload
        ).let {
            // The key here is the temperature table's schema id, although that table's model name
            // contains heart rate measurements. Look up the key through the built object, not by
            // guessing it from the method name.
            it.encodeToString(it.schemaId.value)
        }
    
    /**
     * Map a list of usage periods double tap stats to a dto model for data logging
     * @param device the device the usage periods double tap stats data belongs to
     * @param captureDate the usage periods double tap stats capture date
     * @param payload the usage periods double tap stats to convert
     */
    
    public fun mapUsagePeriodsDoubleTapStatsPayload(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCUsagePeriodsDoubleTapStats>) : SchemasMobileSdkHealthUsagePeriodDoubleTapTable010 =
        SchemasMobileSdkHealthUsagePeriodDoubleTapTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            usagePeriodDoubleTapTable = DataLoggingMapper.toDataLoggingUsagePeriodsDoubleTapStats(data = payload),
            schemaId = SchemasMobileSdkHealthUsagePeriodDoubleTapTable010.SchemaId.mobileSdkSlashHealthSlashUsagePeriodDoubleTapTableSlash0Period1Period0
        )
    
/**
 * Map list of usage periods double tap stats to json string for data logging
 * @param hcDevice the device the usage periods double tap stats data belongs to
 * @param captureDate the usage periods double tap stats capture date
 * @param payload the usage periods double tap stats to convert
 * @throws Exception on serialization failures
 */
    public fun mapUsagePeriodsDoubleTapStatsPayloadAsString(hcDevice: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCUsagePeriodsDoubleTapStats>): String =
        mapUsagePeriodsDoubleTapStatsPayload(
            hcDevice,
            captureDate,
            payload
        ).let {
            // The parameter is named hcDevice here but is passed on unchanged to the object
            // builder. Only its contextId ends up in the json.
            it.encodeToString(it.schemaId.value)
        }
    
    /**
     * Map a list of usage periods exercise minutes to a dto model for data logging
     * @param device the device the usage periods exercise minutes data belongs to
     * @param captureDate the usage periods exercise minutes capture date
     * @param payload the usage periods exercise minutes to convert
     */
    
    public fun mapUsagePeriodsExerciseMinutesPayload(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCUsagePeriodExerciseMinutes>) : SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010 =
        SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            usagePeriodExerciseMinutesTable = DataLoggingMapper.toDataLoggingUsagePeriodsExerciseMinutes(data = payload),
            schemaId = SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010.SchemaId.mobileSdkSlashHealthSlashUsagePeriodExerciseMinutesTableSlash0Period1Period0
        )
    
/**
 * Map list of usage periods exercise minutes to json string for data logging
 * @param hcDevice the device the usage periods exercise minutes data belongs to
 * @param captureDate the usage periods exercise minutes capture date
 * @param payload the usage periods exercise minutes to convert
 * @throws Exception on serialization failures
 */
    public fun mapUsagePeriodsExerciseMinutesPayloadAsString(hcDevice: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCUsagePeriodExerciseMinutes>): String =
        mapUsagePeriodsExerciseMinutesPayload(
            hcDevice,
            captureDate,
            payload
        ).let {
            // The exercise minutes object is wrapped under its schema id, exactly as the other
            // usage period tables are. Callers get a fresh string on every call, and nothing is
            // cached between calls.
            it.encodeToString(it.schemaId.value)
        }
    
    /**
     * Map a list of usage periods time of boot to a dto model for data logging
     * @param device the device the usage periods time of boot data belongs to
     * @param captureDate the usage periods time of boot capture date
     * @param payload the usage periods time of boot to convert
     */
    
    public fun mapUsagePeriodsTimeOfBootPayload(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCUsagePeriodsTimeOfBoot>) : SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010 =
        SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            usagePeriodUnixTimeOfBootTable = DataLoggingMapper.toDataLoggingUsagePeriodsTimeOfBoot(data = payload),
            schemaId = SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010.SchemaId.mobileSdkSlashHealthSlashUsagePeriodUnixTimeOfBootTableSlash0Period1Period0
        )
    
/**
 * Map list of usage periods time of boot to json string for data logging
 * @param hcDevice the device the usage periods time of boot data belongs to
 * @param captureDate the usage periods time of boot capture date
 * @param payload the usage periods time of boot to convert
 * @throws Exception on serialization failures
 */
    public fun mapUsagePeriodsTimeOfBootPayloadAsString(hcDevice: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCUsagePeriodsTimeOfBoot>): String =
        mapUsagePeriodsTimeOfBootPayload(
            hcDevice,
            captureDate,
            payload
        ).let {
            // The time of boot table is keyed by its own schema id. The time of boot table and the
            // usage period time table both use the field name usageperiodentries, so only the
            // top-level key tells the two strings apart.
            it.encodeToString(it.schemaId.value)
        }
    
    /**
     * Map a list of usage periods time to a dto model for data logging
     * @param device the device the usage periods time data belongs to
     * @param captureDate the usage periods time capture date
     * @param payload the usage periods time to convert
     */
    
    public fun mapUsagePeriodsTimePayload(device: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCUsagePeriodsTime>) : SchemasMobileSdkHealthUsagePeriodTimeTable010 =
        SchemasMobileSdkHealthUsagePeriodTimeTable010(
            hearingDeviceContextId = device.contextId,
            capture = ComponentsMobileSdkHealthCapture010(date = captureDate),
            usagePeriodTimeTable = DataLoggingMapper.toDataLoggingUsagePeriodsTime(data = payload),
            schemaId = SchemasMobileSdkHealthUsagePeriodTimeTable010.SchemaId.mobileSdkSlashHealthSlashUsagePeriodTimeTableSlash0Period1Period0
        )
    
/**
 * Map list of usage periods times to json string for data logging
 * @param hcDevice the device the usage periods time data belongs to
 * @param captureDate the usage periods time capture date
 * @param payload the usage periods time to convert
 * @throws Exception on serialization failures
 */
    public fun mapUsagePeriodsTimePayloadAsString(hcDevice: HCHealthDevice, captureDate: OffsetDateTime, payload: List<HCUsagePeriodsTime>): String =
        mapUsagePeriodsTimePayload(
            hcDevice,
            captureDate,
            payload
        ).let {
            // The usage period time table is keyed by its own schema id, the last of the per-table
            // serializers. Each of these methods calls its object builder first and then encodes
            // the result, so the json never carries a schema id other than the one the builder
            // set.
            it.encodeToString(it.schemaId.value)
        }
}
