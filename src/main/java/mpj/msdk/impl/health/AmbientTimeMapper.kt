package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.health.AmbientTimeStatistics
import usage.HealthValue

private object AmbientTimeMapper : (AmbientTimeStatistics) -> HealthValue.AmbientTime {
    override fun invoke(statistics: AmbientTimeStatistics): HealthValue.AmbientTime = statistics.toDomain()
}
