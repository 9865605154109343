/*
 * Reconstructs time intervals for boot cycles when only some candidates carry exact times. The
 * candidate list is wrapped with exact boundaries from the previous and current boot cycles, and
 * exact candidates become cycles directly. Each range of approximate candidates that ends on an
 * exact one is then timed, either between two exact cycles or backwards from a single later one.
 * Results come back in input order.
 */
package com.galvemex.health.time

import com.galvemex.health.component.service.sync.BootCycleUtils
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.ReconstructedTime
import java.time.Duration
import java.time.Instant
import kotlin.math.abs
import kotlin.math.absoluteValue

class TimeReconstructorImpl : TimeReconstructor {

    override fun reconstructBootCycles(
        currentBootCycle: BootCycle,
        previousBootCycle: BootCycle?,
        bootCycleCandidates: List<BootCycleCandidate>,
        currentTime: Instant,
    ): List<BootCycle> {
        val candidatesWithBoundaries = mutableListOf<BootCycleCandidate>()

        // The previous boot cycle serves as a lower anchor only when the list opens with an
        // approximate candidate; without it, leading approximate candidates are timed backwards
        // from the next exact one.
        if (bootCycleCandidates.firstOrNull() is BootCycleCandidate.Approximate && previousBootCycle != null) {
            BootCycleUtils.createExactCandidate(previousBootCycle).also { boundary -> candidatesWithBoundaries.add(boundary) }
        }

        candidatesWithBoundaries.addAll(bootCycleCandidates)

        // A trailing approximate run is closed by the current boot cycle so that it can end on an
        // exact candidate.
        if (bootCycleCandidates.lastOrNull() is BootCycleCandidate.Approximate) {
            BootCycleUtils.createExactCandidate(currentBootCycle).also { boundary -> candidatesWithBoundaries.add(boundary) }
        }

        val exactCycles = candidatesWithBoundaries.filterIsInstance<BootCycleCandidate.Exact>()
            .associate { candidate -> candidate.id to BootCycleUtils.createBootCycle(candidate) }

        // Each range is consumed below as ending on an Exact candidate, since getValue throws for
        // a missing id; its first element may be Exact or Approximate.
        val rangesWithApproximateCandidates = candidatesWithBoundaries.getRangesWithApproximateCandidates()

        val approximateCycles = rangesWithApproximateCandidates.flatMap { range ->
            val slice = candidatesWithBoundaries.slice(range).toMutableList()
            // The exact boundaries are taken off the slice, leaving the approximate candidates between them
            val firstExactCandidate = slice.first().takeIf { it is BootCycleCandidate.Exact }?.let { exactCycles.getValue(slice.removeFirst().id) }
            val lastExactCandidate = exactCycles.getValue(slice.removeLast().id)
            val approximateCandidates = slice.filterIsInstance<BootCycleCandidate.Approximate>()

            val exactStartTimes = if (firstExactCandidate != null) {
                getBootCyclesStartTimeBetweenTwoExactStartTimes(
                    firstExactCandidate,
                    lastExactCandidate,
                    approximateCandidates
                )
            } else {
                getBootCyclesStartTimeWithOneExactStartTime(lastExactCandidate, approximateCandidates)
            }

            approximateCandidates.map { candidate ->
                candidate.id to BootCycleUtils.createBootCycle(candidate, exactStartTimes.getValue(candidate.id))
            }
        }.toMap()

        // Maps over the original input, so the added boundary cycles are used for timing but are
        // not returned.
        return bootCycleCandidates.map { candidate ->
            when (candidate) {
                is BootCycleCandidate.Exact -> exactCycles.getValue(candidate.id)
                is BootCycleCandidate.Approximate -> approximateCycles.getValue(candidate.id)
            }
        }
    }

    /**
     * Candidate starts are packed forward from the first cycle's end, and candidate ends are
     * packed backward from the second cycle's start. Example: a gap from 10:00:00 to 10:02:00 with
     * durations of 30 s and 60 s gives 10:00:00–10:01:00 and 10:00:30–10:02:00, with APPROXIMATE
     * accuracy because 120 s and 90 s differ by 30 s.
     */
    fun getBootCyclesStartTimeBetweenTwoExactStartTimes(
        firstBootCycle: BootCycle,
        secondBootCycle: BootCycle,
        candidates: List<BootCycleCandidate.Approximate>,
    ): Map<Long, ReconstructedTime> {

        var startTime = firstBootCycle.reconstructedTime.end
        val endTime = secondBootCycle.reconstructedTime.start!!
        val candidatesTotalDuration = candidates.sumOf { it.duration }.toLong()
        val accuracy = getBootCyclesReconstructedTimeAccuracy(startTime, endTime, candidatesTotalDuration)

        // In the example this starts 90 s before endTime, so each added duration lands on the
        // latest end that still leaves room for the later candidates.
        var shiftedEndTime = endTime.minusSeconds(candidatesTotalDuration)
        return candidates.associate { candidate ->
            val duration = candidate.duration.toLong()
            shiftedEndTime = shiftedEndTime.plusSeconds(duration)
            val reconstructedTime = ReconstructedTime(
                start = startTime,
                end = shiftedEndTime,
                accuracy = accuracy
            )
            (candidate.id to reconstructedTime).also { startTime = startTime.plusSeconds(duration) }
        }
    }

    fun getBootCyclesStartTimeWithOneExactStartTime(
        bootCycle: BootCycle,
        candidates: List<BootCycleCandidate.Approximate>
    ): Map<Long, ReconstructedTime> {
        val result = mutableMapOf<Long, ReconstructedTime>()
        var firstEndTime = bootCycle.reconstructedTime.start!!
        // Walk backwards from the single known start time
        val reversedCandidates = candidates.asReversed()
        // The exact cycle's start anchors the last approximate candidate; each earlier candidate
        // is anchored at the later candidate's recorded end minus that later candidate's duration.
        reversedCandidates.forEachIndexed { index, approximateBootCycleCandidate ->
            if (index > 0) {
                val bootCyclePrevious = result[reversedCandidates[index - 1].id] as ReconstructedTime
                firstEndTime = bootCyclePrevious.end.minusSeconds(reversedCandidates[index - 1].duration.toLong())
                result[approximateBootCycleCandidate.id] = ReconstructedTime.createApproximateInterval(firstEndTime)
            } else {
                result[approximateBootCycleCandidate.id] = ReconstructedTime.createApproximateInterval(firstEndTime)
            }
        }
        return result
    }

    /**
     * The gap length is compared with the summed durations: a gap of 92 s against 90 s differs by
     * 2 s, which is within the 5 s tolerance, so the result is EXACT.
     */
    fun getBootCyclesReconstructedTimeAccuracy(
        timelineStart: Instant,
        timelineEnd: Instant,
        candidatesDuration: Long
    ) =
        if (abs(Duration.between(timelineStart, timelineEnd).seconds.absoluteValue - candidatesDuration) <= DEFAULT_TOLERANCE_SECONDS) {
            ReconstructedTime.Accuracy.EXACT
        } else {
            ReconstructedTime.Accuracy.APPROXIMATE
        }

    private companion object {
        private const val DEFAULT_TOLERANCE_SECONDS = 5L
    }
}
