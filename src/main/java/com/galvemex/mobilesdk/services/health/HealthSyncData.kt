package com.galvemex.mobilesdk.services.health

/**
 * The records read by one sync of a device; a metric the device did not log is null.
 */
data class HealthSyncData(
    val activeRecords: HealthRecords<UsageTime>?,
    val heartRate: HealthRecords<HeartRate>?,
    val steps: HealthRecords<StepCount>?,
    val distance: HealthRecords<Distance>?,
    val ambientRecords: HealthRecords<AmbientTime>?,
    val activityLevelTime: HealthRecords<ActivityLevelTime>?,
    val energy: HealthRecords<Energy>?,
    val streamingRecords: HealthRecords<StreamingTime>?
)
