package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes possible states for an open atomic transaction.
 */
@Serializable
public enum class AtomicAccessState(
  public val `value`: kotlin.Short,
) {
  /**
   * Idle state.
   */
  @SerialName(value = "0")
  IDLE(0),
  /**
   * Transaction is in progress
   */
  @SerialName(value = "1")
  ACTIVE(1),
  ;

  public companion object {
    /**
     * first throws NoSuchElementException when no constant has the value, e.g. 2.
     */
    public fun createFromValue(`value`: kotlin.Short): AtomicAccessState = values().first {
      it.value == value
    }

    /**
     * Keeps input order; one unknown value makes the whole call throw.
     */
    public fun createFromValues(`values`: Array<kotlin.Short>): Array<AtomicAccessState> =
        values.map {
      createFromValue(it)
    }.toTypedArray()
  }
}
