package com.galvemex.health.log

import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval
import java.util.Date

/**
 * A request for stored health data of one metric, optionally limited to a time range and to
 * devices (serial numbers). Without a time range, all stored data is requested; without devices,
 * the data of all devices.
 */
public class HealthDataRequest private constructor(
    internal val type: MetricType,
    internal val start: Date,
    internal val end: Date,
    internal val devices: Set<String>,
) {
    internal val interval: DateInterval
        get() = DateInterval(start, end)

    /**
     * True when no time range was set.
     */
    internal val isUnboundTimeRange: Boolean
        get() = start == UNBOUND_START && end == UNBOUND_END

    public fun toBuilder(): Builder = Builder(type).setTimeRange(start, end).devices(devices)

    public class Builder constructor(private val healthMetricType: MetricType) {

        private var start = UNBOUND_START
        private var end = UNBOUND_END
        private var devices: Set<String> = emptySet()

        public fun setTimeRange(from: Date, to: Date): Builder {
            start = from
            end = to
            return this
        }

        public fun devices(serialNumbers: Set<String>): Builder {
            devices = serialNumbers
            return this
        }

        public fun build(): HealthDataRequest = HealthDataRequest(
            type = healthMetricType,
            start = start,
            end = end,
            devices = devices,
        )
    }

    private companion object {
        val UNBOUND_START = Date(0)
        val UNBOUND_END = Date(Long.MAX_VALUE)
    }
}
