package com.galvemex.datalake.client.infrastructure

/**
 * A 4xx reply of the data lake API: its status code, message and body.
 */
class ClientError<T>(
    val message: String? = null,
    val body: Any? = null,
    val statusCode: Int = -1,
    val headers: Map<String, List<String>> = mapOf(),
)

/**
 * A 5xx reply of the data lake API: its status code, message and body.
 */
class ServerError<T>(
    val message: String? = null,
    val body: Any? = null,
    val statusCode: Int = -1,
    val headers: Map<String, List<String>> = mapOf(),
)
