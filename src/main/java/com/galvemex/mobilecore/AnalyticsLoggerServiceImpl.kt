/*
 * Passes SDK analytics events on to registered observers, and is set as the logger of the
 * controller's analyticsLoggerImpl only while at least one observer is registered. The first get
 * call creates one shared instance and keeps that call's controller. dispose clears the observers
 * and drops the instance, so the next get builds a new one. All access to the observer list goes
 * through loggerLock.
 */
package com.galvemex.mobilecore

import android.os.Bundle
import java.util.ArrayList

internal class AnalyticsLoggerServiceImpl :
    AnalyticsLoggerService, AnalyticsLoggerImpl.Logger
{
  companion object {
    var instance: AnalyticsLoggerServiceImpl? = null

    /**
     * Once an instance exists, the controller argument is ignored and the existing instance is
     * returned.
     */
    fun get(mobileCoreController: MobileCoreController): AnalyticsLoggerServiceImpl {
      if (instance == null) {
        instance = AnalyticsLoggerServiceImpl()
        instance!!.mobileCoreController = mobileCoreController
      }

      return instance as AnalyticsLoggerServiceImpl
    }
  }

  fun dispose() {
    loggerObservers.clear()
    instance = null
  }

  // region Observers

  private lateinit var mobileCoreController: MobileCoreController

  private val loggerObservers = ArrayList<AnalyticsLoggerService.Observer>()
  internal val loggerLock = Any()

  // endregion

  // region AnalyticsLoggerService implementation

  override fun registerObserver(observer: AnalyticsLoggerService.Observer) =
      synchronized(loggerLock) {
        if (observer !in loggerObservers) {
          loggerObservers.add(observer)
          // Only the first observer installs this object as the logger; later ones skip setLogger.
          if (loggerObservers.size == 1) {
            mobileCoreController.analyticsLoggerImpl.setLogger(this)
          }
        }
        Unit
      }

  override fun unregisterObserver(observer: AnalyticsLoggerService.Observer) =
      synchronized(loggerLock) {
        if (observer in loggerObservers) {
          loggerObservers.remove(observer)
          // Removing the last observer clears the logger with null, so events stop coming here
          // until someone registers again.
          if (loggerObservers.size == 0) {
            mobileCoreController.analyticsLoggerImpl.setLogger(null)
          }
        }
        Unit
      }

  // endregion

  // region AnalyticsLoggerImpl.Logger implementation

  override fun logEvent(event: String, params: Bundle) =
      synchronized(loggerLock) {
        // Observers are called in the order they registered, while loggerLock is held.
        loggerObservers.forEach { it.onAnalyticsLogger(event, params) }
      }

  // endregion
}
