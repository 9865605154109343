/*
 * Holds product identification values and checks them on construction, throwing
 * IllegalArgumentException when a field has the wrong shape. The payload must match a four-line
 * pattern built from the other fields, so it has to agree with gtin, ref and the factory date.
 */
package productinfo

data class About(private val gtin: String, private val ref: String, private val factoryDate: String, private val dataMatrixPayload: String) {
  init {
    require(gtin matches GTIN_REGEX) { "Invalid GTIN number" }
    require(ref matches REF_REGEX) { "Invalid REF number" }
    require(factoryDate matches DATE_REGEX) { "Invalid factory date" }
    // For example, date 2024-02-26 must appear as (11) 240226, while the (10) line only needs to
    // match Version.regex.
    require(dataMatrixPayload matches createRegex(gtin, ref, factoryDate)) { "Invalid payload" }
  }

  val gtinValue get() = gtin
  val refValue get() = ref
  val factoryDateValue get() = factoryDate
  val payloadValue get() = dataMatrixPayload

  companion object {
    val GTIN_REGEX = Regex("^\\d{14}$")
    val REF_REGEX = Regex("^\\d{3}-\\d{4}-\\d{5}$")
    val DATE_REGEX = Regex("^\\d{4}-\\d{2}-\\d{2}$")
    fun createRegex(gtin: String, ref: String, factoryDate: String) =
      """
      |^\(01\) $gtin
      |\(10\) ${Version.regex}
      |\(11\) ${factoryDate.toYymmdd()}
      |\(240\) $ref$
    """.trimMargin().toRegex()
  }
}
