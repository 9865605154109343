/*
 * Builds the ProductInfo for the running app, reading the version once and using its text in an
 * About payload made from fixed product constants.
 */
package productinfo

import android.app.Application

private const val GTIN = "07613389710588"
private const val PRODUCT_REF = "088-0017-00013"
private const val FACTORY_DATE = "2024-02-26"

fun createProductInfo(context: Application): ProductInfo {
  val version = readVersion(context)
  return ProductInfo(version, createPhoneIdentification(), createAbout(version.value))
}

private fun createAbout(version: String): About {
  // A bad version fails here with its own message, not About's payload error.
  require(version matches Version.regex) { "Invalid version" }
  // The lines must keep this order and format, because About matches the payload against the same
  // four-line pattern.
  val payload = buildString {
    appendLine("(01) $GTIN")
    appendLine("(10) $version")
    appendLine("(11) ${FACTORY_DATE.toYymmdd()}")
    append("(240) $PRODUCT_REF")
  }
  return About(GTIN, PRODUCT_REF, FACTORY_DATE, payload)
}
