/*
 * Turns 2024-02-26 into 240226 by dropping dashes and keeping six characters.
 */
package productinfo

fun String.toYymmdd(): String = replace("-", "").takeLast(6)
