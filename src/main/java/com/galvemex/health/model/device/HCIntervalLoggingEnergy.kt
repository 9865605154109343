package com.galvemex.health.model.device

/**
 * Energy expenditure within one logged interval; [bmr] is the basal metabolic rate the device
 * used.
 */
data class HCIntervalLoggingEnergy(
    val normal: Int,
    val exerciseAutomatic: Int,
    val exerciseManual: Int,
    val bmr: Int,
    val seqNo: Int,
)
