@file:JvmName("BootCycleCandidateKt")

package com.galvemex.health.time

/**
 * Splits a list of boot cycle candidates at the point where the specified candidate id occurs.
 * The function never drops boot cycle candidates, the returned pair contains all candidates.
 */
fun List<BootCycleCandidate>.filterBefore(
    id: Long?,
): FilterResult<List<BootCycleCandidate>> {
    // A match at index 0 or no match returns everything as filtered. E.g. ids [1,2,3], id 2:
    // filtered [2,3], remaining [1].
    val splitIndex = indexOfFirst { it.id == id }.takeIf { it > 0 } ?: return FilterResult(this, emptyList())
    val discarded = subList(0, splitIndex)
    return FilterResult(subList(splitIndex, size), discarded)
}

/**
 * Matching ids go to remaining, the rest to filtered; a null id never matches.
 */
fun List<BootCycleCandidate>.filterBy(vararg id: Long?): FilterResult<List<BootCycleCandidate>> {
    val filtered = mutableListOf<BootCycleCandidate>()
    val remaining = mutableListOf<BootCycleCandidate>()
    forEach { c ->
        if (c.id in id) {
            remaining += c
        } else {
            filtered += c
        }
    }
    return FilterResult(filtered, remaining)
}

fun List<BootCycleCandidate>.filterPriorToFirstExactBootCycleCandidate(): FilterResult<List<BootCycleCandidate>> {
    // Without any exact candidate everything is remaining; otherwise the leading approximate
    // candidates are.
    val approxCandidatesIds = indexOfFirst { it is BootCycleCandidate.Exact }.takeIf { it > -1 }
        ?: return FilterResult(emptyList(), this)

    val filteredCandidates = subList(approxCandidatesIds, lastIndex + 1)
    val unprocessedCandidates = subList(0, approxCandidatesIds)

    return FilterResult(filteredCandidates, unprocessedCandidates)
}

fun List<BootCycleCandidate>.getRangesWithApproximateCandidates(): List<IntRange> {
    val exactCandidatesIds = mapIndexedNotNull { index, bootCycleCandidate ->
        if (bootCycleCandidate is BootCycleCandidate.Exact) index else null
    }
    var counter = 0
    // A range is produced before the first exact candidate if it is not at index 0,
    // and between two exact candidates that are not adjacent.
    return exactCandidatesIds.mapIndexedNotNull { position, index ->
        val result = if (position == 0 && index != 0 || index - counter > 1) {
            counter..index
        } else {
            null
        }
        counter = index
        result
    }
}
