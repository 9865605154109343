/*
 * Maps each rolling log entry type read from a device to the component's HC model and attaches the
 * sequence number the caller supplies. Most mappers pass fields by position, so reordering a model
 * constructor's parameters can shift values without a compile error whenever the types match.
 * Charging state, heart rate measurement mode and the wrapped quality factor and boot time are
 * translated, and several numeric fields are narrowed with toInt. Any charging state other than
 * CHARGING becomes DISCHARGING. The boot cycle mapper combines the id, the device time and the
 * charging state into one state.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.BootCycleId
import com.galvemex.communicationtypes.generated.ChargingPeriodsTime
import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.communicationtypes.generated.DoubleTapStats
import com.galvemex.communicationtypes.generated.HeartRateMeasurementMode
import com.galvemex.communicationtypes.generated.HeartRateMeasurementsTable
import com.galvemex.communicationtypes.generated.HeartRateMeasurementsTemperatureTable
import com.galvemex.communicationtypes.generated.IntervalLoggingActivityTime
import com.galvemex.communicationtypes.generated.IntervalLoggingAmbientClassification
import com.galvemex.communicationtypes.generated.IntervalLoggingEnergyExpenditure
import com.galvemex.communicationtypes.generated.IntervalLoggingRunningDistance
import com.galvemex.communicationtypes.generated.IntervalLoggingStepCount
import com.galvemex.communicationtypes.generated.IntervalLoggingStreamingUsageV2
import com.galvemex.communicationtypes.generated.IntervalLoggingTime
import com.galvemex.communicationtypes.generated.IntervalLoggingWalkingDistance
import com.galvemex.communicationtypes.generated.TimeInSeconds
import com.galvemex.communicationtypes.generated.UsagePeriodsExerciseMinutes
import com.galvemex.communicationtypes.generated.UsagePeriodsTime
import com.galvemex.communicationtypes.generated.UsagePeriodsUnixTimeOfBoot
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.device.toBatteryChargingState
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

/*
 * Device log entries as read from the device, turned into the component's models with the
 * sequence number of the entry.
 */

internal fun toHealthComponentItem(seqNo: Int, period: ChargingPeriodsTime): HCChargingPeriod = HCChargingPeriod(
    bootCycleId = period.bootCycleId,
    startTime = period.startTime,
    duration = period.duration,
    seqNo = seqNo,
    state = if (period.state == ChargingState.CHARGING) HCChargingPeriod.State.CHARGING else HCChargingPeriod.State.DISCHARGING,
)

/**
 * Arguments go in by position as bootCycleId, startTime, duration and seqNo; IntervalLoggingTime
 * below uses the same layout.
 */
internal fun UsagePeriodsTime.toHCModel(seqNo: Int) = HCUsagePeriodsTime(bootCycleId, startTime, duration, seqNo)

/**
 * Unwraps the boot time with .value, so the model holds the plain value rather than the device's
 * wrapper type.
 */
internal fun UsagePeriodsUnixTimeOfBoot.toHCModel(seqNo: Int) = HCUsagePeriodsTimeOfBoot(unixTimeOfBoot.value, seqNo)

internal fun DoubleTapStats.toHCModel(seqNo: Int) = HCUsagePeriodsDoubleTapStats(accumulatedLatency, count, seqNo)

/**
 * Named arguments map the device's automatic and manual moderate and vigorous exercise fields onto
 * the shorter model names; the sequence number goes into a parameter called seqNumber here, not
 * seqNo.
 */
internal fun UsagePeriodsExerciseMinutes.toHCModel(seqNo: Int) = HCUsagePeriodExerciseMinutes(
    moderateAutomatic = moderateExerciseAutomatic,
    moderateManual = moderateExerciseManual,
    vigorousAutomatic = vigorousExerciseAutomatic,
    vigorousManual = vigorousExerciseManual,
    seqNumber = seqNo,
)

internal fun IntervalLoggingTime.toHCModel(seqNo: Int) = HCIntervalLoggingTime(bootCycleId, startTime, duration, seqNo)

/**
 * Step counts stay split into low, medium and high activity; no total is formed here.
 */
internal fun IntervalLoggingStepCount.toHCModel(seqNo: Int) = HCIntervalLoggingStepCount(lowActivity, mediumActivity, highActivity, seqNo)

internal fun IntervalLoggingWalkingDistance.toHCModel(seqNo: Int) = HCIntervalLoggingWalkingDistance(distance, seqNo)

internal fun IntervalLoggingRunningDistance.toHCModel(seqNo: Int) = HCIntervalLoggingRunningDistance(distance, seqNo)

/**
 * The seven streaming sources are copied in this order before seqNo, so the model has to declare
 * them in the same order.
 */
internal fun IntervalLoggingStreamingUsageV2.toHCModel(seqNo: Int) = HCIntervalLoggingStreamingTime(
    mediaStreamer, btA2dp, btHfpPhone, btHfpVoiceAssistant, rogerSchool, rogerAdult, airstreamMic, seqNo
)

/**
 * Each of the seven class times and the input level goes through toInt, so the model always
 * receives Ints, whatever the device field type is.
 */
internal fun IntervalLoggingAmbientClassification.toHCModel(seqNo: Int) = HCIntervalLoggingAmbientTime(
    classSpeechInQuiet.toInt(),
    classQuiet.toInt(),
    classSpeechInNoise.toInt(),
    classNoise.toInt(),
    classReverberantSpeech.toInt(),
    classInCar.toInt(),
    classMusic.toInt(),
    inputLevel.toInt(),
    seqNo,
)

/**
 * Activity levels, body positions and off-body detection are copied by position, seven values
 * before seqNo.
 */
internal fun IntervalLoggingActivityTime.toHCModel(seqNo: Int) = HCIntervalLoggingActivityTime(
    lowActivity, mediumActivity, highActivity, noActivity, uprightPosition, recumbentPosition, offBodyDetection, seqNo
)

/**
 * Energy stays as four separate parts: normal, automatic and manual exercise minutes, and basal
 * metabolic rate. They are not summed here.
 */
internal fun IntervalLoggingEnergyExpenditure.toHCModel(seqNo: Int) = HCIntervalLoggingEnergy(
    normal, exerciseMinutesAutomatic, exerciseMinutesManual, basalMetabolicRate, seqNo
)

/**
 * The heart rate is narrowed with toInt and the quality factor is unwrapped with .value before
 * being stored.
 */
internal fun HeartRateMeasurementsTable.toHCModel(seqNo: Int) = HCHeartRate(
    bootCycleId = bootCycleId,
    startTime = startTime,
    heartRate = heartRate.toInt(),
    qualityFactor = qualityFactor.value,
    measurementMode = when (measurementMode) {
        // The when is used as an expression over the device enum, so it must cover every mode; a
        // mode added on the device side stops this from compiling until it is mapped.
        HeartRateMeasurementMode.PERIODIC_NORMAL -> HCHeartRate.MeasurementMode.PERIODIC_NORMAL
        HeartRateMeasurementMode.PERIODIC_RESTING -> HCHeartRate.MeasurementMode.PERIODIC_RESTING
        HeartRateMeasurementMode.EXERCISE_MINUTES_AUTOMATIC -> HCHeartRate.MeasurementMode.EXERCISE_MINUTES_AUTOMATIC
        HeartRateMeasurementMode.EXERCISE_MINUTES_MANUAL -> HCHeartRate.MeasurementMode.EXERCISE_MINUTES_MANUAL
    },
    seqNo = seqNo,
)

/**
 * temperatureBte and temperatureIte are each narrowed with toInt and passed in that order before
 * seqNo.
 */
internal fun HeartRateMeasurementsTemperatureTable.toHCModel(seqNo: Int) =
    HCTemperature(temperatureBte.toInt(), temperatureIte.toInt(), seqNo)

/**
 * The device's current boot cycle with its uptime and charging state.
 */
internal fun BootCycleId.toBootCycleState(currentDeviceTime: TimeInSeconds, chargingState: ChargingState) =
    ExtBootCycleState(
        id = bootCycleId,
        timeSinceBoot = currentDeviceTime.timeInSeconds,
        state = chargingState.toBatteryChargingState(),
    )
