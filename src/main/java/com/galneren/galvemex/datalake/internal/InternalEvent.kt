/*
 * Serializable grouping of an event report with the category and action it is filed under.
 */
package com.galneren.galvemex.datalake.internal

import com.galneren.galvemex.datalake.internal.eventreport.Action
import com.galneren.galvemex.datalake.internal.eventreport.Category
import com.galneren.galvemex.datalake.internal.eventreport.EventReport
import kotlinx.serialization.Serializable

@Serializable
internal class InternalEvent(val eventReport: EventReport, val category: Category, val action: Action)
