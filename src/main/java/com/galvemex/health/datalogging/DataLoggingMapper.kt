/*
 * Converts device-side health records (the HC models) into the request models of the datalake
 * client, one record type at a time. For each record type, a toDataLoggingItem overload copies the
 * payload fields into the inner client model. A matching list function maps every record to its
 * outer item, which pairs the record's sequence number with that payload. Callers pass whole
 * lists; the list functions call the single-record overloads, which in turn call
 * toDataLoggingState and toDataLoggingMode for charging state and heart-rate mode. The object
 * holds no fields, so the functions can be called in any order.
 */
package com.galvemex.health.datalogging

import com.galvemex.datalake.client.models.ChargingPeriodTimeItem
import com.galvemex.datalake.client.models.ChargingPeriodTimeItemChargingPeriodTime
import com.galvemex.datalake.client.models.HeartRateMeasurementsItem
import com.galvemex.datalake.client.models.HeartRateMeasurementsItemHeartRateMeasurements
import com.galvemex.datalake.client.models.HeartRateMeasurementsTemperatureItem
import com.galvemex.datalake.client.models.HeartRateMeasurementsTemperatureItemHeartRateMeasurementsTemperature
import com.galvemex.datalake.client.models.IntervalLoggingActivityTimeItem
import com.galvemex.datalake.client.models.IntervalLoggingActivityTimeItemIntervalLoggingActivityTime
import com.galvemex.datalake.client.models.IntervalLoggingAmbientClassificationItem
import com.galvemex.datalake.client.models.IntervalLoggingAmbientClassificationItemIntervalLoggingAmbientClassification
import com.galvemex.datalake.client.models.IntervalLoggingEnergyExpenditureItem
import com.galvemex.datalake.client.models.IntervalLoggingEnergyExpenditureItemIntervalLoggingEnergyExpenditure
import com.galvemex.datalake.client.models.IntervalLoggingRunningDistanceItem
import com.galvemex.datalake.client.models.IntervalLoggingRunningDistanceItemIntervalLoggingRunningDistance
import com.galvemex.datalake.client.models.IntervalLoggingStepCountItem
import com.galvemex.datalake.client.models.IntervalLoggingStepCountItemIntervalLoggingStepCount
import com.galvemex.datalake.client.models.IntervalLoggingStreamingTimeItem
import com.galvemex.datalake.client.models.IntervalLoggingStreamingTimeItemIntervalLoggingStreamingTime
import com.galvemex.datalake.client.models.IntervalLoggingTimeItem
import com.galvemex.datalake.client.models.IntervalLoggingTimeItemIntervalLoggingTime
import com.galvemex.datalake.client.models.IntervalLoggingWalkingDistanceItem
import com.galvemex.datalake.client.models.IntervalLoggingWalkingDistanceItemIntervalLoggingWalkingDistance
import com.galvemex.datalake.client.models.UsagePeriodDoubleTapItem
import com.galvemex.datalake.client.models.UsagePeriodDoubleTapItemUsagePeriodDoubleTap
import com.galvemex.datalake.client.models.UsagePeriodExerciseMinutesItem
import com.galvemex.datalake.client.models.UsagePeriodExerciseMinutesItemUsagePeriodExerciseMinutes
import com.galvemex.datalake.client.models.UsagePeriodTimeItem
import com.galvemex.datalake.client.models.UsagePeriodTimeItemUsagePeriodTime
import com.galvemex.datalake.client.models.UsagePeriodUnixTimeOfBootItem
import com.galvemex.datalake.client.models.UsagePeriodUnixTimeOfBootItemUsagePeriodUnixTimeOfBoot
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

/**
 * Singleton visible only inside this module; which toDataLoggingItem overload runs is picked at
 * compile time from the declared type of the argument.
 */
internal object DataLoggingMapper {

    /**
     * startTime and duration pass through toLong() so the client model receives Long values, and
     * the device state is translated by toDataLoggingState rather than copied.
     */
    fun toDataLoggingItem(data: HCChargingPeriod) = ChargingPeriodTimeItemChargingPeriodTime(
        bootCycleId = data.bootCycleId,
        startTime = data.startTime.toLong(),
        duration = data.duration.toLong(),
        state = toDataLoggingState(data.state)
    )

    /**
     * heartRate and qualityFactor are copied unchanged, measurementMode is translated by
     * toDataLoggingMode, and startTime is converted to Long like the other timed records.
     */
    fun toDataLoggingItem(data: HCHeartRate) = HeartRateMeasurementsItemHeartRateMeasurements(
        bootCycleId = data.bootCycleId,
        startTime = data.startTime.toLong(),
        heartRate = data.heartRate,
        qualityFactor = data.qualityFactor,
        measurementMode = toDataLoggingMode(data.measurementMode)
    )

    /**
     * This payload carries only the two readings, with no bootCycleId or start time, so a reading
     * is tied to its place in the log only by the seqNo that toDataLoggingTemperature attaches.
     */
    fun toDataLoggingItem(data: HCTemperature) =
        HeartRateMeasurementsTemperatureItemHeartRateMeasurementsTemperature(
            temperatureBte = data.temperatureBte,
            temperatureIte = data.temperatureIte
        )

    /**
     * Field-for-field copy of the seven activity and position counters; a field added to either
     * model has to be added here by hand.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingActivityTime) =
        IntervalLoggingActivityTimeItemIntervalLoggingActivityTime(
            lowActivity = data.lowActivity,
            mediumActivity = data.mediumActivity,
            highActivity = data.highActivity,
            noActivity = data.noActivity,
            uprightPosition = data.uprightPosition,
            recumbentPosition = data.recumbentPosition,
            offBodyDetection = data.offBodyDetection
        )

    /**
     * Copies the seven ambient classes plus inputLevel with no scaling, so each value reaches the
     * client exactly as the device model holds it.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingAmbientTime) =
        IntervalLoggingAmbientClassificationItemIntervalLoggingAmbientClassification(
            speechInQuiet = data.speechInQuiet,
            quiet = data.quiet,
            speechInNoise = data.speechInNoise,
            noise = data.noise,
            reverberantSpeech = data.reverberantSpeech,
            inCar = data.inCar,
            music = data.music,
            inputLevel = data.inputLevel
        )

    /**
     * Three names differ between the models: exerciseAutomatic becomes exerciseMinutesAutomatic,
     * exerciseManual becomes exerciseMinutesManual, and bmr becomes basalMetabolicRate. Keep these
     * pairs aligned when editing, because names alone won't flag a swap.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingEnergy) =
        IntervalLoggingEnergyExpenditureItemIntervalLoggingEnergyExpenditure(
            normal = data.normal,
            exerciseMinutesAutomatic = data.exerciseAutomatic,
            exerciseMinutesManual = data.exerciseManual,
            basalMetabolicRate = data.bmr
        )

    /**
     * The single distance value is copied unchanged.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingRunningDistance) =
        IntervalLoggingRunningDistanceItemIntervalLoggingRunningDistance(
            distance = data.distance
        )

    /**
     * This payload has only the three activity-level step counts; unlike the activity time record,
     * it has no noActivity field.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingStepCount) =
        IntervalLoggingStepCountItemIntervalLoggingStepCount(
            lowActivity = data.lowActivity,
            mediumActivity = data.mediumActivity,
            highActivity = data.highActivity
        )

    /**
     * btHfpVoiceAssistance on the device model is written to btHfpVoiceAssistant on the client
     * model; every other streaming source keeps its name.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingStreamingTime) =
        IntervalLoggingStreamingTimeItemIntervalLoggingStreamingTime(
            mediaStreamer = data.mediaStreamer,
            btA2dp = data.btA2dp,
            btHfpPhone = data.btHfpPhone,
            btHfpVoiceAssistant = data.btHfpVoiceAssistance,
            rogerSchool = data.rogerSchool,
            rogerAdult = data.rogerAdult,
            airstreamMic = data.airstreamMic
        )

    /**
     * Unlike the charging and usage period mappings, duration is passed as is, without toLong();
     * only startTime is converted.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingTime) =
        IntervalLoggingTimeItemIntervalLoggingTime(
            bootCycleId = data.bootCycleId,
            startTime = data.startTime.toLong(),
            duration = data.duration
        )

    /**
     * Same shape as the running distance mapping, kept separate because the two client models are
     * distinct types.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingWalkingDistance) =
        IntervalLoggingWalkingDistanceItemIntervalLoggingWalkingDistance(
            distance = data.distance
        )

    /**
     * count and accumulatedLatency are copied unchanged; nothing such as an average latency is
     * derived here.
     */
    fun toDataLoggingItem(data: HCUsagePeriodsDoubleTapStats) =
        UsagePeriodDoubleTapItemUsagePeriodDoubleTap(
            count = data.count,
            accumulatedLatency = data.accumulatedLatency
        )

    /**
     * The four exercise-minute counters are copied one to one under identical names.
     */
    fun toDataLoggingItem(data: HCUsagePeriodExerciseMinutes) =
        UsagePeriodExerciseMinutesItemUsagePeriodExerciseMinutes(
            moderateAutomatic = data.moderateAutomatic,
            moderateManual = data.moderateManual,
            vigorousAutomatic = data.vigorousAutomatic,
            vigorousManual = data.vigorousManual
        )

    /**
     * Converts both startTime and duration with toLong(), matching the charging period mapping.
     */
    fun toDataLoggingItem(data: HCUsagePeriodsTime) =
        UsagePeriodTimeItemUsagePeriodTime(
            bootCycleId = data.bootCycleId,
            startTime = data.startTime.toLong(),
            duration = data.duration.toLong()
        )

    /**
     * unixTimeOfBoot is copied without conversion.
     */
    fun toDataLoggingItem(data: HCUsagePeriodsTimeOfBoot) =
        UsagePeriodUnixTimeOfBootItemUsagePeriodUnixTimeOfBoot(
            unixTimeOfBoot = data.unixTimeOfBoot
        )

    /**
     * Each list function returns a new list with one item per input record, in input order. An
     * empty input gives an empty list, and duplicates are kept. For example, records with seqNo 7,
     * 8 and 7 give three items whose sequence numbers are 7, 8 and 7.
     */
    fun toDataLoggingActivityTimes(data: List<HCIntervalLoggingActivityTime>) =
        data.map { IntervalLoggingActivityTimeItem(it.seqNo, toDataLoggingItem(it)) }

    /**
     * The outer item is built from positional arguments: sequence number first, payload second.
     */
    fun toDataLoggingAmbientTimes(data: List<HCIntervalLoggingAmbientTime>) =
        data.map {
            IntervalLoggingAmbientClassificationItem(
                it.seqNo,
                toDataLoggingItem(it)
            )
        }

    /**
     * toDataLoggingState is called once per record, through the single-record overload.
     */
    fun toDataLoggingChargingPeriods(data: List<HCChargingPeriod>) =
        data.map { ChargingPeriodTimeItem(it.seqNo, toDataLoggingItem(it)) }

    /**
     * The renamed energy fields are handled inside the single-record overload, so this function
     * only pairs each record with its seqNo.
     */
    fun toDataLoggingEnergies(data: List<HCIntervalLoggingEnergy>) =
        data.map { IntervalLoggingEnergyExpenditureItem(it.seqNo, toDataLoggingItem(it)) }

    /**
     * Each heart-rate record triggers one toDataLoggingMode call via its overload.
     */
    fun toDataLoggingHeartRate(data: List<HCHeartRate>) =
        data.map { HeartRateMeasurementsItem(it.seqNo, toDataLoggingItem(it)) }

    /**
     * bootCycleId and startTime stay inside the payload, while seqNo sits on the outer item.
     */
    fun toDataLoggingIntervalTimes(data: List<HCIntervalLoggingTime>) =
        data.map { IntervalLoggingTimeItem(it.seqNo, toDataLoggingItem(it)) }

    /**
     * Running distance records are wrapped one by one; nothing is merged or summed across records.
     */
    fun toDataLoggingRunningDistances(data: List<HCIntervalLoggingRunningDistance>) =
        data.map {
            IntervalLoggingRunningDistanceItem(
                it.seqNo,
                toDataLoggingItem(it)
            )
        }

    /**
     * Step counts are wrapped per record; totals across records are not computed here.
     */
    fun toDataLoggingSteps(data: List<HCIntervalLoggingStepCount>) =
        data.map { IntervalLoggingStepCountItem(it.seqNo, toDataLoggingItem(it)) }

    /**
     * Each streaming record, including its renamed voice-assistant field, becomes one item in
     * input order.
     */
    fun toDataLoggingStreamingTimes(data: List<HCIntervalLoggingStreamingTime>) =
        data.map {
            IntervalLoggingStreamingTimeItem(
                it.seqNo,
                toDataLoggingItem(it)
            )
        }

    /**
     * Despite the singular name, this returns a list with one item per temperature reading.
     */
    fun toDataLoggingTemperature(data: List<HCTemperature>) =
        data.map { HeartRateMeasurementsTemperatureItem(it.seqNo, toDataLoggingItem(it)) }

    /**
     * The usage period models expose seqNumber rather than seqNo, so the four usage period
     * functions read that property instead.
     */
    fun toDataLoggingUsagePeriodsDoubleTapStats(data: List<HCUsagePeriodsDoubleTapStats>) =
        data.map { UsagePeriodDoubleTapItem(it.seqNumber, toDataLoggingItem(it)) }

    /**
     * Exercise-minute records are paired with seqNumber in input order, like the other usage
     * period lists.
     */
    fun toDataLoggingUsagePeriodsExerciseMinutes(data: List<HCUsagePeriodExerciseMinutes>) =
        data.map {
            UsagePeriodExerciseMinutesItem(
                it.seqNumber,
                toDataLoggingItem(it)
            )
        }

    /**
     * Each usage period time record keeps its bootCycleId and Long times inside the payload, with
     * seqNumber on the outer item.
     */
    fun toDataLoggingUsagePeriodsTime(data: List<HCUsagePeriodsTime>) =
        data.map { UsagePeriodTimeItem(it.seqNumber, toDataLoggingItem(it)) }

    /**
     * Boot-time records are mapped one per input like the rest; if several are passed, all of them
     * appear in the result.
     */
    fun toDataLoggingUsagePeriodsTimeOfBoot(data: List<HCUsagePeriodsTimeOfBoot>) =
        data.map {
            UsagePeriodUnixTimeOfBootItem(
                it.seqNumber,
                toDataLoggingItem(it)
            )
        }

    /**
     * Walking distance items are built from seqNo and the single-distance payload, in input order.
     */
    fun toDataLoggingWalkingDistances(data: List<HCIntervalLoggingWalkingDistance>) =
        data.map {
            IntervalLoggingWalkingDistanceItem(
                it.seqNo,
                toDataLoggingItem(it)
            )
        }
}
