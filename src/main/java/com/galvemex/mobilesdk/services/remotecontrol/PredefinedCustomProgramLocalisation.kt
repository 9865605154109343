package com.galvemex.mobilesdk.services.remotecontrol

/**
 * Localized names for predefined custom programs.
 *
 * @property tvName Localized TV program name.
 * @property musicName Localized music program name.
 * @property restaurantName Localized restaurant program name.
 * @property dnnNoiseReductionName Localized DNN noise reduction program name.
 */
public data class PredefinedCustomProgramLocalisation(
    val tvName: String,
    val musicName: String,
    val restaurantName: String,
    val dnnNoiseReductionName: String,
)
