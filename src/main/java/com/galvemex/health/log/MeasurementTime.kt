/*
 * Measurement timing as seconds after boot-cycle start: a single point, or start plus duration.
 */
package com.galvemex.health.log

public sealed interface MeasurementTime {

    public val start: Long

    public data class Instant(
        override val start: Long,
    ) : MeasurementTime

    public data class Interval(
        override val start: Long,
        public val duration: Long,
    ) : MeasurementTime
}
