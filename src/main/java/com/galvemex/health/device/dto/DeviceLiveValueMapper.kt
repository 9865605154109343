package com.galvemex.health.device.dto

import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.utils.HealthProfileUtils

internal fun DeviceLiveValue.UsageTime.toDomain(): WearingTime {
    return WearingTime(this.value.timeInSeconds.toInt())
}

/**
 * Arguments are positional, so the order low, medium, high must match the StepCount constructor.
 */
internal fun DeviceLiveValue.StepCount.toDomain(): StepCount {
    return StepCount(
        this.value.lowActivity.toInt(),
        this.value.mediumActivity.toInt(),
        this.value.highActivity.toInt()
    )
}

/**
 * The quality factor is passed as its underlying value, and the measurement mode is always LIVE
 * for readings converted here.
 */
internal fun DeviceLiveValue.HeartRate.toDomain(): HeartRate {
    return HeartRate(
        this.value.heartRate.toInt(),
        this.value.qualityFactor.value,
        HeartRate.MeasurementMode.LIVE
    )
}

/**
 * Resting energy is not read from the device. It is derived from the basal metabolic rate, scaled
 * over the seconds since boot via HealthProfileUtils. Normal energy and both exercise-minute
 * fields are copied unchanged.
 */
internal fun DeviceLiveValue.EnergyResult.toDomain(): Energy {

    val totalEnergyExpenditure = HealthProfileUtils.calculateBmrPerDuration(
        samEnergy.basalMetabolicRate,
        samTimeSinceBoot.timeInSeconds
    )
    return Energy(
        normal = samEnergy.normal,
        resting = totalEnergyExpenditure,
        exerciseAutomatic = samEnergy.exerciseMinutesAutomatic,
        exerciseManual = samEnergy.exerciseMinutesManual
    )
}

internal fun DeviceLiveValue.DistanceResult.toDomain(): Distance {
    return Distance(
        walkingDistance = this.walkingDistance.distance.toInt(),
        runningDistance = this.runningDistance.distance.toInt()
    )
}

internal fun DeviceLiveValue.ActivityTime.toDomain(): ActivityLevelTime {
    return ActivityLevelTime(
        noActivity = this.value.noActivity.toInt(),
        lowActivity = this.value.lowActivity.toInt(),
        mediumActivity = this.value.mediumActivity.toInt(),
        highActivity = this.value.highActivity.toInt(),
        offBodyDetection = this.value.offBodyDetection.toInt(),
        recumbentPosition = this.value.recumbentPosition.toInt(),
        uprightPosition = this.value.uprightPosition.toInt()
    )
}

/**
 * Each ambient class count drops its class prefix in the domain model, and inputLevel is carried
 * over alongside the counts.
 */
internal fun DeviceLiveValue.AmbientTime.toDomain(): AmbientTime {
    return AmbientTime(
        speechInQuiet = this.ambientTime.classSpeechInQuiet.toInt(),
        quiet = this.ambientTime.classQuiet.toInt(),
        speechInNoise = this.ambientTime.classSpeechInNoise.toInt(),
        noise = this.ambientTime.classNoise.toInt(),
        reverberantSpeech = this.ambientTime.classReverberantSpeech.toInt(),
        inCar = this.ambientTime.classInCar.toInt(),
        music = this.ambientTime.classMusic.toInt(),
        inputLevel = this.ambientTime.inputLevel.toInt()
    )
}

/**
 * The source field btHfpVoiceAssistant is stored under the domain name btHfpVoiceAssistance; all
 * other field names match exactly.
 */
internal fun DeviceLiveValue.StreamingTime.toDomain(): StreamingTime {
    return StreamingTime(
        mediaStreamer = this.streamingTime.mediaStreamer.toInt(),
        btA2dp = this.streamingTime.btA2dp.toInt(),
        btHfpPhone = this.streamingTime.btHfpPhone.toInt(),
        btHfpVoiceAssistance = this.streamingTime.btHfpVoiceAssistant.toInt(),
        rogerSchool = this.streamingTime.rogerSchool.toInt(),
        rogerAdult = this.streamingTime.rogerAdult.toInt(),
        airstreamMic = this.streamingTime.airstreamMic.toInt()
    )
}
