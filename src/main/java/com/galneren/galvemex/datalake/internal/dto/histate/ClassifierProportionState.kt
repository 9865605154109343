/*
 * Decodes two separate Long lists, keyed ActiveClasses and Proportions; nothing here checks that
 * their sizes or orders match.
 */
package com.galneren.galvemex.datalake.internal.dto.histate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ClassifierProportionState(
  @JvmField @SerialName("ActiveClasses") val activeClasses: List<Long>,
  @JvmField @SerialName("Proportions") val proportions: List<Long>,
)
