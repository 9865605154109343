/*
 * Runs the boot time stamp worker through the project's worker factory against a HealthSdk made of
 * java.lang.reflect.Proxy instances, then checks the worker's result and what it did to the
 * configuration service. healthSdk builds a configuration proxy whose completion callbacks are
 * invoked synchronously, so runWorker can call doWork under runBlocking without waiting. runWorker
 * wraps that SDK in an UpdateTimeStamp and registers it with the factory under the worker's class
 * name. The counters are fields, so each test reads what the proxy recorded during its own run.
 */
package mpj.worker

import android.content.Context
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import configuration.ConfigurationApi
import event.AsyncResultEvent
import event.Event2
import event.SMExceptionEvent
import event.toSdkException
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import mpj.domain.configuration.UpdateTimeStamp
import mpj.domain.msdk.services.common.ServiceState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.HealthSdk
import java.lang.reflect.Proxy

/**
 * The project's worker factory builds the time stamp worker, which writes the boot time stamp
 * through the configuration service of the SDK.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateTimeStampWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit creates a new test instance for each test method, so writes starts at 0 and calls
     * starts empty in every test; calls keeps start, stop and dispose in the order the worker made
     * them.
     */
    private var writes = 0
    private val calls = mutableListOf<String>()

    /** A configuration service in [state] (started and stopped on request) whose time stamp writes report [event]. */
    private fun healthSdk(state: ServiceState = ServiceState.RUNNING, event: () -> Event2): HealthSdk {
        // Every interface call lands in this lambda, chosen by method name; any method not listed,
        // including toString, equals and hashCode on the proxy, throws, so the test fails if the
        // worker uses something not modelled here.
        val configuration = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigurationApi::class.java)) { _, method, args ->
            when (method.name) {
                "getServiceState" -> state
                "start", "stop" -> {
                    calls += method.name
                    @Suppress("UNCHECKED_CAST")
                    (args[0] as (Event2) -> Unit)(AsyncResultEvent.Success)
                }
                "dispose" -> calls += method.name
                "writeBootTimeStamp" -> {
                    writes++
                    @Suppress("UNCHECKED_CAST")
                    (args[0] as (Event2) -> Unit)(event())
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ConfigurationApi
        // The SDK proxy serves only getConfiguration; reaching any other service of the SDK throws
        // UnsupportedOperationException.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HealthSdk::class.java)) { _, method, _ ->
            if (method.name == "getConfiguration") configuration else throw UnsupportedOperationException(method.name)
        } as HealthSdk
    }

    private fun runWorker(sdk: HealthSdk): ListenableWorker.Result {
        val updateTimeStamp = UpdateTimeStamp(sdk)
        // The map key must equal the worker's fully qualified class name for this provider to be
        // used when the builder asks the factory for UpdateTimeStampWorker.
        val workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
            mapOf(
                "mpj.worker.UpdateTimeStampWorker" to Provider {
                    // The lambda hands the same UpdateTimeStamp, over the proxied SDK, to every
                    // worker this provider builds.
                    UpdateTimeStampWorkerFactory_Impl(UpdateTimeStampWorker_Factory.create { updateTimeStamp })
                },
            ),
        )
        val worker = TestListenableWorkerBuilder<UpdateTimeStampWorker>(context).setWorkerFactory(workerFactory).build()
        return runBlocking { worker.doWork() }
    }

    @Test
    fun workerWritesTheBootTimeStamp() {
        // With the default RUNNING state, a write that reports Success gives a success result
        // after exactly one write.
        assertEquals(ListenableWorker.Result.success(), runWorker(healthSdk { AsyncResultEvent.Success }))
        assertEquals(1, writes)
    }

    @Test
    fun failedWriteFailsTheRun() {
        // A write that reports an SMExceptionEvent gives a Failure result, and writes staying at 1
        // shows the worker made no second attempt.
        val result = runWorker(healthSdk { SMExceptionEvent(IllegalStateException("no device").toSdkException()) })
        assertTrue(result is ListenableWorker.Result.Failure)
        assertEquals(1, writes)
    }

    /** Guards the fault where a failed write skipped stopping and releasing the service the run had started. */
    @Test
    fun failedWriteStillStopsAndReleasesTheServiceItStarted() {
        // In STOPPED state the worker has to start the service itself; the exact list checks
        // order, one call each, and that stop and dispose still follow the failed write.
        val result = runWorker(healthSdk(ServiceState.STOPPED) { SMExceptionEvent(IllegalStateException("no device").toSdkException()) })
        assertTrue(result is ListenableWorker.Result.Failure)
        assertEquals(listOf("start", "stop", "dispose"), calls)
    }
}
