/*
 * Supplies the client base URL from a JVM system property, falling back to localhost.
 */
package com.galvemex.datalake.client.apis

internal object DefaultBasePath: () -> String {
    override fun invoke(): String = System
        .getProperties()
        .getProperty("com.galvemex.datalake.client.baseUrl", "http://localhost")
}
