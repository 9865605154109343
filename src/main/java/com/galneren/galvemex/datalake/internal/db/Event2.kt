/*
 * Holds one stored event row; toString prints each field on its own line inside brackets.
 */
package com.galneren.galvemex.datalake.internal.db

data class Event2(
    val id: Long,
    val json: String,
    val triggeredOn: String
) {
    override fun toString(): kotlin.String = """
  |Event [
  |  id: $id
  |  json: $json
  |  triggeredOn: $triggeredOn
  |]
  """.trimMargin()
}
