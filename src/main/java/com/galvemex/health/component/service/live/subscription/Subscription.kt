/*
 * Callback that receives each live update as a map from each device to that device's success or
 * failure result.
 */
package com.galvemex.health.component.service.live.subscription

import com.galvemex.health.common.Result
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.HealthValue

interface Subscription<T : HealthValue<T>> {

    fun onNext(liveResults: Map<DeviceInfo, Result<LiveValue<T>>>)
}
