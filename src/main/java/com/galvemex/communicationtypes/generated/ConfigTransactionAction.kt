package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Action for a configuration transaction. Can be either Open or Commit
 *
 * @property value -  raw value of the action
 */
@Serializable
public enum class ConfigTransactionAction(public val `value`: Short) {
  /**
   * Open a transaction
   */
  @SerialName(value = "0")
  OPEN(value = 0.toShort()),
  /**
   * Commit a transaction
   */
  @SerialName(value = "1")
  COMMIT(value = 1.toShort());

  public companion object {
    /**
     * Any value other than 0 or 1 throws NoSuchElementException.
     */
    public fun createFromValue(`value`: Short): ConfigTransactionAction = values().first {
        it.value == value}

    /**
     * Keeps input order and throws on the first unknown value.
     */
    public fun createFromValues(values: Array<Short>): Array<ConfigTransactionAction> =
        values.map {
        ConfigTransactionAction.createFromValue(it) }.toTypedArray()
  }
}
