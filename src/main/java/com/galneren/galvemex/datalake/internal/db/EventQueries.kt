/*
 * Declares the event table operations; createQuery turns each row's id, JSON and trigger time into
 * any type through a mapper.
 */
package com.galneren.galvemex.datalake.internal.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface EventQueries : Transacter {
    fun <T : Any> createQuery(mapper: (Long, String, String) -> T): Query<T>

    fun insertEvent(json: String, triggeredOn: String)

    fun deleteEvent(triggeredOn: String)

    fun deleteAll()

    fun selectAll(): Query<Event2>
}
