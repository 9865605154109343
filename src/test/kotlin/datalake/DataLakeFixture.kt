package datalake

import android.content.Context
import com.galneren.galvemex.datalake.CoreDispatcher
import com.galneren.galvemex.datalake.DataLakeConfig
import com.galneren.galvemex.datalake.DispatcherFactory
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import standin.BackendStandIn

/**
 * The dispatcher's internals keep their first configuration for the whole JVM, so all tests share
 * one stand-in server and one dispatcher, made the way DataLakeModule makes it.
 */
object DataLakeFixture {
    val server: BackendStandIn = BackendStandIn.start()
    private var dispatcher: CoreDispatcher? = null

    fun dispatcher(context: Context): CoreDispatcher = dispatcher ?: DispatcherFactory(context).createDispatcher(
        false,
        DataLakeConfig("${server.url}/", "m2m", "secret", "client_credentials", "${server.url}/", "test"),
        true,
        true,
    ).also { dispatcher = it }

    /** Waits until the server holds [count] reports (or 10 s pass) and returns their "Event" objects. */
    fun events(count: Int): List<JsonObject> {
        val until = System.currentTimeMillis() + 10_000
        while (server.eventReports.size < count && System.currentTimeMillis() < until) Thread.sleep(20)
        Thread.sleep(200)
        return server.eventReports.map { Json.parseToJsonElement(it.body).jsonObject.getValue("Event").jsonObject }
    }
}
