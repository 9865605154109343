package com.galvemex.health.component.service.live

import com.galvemex.health.MetricType
import com.galvemex.health.utils.DateTimeUtils
import java.util.Date

/**
 * Contains parameters of live data subscription or single shot query.
 */
public class HealthLiveDataRequest private constructor(
    internal val type: MetricType,
    internal val from: Date,
    internal val isCombined: Boolean,
    internal val frequency: Double
) {

    /**
     * Indicates whether the request is treated as single shot live query or periodically
     * updated live data subscription.
     */
    internal val isSingleShot get() = frequency == 0.0

    /**
     * Used to build an instance of [HealthLiveDataRequest].
     */
    public class Builder constructor(private val type: MetricType) {

        /**
         * These defaults are computed when the Builder is created, so a builder kept across
         * midnight still starts at the earlier day unless setFrom is called.
         */
        private var from = DateTimeUtils.getStartOfDay(Date())
        /**
         * A frequency of exactly 0.0 makes the request single-shot (see isSingleShot). The default
         * 2.0 means a periodically updated subscription.
         */
        private var frequency = 2.0
        private var isCombined = true

        /**
         * Sets the time from which the activity value is counted, the start of the current day by default.
         *
         * @param from The start time.
         * @returns The instance for chaining.
         */
        public fun setFrom(from: Date): Builder {
            this.from = from
            return this
        }

        /**
         * Sets whether live values should be combined for all synced devices or returned
         * separately in the map associating [DeviceInfo] with a value.
         *
         * @param isCombined Specifies whether live values should be combined for all synced devices
         * @returns The instance for chaining.
         */
        public fun setIsCombined(isCombined: Boolean): Builder {
            this.isCombined = isCombined
            return this
        }

        /**
         * Sets the frequency of periodical updates.
         *
         * @param time The frequency to periodically update live values.
         * @returns The instance for chaining.
         */
        public fun setFrequency(time: Double): Builder {
            // Only 0.0 switches to a single-shot query. Any other value, negative ones included,
            // keeps subscription mode.
            frequency = time
            return this
        }

        /**
         * The builder can be reused; each build() creates a new request from the current settings.
         */
        public fun build(): HealthLiveDataRequest = HealthLiveDataRequest(
            type = type,
            from = from,
            isCombined = isCombined,
            frequency = frequency
        )
    }
}
