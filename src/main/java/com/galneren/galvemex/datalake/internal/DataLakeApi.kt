/*
 * Sends one event report to the dispatcher as an HTTP POST through Ktor. The URL is the configured
 * dispatcher base plus a fixed path. Headers carry the content type, the payload type, the
 * caller's timestamp as Date and the analytics consent flag. validateSchema chooses between the
 * versioned event-report media type and a testing media type. The body defaults to empty content,
 * and the response is returned without any status check.
 */
package com.galneren.galvemex.datalake.internal

import com.galneren.galvemex.datalake.DataLakeConfig
import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HttpHeaders

class DataLakeApi(
    private val httpClient: HttpClient, private val config: DataLakeConfig, private val validateSchema: Boolean
) {

    suspend fun postEvent(
        payloadType: String,
        timestamp: String,
        allowAnalytics: Boolean,
        data: Any = EmptyContent
    ): HttpResponse {
        // The base and path are joined as they are, so a dispatcherUrl ending in "/" produces a
        // double slash before "data".
        val url = "${config.dispatcherUrl}$EVENT_REPORT_PATH"
        return httpClient.post(url) {
            headers {
                append(
                    HttpHeaders.ContentType,
                    if (validateSchema) EVENT_REPORT_CONTENT_TYPE else TESTING_CONTENT_TYPE
                )
                append(PAYLOAD_TYPE_HEADER, payloadType)

                append(HttpHeaders.Date, timestamp)
                // The Boolean is sent as the text "true" or "false".
                append(ALLOW_ANALYTICS_HEADER, allowAnalytics.toString())
            }
            setBody(data)
        }
    }

    companion object {
        const val PAYLOAD_TYPE_HEADER = "Payload-Type"
        const val ALLOW_ANALYTICS_HEADER = "Galvemex-Allow-Analytics"

        const val API_VERSION = "1.0.6"
        const val EVENT_REPORT_CONTENT_TYPE = "application/vnd.galvemex.eventreport+json; version=$API_VERSION"
        const val TESTING_CONTENT_TYPE = "application/vnd.galvemex.testing+json"

        const val EVENT_REPORT_PATH = "/data/eventreport"
    }
}
