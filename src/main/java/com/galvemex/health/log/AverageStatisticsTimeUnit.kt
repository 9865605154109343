package com.galvemex.health.log

/**
 * The period an average is taken per.
 */
public enum class AverageStatisticsTimeUnit {
    DAY,
    WEEK,
}
