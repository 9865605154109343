package com.galvemex.datalake.client.infrastructure

/**
 * One request of the data lake API: method, path, headers, query values (a key may repeat) and body.
 */
data class RequestConfig<T>(
    val method: String,
    val path: String,
    val headers: MutableMap<String, String> = mutableMapOf(),
    val query: MutableMap<String, List<String>> = mutableMapOf(),
    val body: T? = null,
)

/**
 * One part of a multipart or form request: its headers and body.
 */
data class PartConfig<T>(
    val headers: MutableMap<String, String> = mutableMapOf(),
    val body: T? = null,
)
