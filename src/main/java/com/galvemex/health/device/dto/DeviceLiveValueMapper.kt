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

internal fun DeviceLiveValue.StepCount.toDomain(): StepCount {
    return StepCount(
        this.value.lowActivity.toInt(),
        this.value.mediumActivity.toInt(),
        this.value.highActivity.toInt()
    )
}

internal fun DeviceLiveValue.HeartRate.toDomain(): HeartRate {
    // The quality factor is unwrapped to its raw value, and every sample mapped here is tagged as
    // LIVE.
    return HeartRate(
        this.value.heartRate,
        this.value.qualityFactor.value,
        HeartRate.MeasurementMode.LIVE
    )
}

internal fun DeviceLiveValue.EnergyResult.toDomain(): Energy {

    // Total expenditure is not read from the device. It is the basal metabolic rate scaled over
    // the seconds since boot, so it depends on how long the device has been running.
    val totalEnergyExpenditure = HealthProfileUtils.calculateBmrPerDuration(
        samEnergy.basalMetabolicRate,
        samTimeSinceBoot.timeInSeconds
    )
    // Active energy and both exercise-minute fields pass through unchanged, and only the total is
    // derived.
    return Energy(
        activeEnergyExpenditure = samEnergy.normal,
        totalEnergyExpenditure = totalEnergyExpenditure,
        activeExerciseTime = samEnergy.exerciseMinutesAutomatic,
        liveActivityTime = samEnergy.exerciseMinutesManual
    )
}

internal fun DeviceLiveValue.DistanceResult.toDomain(): Distance {
    // Walking and running stay separate, and no combined total is computed here.
    return Distance(
        walking = this.walkingDistance.distance.toInt(),
        running = this.runningDistance.distance.toInt()
    )
}

internal fun DeviceLiveValue.ActivityTime.toDomain(): ActivityLevelTime {
    return ActivityLevelTime(
        no = this.value.noActivity.toInt(),
        low = this.value.lowActivity.toInt(),
        medium = this.value.mediumActivity.toInt(),
        high = this.value.highActivity.toInt(),
        offBodyDetection = this.value.offBodyDetection.toInt(),
        recumbent = this.value.recumbentPosition.toInt(),
        upright = this.value.uprightPosition.toInt()
    )
}

internal fun DeviceLiveValue.AmbientTime.toDomain(): AmbientTime {
    // The ambient class fields and input level are passed through without conversion, unlike the
    // other mappers.
    return AmbientTime(
        speechInQuiet = this.ambientTime.classSpeechInQuiet,
        quiet = this.ambientTime.classQuiet,
        speechInNoise = this.ambientTime.classSpeechInNoise,
        noise = this.ambientTime.classNoise,
        reverberantSpeech = this.ambientTime.classReverberantSpeech,
        inCarTime = this.ambientTime.classInCar,
        workoutTime = this.ambientTime.classMusic,
        inputLevel = this.ambientTime.inputLevel
    )
}

internal fun DeviceLiveValue.StreamingTime.toDomain(): StreamingTime {
    return StreamingTime(
        mediaStreamer = this.streamingTime.mediaStreamer.toInt(),
        btA2dp = this.streamingTime.btA2dp.toInt(),
        btHfpPhone = this.streamingTime.btHfpPhone.toInt(),
        btHfpVoiceAssistant = this.streamingTime.btHfpVoiceAssistant.toInt(),
        rogerSchool = this.streamingTime.rogerSchool.toInt(),
        rogerAdult = this.streamingTime.rogerAdult.toInt(),
        airstream = this.streamingTime.airstreamMic.toInt()
    )
}
