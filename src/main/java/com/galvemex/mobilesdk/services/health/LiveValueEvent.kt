package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import java.util.UUID

/**
 * One update of an observation started with startObservingLiveValue, tagged with its id.
 */
data class LiveValueEvent<T : HealthValue>(
    val id: UUID,
    val payload: Map<DeviceInfo, AsyncResult<T, SMError>>
)
