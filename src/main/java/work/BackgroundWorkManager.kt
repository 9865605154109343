package work

/**
 * Schedules the app's background work: the periodic health data sync and the device time stamp
 * update.
 */
interface BackgroundWorkManager {
    /** Schedules the periodic work; work already scheduled is kept as it is. */
    fun scheduleWork()

    /** Cancels the scheduled work. */
    fun cancelWork()

    /** Cancels the scheduled work until [resumeWork], e.g. while the device settings are adjusted. */
    fun pauseWork()

    /** Schedules again the work that [pauseWork] cancelled. */
    fun resumeWork()
}
