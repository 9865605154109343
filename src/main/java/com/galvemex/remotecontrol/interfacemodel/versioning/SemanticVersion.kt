package com.galvemex.remotecontrol.interfacemodel.versioning

/** A version major.minor.patch, ordered by its parts in that order. */
data class SemanticVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<SemanticVersion> {
    override fun compareTo(other: SemanticVersion): Int =
        compareValuesBy(this, other, { it.major }, { it.minor }, { it.patch })

    override fun toString() = "$major.$minor.$patch"

    companion object {
        /** Parses "major.minor.patch"; missing or unreadable parts count as 0. */
        fun parse(text: String?): SemanticVersion {
            val parts = text.orEmpty().split('.').map { it.trim().toIntOrNull() ?: 0 }
            return SemanticVersion(parts.getOrElse(0) { 0 }, parts.getOrElse(1) { 0 }, parts.getOrElse(2) { 0 })
        }
    }
}
