/*
 * Holds device model, OS name and OS version privately, exposing them through read-only
 * properties.
 */
package productinfo

data class PhoneIdentification(private val model: String, private val systemName: String, private val systemVersion: String) {
  val modelValue get() = model
  val systemNameValue get() = systemName
  val systemVersionValue get() = systemVersion
}
