package com.galvemex.health.component.service.live

import java.util.Timer

/**
 * The timers live value tasks are scheduled on: one for the subscription tasks, one for keeping
 * live heart rate measurement running on the devices.
 */
internal class TimerProvider {
    val subscriptionTimer: Timer by lazy { Timer("health_live_subscriptions", true) }
    val heartRateMeasurementsTimer: Timer by lazy { Timer("health_live_heart_rate", true) }
}
