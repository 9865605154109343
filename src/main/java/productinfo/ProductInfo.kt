/*
 * Bundles app version, phone identification and About record, exposing each through a read-only
 * property.
 */
package productinfo

data class ProductInfo(private val version: Version, private val identification: PhoneIdentification, private val about: About) {
  val versionValue get() = version
  val identificationValue get() = identification
  val aboutValue get() = about
}
