/*
 * Declares starting heart-rate live value production with a timeout, and stopping it, each
 * returning a Result.
 */
package com.galvemex.health.device.service

import com.galvemex.health.common.Result

interface HeartRateLiveValueMediator {
    fun startHeartRateLiveValueProducing(timeout: Int): Result<Unit>
    
    fun stopHeartRateLiveValueProducing(): Result<Unit>
}
