/*
 * Application class that hands WorkManager the Hilt worker factory. At start it records the
 * first-run time and creates a main-thread scope. That scope reports non-cancellation errors to
 * the event bus. It then trims the image cache and initializes the health SDK.
 */
package app

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.domain.DateTimeUtil
import app.domain.EventBus
import mpj.domain.customization.ImageCacheRepository
import mpj.util.createScope
import mpj.util.isCoroutineCancellation
import preferences.Preferences
import sdk.HealthSdk

@HiltAndroidApp
class PediatricApp : HiltPediatricAppBase(), Configuration.Provider {
    /**
     * Stays null until onCreate has run.
     */
    var scope: CoroutineScope? = null
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var imageCacheRepository: ImageCacheRepository
    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var prefs: Preferences
    @Inject lateinit var dateTimeUtil: DateTimeUtil
    @Inject lateinit var sdk: HealthSdk

    /**
     * Reads the injected factory, so it only works after injection has filled the field.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // Hilt injects the fields here, so every use of an injected field must come after this
        // call.
        super.onCreate()
        // Stored once, on the first launch.
        if (prefs.firstRunTimeStamp == 0L) prefs.firstRunTimeStamp = dateTimeUtil.currentEpochMillis()

        // Cancellations are normal coroutine shutdown and are not reported. Every other uncaught
        // failure goes to the event bus.
        scope = createScope(Dispatchers.Main, exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            if (!throwable.isCoroutineCancellation()) eventBus.tryEmitError(throwable)
        })

        imageCacheRepository.trimCache()

        sdk.initialize()
    }
}
