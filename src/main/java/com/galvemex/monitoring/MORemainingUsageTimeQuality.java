package com.galvemex.monitoring;

/** Quality of a remaining battery usage time estimate. */
public enum MORemainingUsageTimeQuality {
    INVALID,
    LOW_PRECISION_ESTIMATE,
    HIGH_PRECISION_ESTIMATE,
}
