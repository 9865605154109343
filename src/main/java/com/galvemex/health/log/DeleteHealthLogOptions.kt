package com.galvemex.health.log

/**
 * Which health logs a deletion removes.
 */
public sealed class DeleteHealthLogOptions {

    /**
     * Only the records whose start time is unknown.
     */
    public object UnknownStartDate : DeleteHealthLogOptions()

    /**
     * All health logs; with [shouldRebootDevices] the devices are rebooted first, which restarts
     * their logs, and sync is disabled afterwards.
     */
    public data class All(val shouldRebootDevices: Boolean) : DeleteHealthLogOptions()
}
