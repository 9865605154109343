package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Health Scenario: Mobile
 *
 * @param mobileSdkUserInformation010 User Information
 * @param mobileSdkHealthIntervalLoggingStepCountTable010 Interval Logging: Step Count
 * @param mobileSdkHealthUsagePeriodDoubleTapTable010 Usage Period: Double Tap
 * @param mobileSdkHealthChargingPeriodTimeTable010 Charging Period: Time
 * @param mobileSdkHealthIntervalLoggingStreamingTimeTable010 Interval Logging: Streaming Time
 * @param mobileSdkHealthIntervalLoggingTimeTable010 Interval Logging: Time
 * @param mobileSdkHealthIntervalLoggingEnergyExpenditureTable010 Interval Logging: Energy Expenditure
 * @param mobileSdkHealthIntervalLoggingAmbientClassificationTable010 Interval Logging: Ambient Classification
 * @param mobileSdkHealthIntervalLoggingRunningDistanceTable010 Interval Logging: Running Distance
 * @param mobileSdkHealthUsagePeriodUnixTimeOfBootTable010 Usage Period: Unix Time of Boot
 * @param mobileSdkHealthUsagePeriodExerciseMinutesTable010 Usage Period: Exercise Minutes
 * @param mobileSdkHealthHeartRateMeasurementsTable010 Heart Rate Measurements: Table
 * @param mobileSdkHealthIntervalLoggingWalkingDistanceTable010 Interval Logging: Walking Distance
 * @param mobileSdkHealthIntervalLoggingActivityTimeTable010 Interval Logging: Activity Time
 * @param mobileSdkHealthUsagePeriodTimeTable010 Usage Period: Time
 * @param mobileSdkHealthHeartRateMeasurementsTemperatureTable010 Heart Rate Measurements: Temperature
 */
@Serializable
data class UseCaseHealthScenarioMobile (

    /**
     * User Information
     */
    @SerialName(value = "MobileSdk/UserInformation/0.1.0")
    val mobileSdkUserInformation010: kotlin.collections.List<SchemasMobileSdkUserInformation010>? = null,

    /**
     * Interval Logging: Step Count
     */
    @SerialName(value = "MobileSdk/Health/IntervalLoggingStepCountTable/0.1.0")
    val mobileSdkHealthIntervalLoggingStepCountTable010: kotlin.collections.List<SchemasMobileSdkHealthIntervalLoggingStepCountTable010>? = null,

    /**
     * Usage Period: Double Tap
     */
    @SerialName(value = "MobileSdk/Health/UsagePeriodDoubleTapTable/0.1.0")
    val mobileSdkHealthUsagePeriodDoubleTapTable010: kotlin.collections.List<SchemasMobileSdkHealthUsagePeriodDoubleTapTable010>? = null,

    /**
     * Charging Period: Time
     */
    @SerialName(value = "MobileSdk/Health/ChargingPeriodTimeTable/0.1.0")
    val mobileSdkHealthChargingPeriodTimeTable010: kotlin.collections.List<SchemasMobileSdkHealthChargingPeriodTimeTable010>? = null,

    /**
     * Interval Logging: Streaming Time
     */
    @SerialName(value = "MobileSdk/Health/IntervalLoggingStreamingTimeTable/0.1.0")
    val mobileSdkHealthIntervalLoggingStreamingTimeTable010: kotlin.collections.List<SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010>? = null,

    /**
     * Interval Logging: Time
     */
    @SerialName(value = "MobileSdk/Health/IntervalLoggingTimeTable/0.1.0")
    val mobileSdkHealthIntervalLoggingTimeTable010: kotlin.collections.List<SchemasMobileSdkHealthIntervalLoggingTimeTable010>? = null,

    /**
     * Interval Logging: Energy Expenditure
     */
    @SerialName(value = "MobileSdk/Health/IntervalLoggingEnergyExpenditureTable/0.1.0")
    val mobileSdkHealthIntervalLoggingEnergyExpenditureTable010: kotlin.collections.List<SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010>? = null,

    /**
     * Interval Logging: Ambient Classification
     */
    @SerialName(value = "MobileSdk/Health/IntervalLoggingAmbientClassificationTable/0.1.0")
    val mobileSdkHealthIntervalLoggingAmbientClassificationTable010: kotlin.collections.List<SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010>? = null,

    /**
     * Interval Logging: Running Distance
     */
    @SerialName(value = "MobileSdk/Health/IntervalLoggingRunningDistanceTable/0.1.0")
    val mobileSdkHealthIntervalLoggingRunningDistanceTable010: kotlin.collections.List<SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010>? = null,

    /**
     * Usage Period: Unix Time of Boot
     */
    @SerialName(value = "MobileSdk/Health/UsagePeriodUnixTimeOfBootTable/0.1.0")
    val mobileSdkHealthUsagePeriodUnixTimeOfBootTable010: kotlin.collections.List<SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010>? = null,

    /**
     * Usage Period: Exercise Minutes
     */
    @SerialName(value = "MobileSdk/Health/UsagePeriodExerciseMinutesTable/0.1.0")
    val mobileSdkHealthUsagePeriodExerciseMinutesTable010: kotlin.collections.List<SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010>? = null,

    /**
     * Heart Rate Measurements: Table
     */
    @SerialName(value = "MobileSdk/Health/HeartRateMeasurementsTable/0.1.0")
    val mobileSdkHealthHeartRateMeasurementsTable010: kotlin.collections.List<SchemasMobileSdkHealthHeartRateMeasurementsTable010>? = null,

    /**
     * Interval Logging: Walking Distance
     */
    @SerialName(value = "MobileSdk/Health/IntervalLoggingWalkingDistanceTable/0.1.0")
    val mobileSdkHealthIntervalLoggingWalkingDistanceTable010: kotlin.collections.List<SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010>? = null,

    /**
     * Interval Logging: Activity Time
     */
    @SerialName(value = "MobileSdk/Health/IntervalLoggingActivityTimeTable/0.1.0")
    val mobileSdkHealthIntervalLoggingActivityTimeTable010: kotlin.collections.List<SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010>? = null,

    /**
     * Usage Period: Time
     */
    @SerialName(value = "MobileSdk/Health/UsagePeriodTimeTable/0.1.0")
    val mobileSdkHealthUsagePeriodTimeTable010: kotlin.collections.List<SchemasMobileSdkHealthUsagePeriodTimeTable010>? = null,

    /**
     * Heart Rate Measurements: Temperature
     */
    @SerialName(value = "MobileSdk/Health/HeartRateMeasurementsTemperatureTable/0.1.0")
    val mobileSdkHealthHeartRateMeasurementsTemperatureTable010: kotlin.collections.List<SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010>? = null
)
