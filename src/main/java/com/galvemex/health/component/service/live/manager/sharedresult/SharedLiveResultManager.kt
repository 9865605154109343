/*
 * Contract for managers that hand out per-device live results of type T, with cancel and
 * updateTimeout to reset or reconfigure how results are reused.
 */
package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.common.Result
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue

interface SharedLiveResultManager<T : HealthValue<T>, R : HealthValue<R>> {
    fun fetchResult(): Map<DeviceInfo, Result<LiveValueInternal<T>>>
    fun cancel()
    fun updateTimeout(seconds: Double)
}
