/*
 * Serializable enum of client kinds, each written as its value string, with helpers converting
 * loosely typed input to and from it.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Client(val value: String) {
    @SerialName("Screener")
    screener("Screener"),
    @SerialName("Mobile")
    mobile("Mobile"),
    @SerialName("FittingSoftware")
    fittingSoftware("FittingSoftware");

    override fun toString(): String {
        return value
    }

    companion object {
        fun decode(data: Any?): Client?{
            if(data != null){
                val input = data.toString().lowercase()
                for (value in values()){
                    // Accepts the instance itself or a case-insensitive value match, so "MOBILE"
                    // gives mobile; unmatched input gives null.
                    if(data === value || value.toString().lowercase() == input){
                        return value
                    }
                }
                return null
            }

            return null
        }

        fun encode(data: Any?): String?{
            // Non-Client input, including null, yields null.
            return (data as? Client)?.toString()
        }
    }
}
