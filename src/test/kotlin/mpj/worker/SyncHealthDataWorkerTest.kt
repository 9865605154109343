/*
 * Builds the health sync worker through the worker factory, as WorkManager would, and runs doWork
 * against a HealthSdk proxy. The proxy's only gateway is a HealthDataStore proxy. The store
 * reports a chosen service state, answers start and stop with immediate success, and answers
 * requestAll with the event the test supplies. It counts sync requests and logs start, stop and
 * dispose in order. Any other call throws, so the tests also show which store methods the worker
 * uses. The tests cover one successful sync, a failure retried once, and the start, stop and
 * dispose order when the store was stopped.
 */
package mpj.worker

import android.content.Context
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.domain.health.SyncHealthData
import app.usage.HealthDataStore
import app.usage.HealthSyncData
import app.usage.HealthSyncResult
import devices.HearingDevice
import event.AsyncResultEvent
import event.Event2
import event.SMExceptionEvent
import event.ValueEvent
import event.toSdkException
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import mpj.domain.msdk.common.Side
import mpj.domain.msdk.services.common.ServiceState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.HealthSdk
import java.lang.reflect.Proxy

/**
 * The project's worker factory builds the health sync worker, and the worker syncs through the
 * health data store of the SDK.
 */
@RunWith(RobolectricTestRunner::class)
class SyncHealthDataWorkerTest {
    /**
     * JUnit makes a new instance for each test method, so these counters start empty in every
     * test.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var syncRequests = 0
    private val calls = mutableListOf<String>()

    /** A health data store in [state] (started and stopped on request) whose syncs report [event]. */
    private fun healthSdk(state: ServiceState = ServiceState.RUNNING, event: () -> Event2): HealthSdk {
        // Unknown method names throw UnsupportedOperationException, so any call outside this list
        // fails the run.
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HealthDataStore::class.java)) { _, method, args ->
            when (method.name) {
                "getServiceState" -> state
                "start", "stop" -> {
                    // Start and stop are logged before their callbacks run.
                    calls += method.name
                    @Suppress("UNCHECKED_CAST")
                    (args[0] as (Event2) -> Unit)(AsyncResultEvent.Success)
                }
                "dispose" -> calls += method.name
                "requestAll" -> {
                    // Counted before the event is delivered.
                    syncRequests++
                    @Suppress("UNCHECKED_CAST")
                    (args[0] as (Event2) -> Unit)(event())
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as HealthDataStore
        // Only getHealthGateway is answered; any other SDK call throws.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HealthSdk::class.java)) { _, method, _ ->
            if (method.name == "getHealthGateway") store else throw UnsupportedOperationException(method.name)
        } as HealthSdk
    }

    private fun runWorker(sdk: HealthSdk): ListenableWorker.Result {
        // SyncHealthData is built over the proxied SDK, and the worker receives it below.
        val syncHealthData = SyncHealthData(sdk)
        // The map key is the worker class's full name. Its provider builds the worker's factory
        // around a supplier of the same syncHealthData.
        val workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
            mapOf(
                "mpj.worker.SyncHealthDataWorker" to Provider {
                    SyncHealthDataWorkerFactory_Impl(SyncHealthDataWorker_Factory.create { syncHealthData })
                },
            ),
        )
        // Passing the factory makes the builder create the worker through it, with its
        // SyncHealthData injected.
        val worker = TestListenableWorkerBuilder<SyncHealthDataWorker>(context).setWorkerFactory(workerFactory).build()
        // doWork suspends, so runBlocking waits here for the run's result.
        return runBlocking { worker.doWork() }
    }

    @Test
    fun workerSyncsTheHealthData() {
        val left = HearingDevice.create("left", Side.LEFT, "1000")
        // One successful result for the left device.
        val result = runWorker(healthSdk { ValueEvent(mapOf(left to HealthSyncResult.Success(HealthSyncData(null)))) })
        assertEquals(ListenableWorker.Result.success(), result)
        // A successful sync is requested exactly once.
        assertEquals(1, syncRequests)
    }

    @Test
    fun failedSyncIsTriedOnceMoreThenFailsTheRun() {
        // Every request reports the same failure, so a retry fails too.
        val result = runWorker(healthSdk { SMExceptionEvent(IllegalStateException("no device").toSdkException()) })
        assertTrue(result is ListenableWorker.Result.Failure)
        // Two requests: the first and one retry, then the run fails.
        assertEquals(2, syncRequests)
    }

    /** Guards the fault where a failed sync skipped stopping and releasing the store the run had started. */
    @Test
    fun failedSyncStillStopsAndReleasesTheStoreItStarted() {
        // STOPPED makes the run start the store itself.
        val result = runWorker(healthSdk(ServiceState.STOPPED) { SMExceptionEvent(IllegalStateException("no device").toSdkException()) })
        assertTrue(result is ListenableWorker.Result.Failure)
        // The exact list: one start, then stop, then dispose, even after the failed syncs.
        assertEquals(listOf("start", "stop", "dispose"), calls)
    }
}
