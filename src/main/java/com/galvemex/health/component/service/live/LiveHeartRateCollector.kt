package com.galvemex.health.component.service.live

/**
 * The value is in milliseconds: 4000L is four seconds.
 */
private const val HEART_RATE_SAVING_REPEAT_MILLIS = 4000L
private const val TAG = "LiveHeartRateCollector"
