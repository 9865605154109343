/*
 * Converts device-side enum values (charging state, heart rate measurement mode and gender) into
 * the matching enum types of the generated data lake client models, with one branch per source
 * value. Each `when` is exhaustive over its source enum, so adding a value to a device enum stops
 * compilation here until a mapping is added.
 */
package com.galvemex.health.datalogging

import com.galvemex.datalake.client.models.ChargingPeriodTimeItemChargingPeriodTime
import com.galvemex.datalake.client.models.HeartRateMeasurementsItemHeartRateMeasurements
import com.galvemex.datalake.client.models.SchemasMobileSdkUserInformation010
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.health.model.device.HCHeartRate
import com.galvemex.health.profile.Gender

/**
 * The enum values of the logging models, one for each value of the device model.
 */
internal fun toDataLoggingState(state: HCChargingPeriod.State) = when (state) {
    HCChargingPeriod.State.CHARGING -> ChargingPeriodTimeItemChargingPeriodTime.State.charging
    HCChargingPeriod.State.DISCHARGING -> ChargingPeriodTimeItemChargingPeriodTime.State.discharging
}

/**
 * Each of the four measurement modes maps to the client constant of the same meaning. The result
 * type is the client model's nested MeasurementMode.
 */
internal fun toDataLoggingMode(mode: HCHeartRate.MeasurementMode) = when (mode) {
    HCHeartRate.MeasurementMode.PERIODIC_NORMAL -> HeartRateMeasurementsItemHeartRateMeasurements.MeasurementMode.periodicNormal
    HCHeartRate.MeasurementMode.PERIODIC_RESTING -> HeartRateMeasurementsItemHeartRateMeasurements.MeasurementMode.periodicResting
    HCHeartRate.MeasurementMode.EXERCISE_MINUTES_MANUAL -> HeartRateMeasurementsItemHeartRateMeasurements.MeasurementMode.exerciseMinutesManual
    HCHeartRate.MeasurementMode.EXERCISE_MINUTES_AUTOMATIC -> HeartRateMeasurementsItemHeartRateMeasurements.MeasurementMode.exerciseMinutesAutomatic
}

/**
 * Written as an extension, unlike the two functions above. UNDEFINED is passed on as its own
 * client value rather than being dropped.
 */
internal fun Gender.toDataLoggingModel() = when (this) {
    Gender.FEMALE -> SchemasMobileSdkUserInformation010.Gender.female
    Gender.MALE -> SchemasMobileSdkUserInformation010.Gender.male
    Gender.UNDEFINED -> SchemasMobileSdkUserInformation010.Gender.undefined
}
