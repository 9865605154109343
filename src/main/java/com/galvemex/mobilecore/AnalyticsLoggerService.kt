package com.galvemex.mobilecore

import android.os.Bundle

/**
 * Platform App Interface Layer to register internal SDK analytics logger.
 */
interface AnalyticsLoggerService {
  /**
   * Observer to be notified of internal SDK analytics events.
   */
  interface Observer {
    /**
     * Thie function is called when an Analytics log event is being sent for this [event].
     * Parameter [params] holds the data associated with this event.
     */
    fun onAnalyticsLogger(event: String, params: Bundle)
  }

  /**
   * Registers the given [observer].
   */
  fun registerObserver(observer: Observer)

  /**
   * Unregisters the given [observer].
   */
  fun unregisterObserver(observer: Observer)
}
