/*
 * Parses the text into integers once and compares major, minor, patch, then the fourth part
 * numerically.
 */
package com.galvemex.mobilesdk.common

/**
 * A dotted version "major.minor.patch.build"; missing parts count as 0.
 */
data class Version(private val version: String) : Comparable<Version> {

    /**
     * A non-numeric part becomes 0: "2.x.5" gives 2, 0, 5.
     */
    private val parts: List<Int> = version.split(".").map { it.trim().toIntOrNull() ?: 0 }

    val major: Int get() = parts.getOrElse(0) { 0 }
    val minor: Int get() = parts.getOrElse(1) { 0 }
    val patch: Int get() = parts.getOrElse(2) { 0 }
    /**
     * Text, so "7a" stays readable here though it compares as 0.
     */
    val build: String get() = version.split(".").getOrElse(3) { "0" }.trim()

    override fun compareTo(other: Version): Int =
        compareValuesBy(this, other, { it.major }, { it.minor }, { it.patch }, { it.parts.getOrElse(3) { 0 } })

    override fun toString(): String = version
}
