package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.health.StreamingTime
import usage.HealthValue

private object StreamingTimeMapper : (StreamingTime) -> HealthValue.StreamingTime {
    override fun invoke(time: StreamingTime): HealthValue.StreamingTime = time.toDomain()
}
