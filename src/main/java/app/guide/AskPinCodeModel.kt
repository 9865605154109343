/*
 * Wraps a single PIN code string in an immutable data value.
 */
package app.guide

@Deprecated("It looks like this class is an unnecessary wrapper.")
data class AskPinCodeModel(val pinCode: String)
