/*
 * Base timer task for live-value subscriptions. On each tick it reads the latest per-device result
 * from the shared result manager. When isAnySuccess holds, it hands that result to the subclass's
 * taskRun; otherwise it forwards every entry to the subscriber as a failure.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.mapAsFailure
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.manager.sharedresult.SharedLiveResultManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.isAnySuccess
import com.galvemex.health.model.log.HealthValue
import java.util.TimerTask

internal abstract class SubscriptionTask<R : HealthValue<R>, T : HealthValue<T>>(
    private val sharedResult: SharedLiveResultManager<T, R>,
    val deviceManager: DeviceManager,
    val coordinator: DataCoordinator,
    val subscription: Subscription<T>,
    val unsubscribeClosure: suspend () -> Unit,
    override val request: HealthLiveDataRequest
) : TimerTask(), HealthPeriodicalTask {
    /**
     * Returns the task itself so it can be scheduled as a TimerTask.
     */
    override val task: TimerTask
        get() = this

    /**
     * Called from run with the full per-device map, so implementations may still see failed
     * entries for some devices.
     */
    abstract fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<T>>>)

    override fun run() {
        val result = sharedResult.fetchResult()
        if (result.isAnySuccess()) {
            taskRun(result)
        } else {
            // Each entry is converted with mapAsFailure, so the subscriber gets one failure per
            // device rather than nothing.
            subscription.onNext(result.mapValues { it.value.mapAsFailure() })
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun dispatchError(error: HealthError) {
        // Sends the same error for every device known to deviceManager, not only the devices in
        // the last shared result.
        subscription.onNext(deviceManager.devicesInfo.associateWith { Result.Failure(error) })
    }
}
