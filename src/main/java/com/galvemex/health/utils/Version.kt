/*
 * Holds a version string of dot-separated digit groups, checked when the object is built. Versions
 * are ordered by comparing the groups as integers, from left to right.
 */
package com.galvemex.health.utils

import kotlin.math.max

data class Version(val number: String) : Comparable<Version> {

    init {
        require(number.matches(Regex("[0-9]+(\\.[0-9]+)*"))) { "Invalid version format" }
    }

    override fun compareTo(other: Version): Int {

        val (versionInfo1, versionInfo2) = split() to other.split()
        val maxLength = max(versionInfo1.size, versionInfo2.size)

        // Missing groups count as 0, so 1.2 compares equal to 1.2.0. Groups compare as Ints, not
        // text, so 1.10 ranks above 1.9.
        repeat(maxLength) { i ->
            val number1 = versionInfo1.getOrNull(i)?.toInt() ?: 0
            val number2 = versionInfo2.getOrNull(i)?.toInt() ?: 0
            if (number1 > number2) return 1
            if (number1 < number2) return -1
        }

        return 0
    }

    private fun split(): Array<String> {
        return number.split(".").toTypedArray()
    }
}
