package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.health.HealthStatisticsBreakdown
import com.galvemex.mobilesdk.services.health.UsageTime
import app.usage.UsageTimeDataBreakdown

private object UsageTimeBreakdownMapper : (HealthStatisticsBreakdown<UsageTime>) -> UsageTimeDataBreakdown {
    override fun invoke(breakdown: HealthStatisticsBreakdown<UsageTime>): UsageTimeDataBreakdown = breakdown.toDomain()
}
