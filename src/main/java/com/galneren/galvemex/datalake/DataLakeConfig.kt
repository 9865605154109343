/*
 * Immutable settings bundle: identity endpoint with machine-to-machine credentials, dispatcher
 * base URL and user agent.
 */
package com.galneren.galvemex.datalake

class DataLakeConfig(
    val identityAuthUrl: String,
    val identityClientIdM2M: String,
    val identityClientSecretM2M: String,
    val identityGrantTypeM2M: String,
    val dispatcherUrl: String,
    val userAgent: String
)
