package com.galvemex.mobilecore

enum class DeviceCrosIdentification(val value: Int) {
  /**
   * Device does not provide CROS identification
   */
  NoCros(0),

  /**
   * Device is a CROS Rx. This is a valid value for both Left and Right devices.
   */
  CrosRx(1),

  /**
   * Device is a CROS Tx. This is a valid value for both Left and Right devices.
   */
  CrosTx(2);

  companion object {
    /**
     * An unknown value maps to NoCros instead of throwing, so from(5) returns NoCros.
     */
    fun from(findValue: Int): DeviceCrosIdentification {
      return DeviceCrosIdentification.values().firstOrNull { it.value == findValue } ?: NoCros
    }
  }
}
