/*
 * Serializable record of one error entry's name, description and code.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

/**
 * JSON keys match property names; absent ones decode as null.
 */
@Serializable
data class NepheleApiErrorsInner(
    val name: String? = null,

    val description: String? = null,

    val errorCode: String? = null,

)
