package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.health.UsageTime
import usage.HealthValue

private object UsageTimeMapper : (UsageTime) -> HealthValue.UsageTime {
    override fun invoke(time: UsageTime): HealthValue.UsageTime = time.toDomain()
}
