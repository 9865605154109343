/*
 * Lowercases only ASCII A to Z and leaves every other character unchanged.
 */
package mpj.util

public fun String.toLowerAscii(): String {
    val sb = StringBuilder(length)
    for (char in this) sb.append(if (char in 'A'..'Z') char.lowercaseChar() else char)
    return sb.toString()
}
