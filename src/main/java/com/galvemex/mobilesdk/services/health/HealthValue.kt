/*
 * Defines the closed set of value types the SDK reports for records, live values and statistics.
 * Because the interface is sealed, a when over HealthValue is exhaustive. Each type mirrors one
 * component value type field for field through toSdkHealthValue.
 */
package com.galvemex.mobilesdk.services.health

/**
 * A health value reported by the SDK. Times are in seconds.
 */
sealed interface HealthValue

/**
 * Built from the component's WearingTime; the USAGE_TIME statistics and records yield it.
 */
data class UsageTime(val time: Int) : HealthValue

data class StepCount(val lowActivity: Int, val mediumActivity: Int, val highActivity: Int) : HealthValue

data class Distance(val walkingDistance: Int, val runningDistance: Int) : HealthValue

data class HeartRate(val heartRate: Int, val qualityFactor: Int) : HealthValue

data class Energy(
    val normal: Int,
    val resting: Int,
    val exerciseAutomatic: Int,
    val exerciseManual: Int,
    val active: Int
) : HealthValue

data class ActivityLevelTime(
    val noActivity: Int,
    val lowActivity: Int,
    val mediumActivity: Int,
    val highActivity: Int,
    val offBodyDetection: Int,
    val recumbentPosition: Int,
    val uprightPosition: Int
) : HealthValue

/**
 * Log records carry inputLevel; AmbientTimeStatistics below has the same fields without it, and
 * statistics return that type instead.
 */
data class AmbientTime(
    val speechInQuiet: Int,
    val quiet: Int,
    val speechInNoise: Int,
    val noise: Int,
    val reverberantSpeech: Int,
    val inCar: Int,
    val music: Int,
    val inputLevel: Int
) : HealthValue

data class AmbientTimeStatistics(
    val speechInQuiet: Int,
    val quiet: Int,
    val speechInNoise: Int,
    val noise: Int,
    val reverberantSpeech: Int,
    val inCar: Int,
    val music: Int
) : HealthValue

data class StreamingTime(
    val mediaStreamer: Int,
    val btA2dp: Int,
    val btHfpPhone: Int,
    val btHfpVoiceAssistance: Int,
    val rogerSchool: Int,
    val rogerAdult: Int,
    val airstreamMic: Int
) : HealthValue
