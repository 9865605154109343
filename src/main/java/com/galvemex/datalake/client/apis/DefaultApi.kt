package com.galvemex.datalake.client.apis

import okhttp3.OkHttpClient

/**
 * The data lake API client: the base path (DefaultBasePath unless one is given) and the OkHttp
 * client the request helpers of this package run their calls on.
 */
class DefaultApi(
    val basePath: String = DefaultBasePath(),
    val client: OkHttpClient = OkHttpClient(),
) {
    /**
     * Query and form values as text: null gives an empty string, arrays and collections are
     * joined with commas.
     */
    fun parameterToString(value: Any?): String = when (value) {
        null -> ""
        is Array<*> -> value.joinToString(",")
        is Iterable<*> -> value.joinToString(",")
        else -> value.toString()
    }
}
