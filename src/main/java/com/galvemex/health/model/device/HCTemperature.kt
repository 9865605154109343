package com.galvemex.health.model.device

/**
 * Device temperatures logged with a heart rate measurement.
 */
data class HCTemperature(
    val temperatureBte: Int,
    val temperatureIte: Int,
    val seqNo: Int,
)
