/*
 * Builds boot cycles and their candidates from charging periods and device state, and merges
 * candidate lists by id order. A candidate is Exact when a boot time is known, else Approximate,
 * which needs a reconstructed time from the caller. updateCurrentBootCycle advances the live cycle
 * to now and then reuses updateBootCycle to apply candidate durations.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.device.model.getReconstructedTime
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.health.time.BootCycleCandidate
import com.galvemex.health.device.model.ChargingPeriod
import com.galvemex.health.utils.plusSeconds
import com.galvemex.health.utils.orZero
import com.galvemex.health.utils.positiveOrZero
import java.time.Instant
import kotlin.math.max

fun List<HCChargingPeriod>.charging(): List<HCChargingPeriod> = filter { it.state == HCChargingPeriod.State.CHARGING }

fun List<HCChargingPeriod>.discharging(): List<HCChargingPeriod> = filter { it.state == HCChargingPeriod.State.DISCHARGING }

fun List<HCChargingPeriod>.duration(): Int = sumOf { it.duration }

fun List<ChargingPeriod>.hasCharging(): Boolean = any { it.state == HCBatteryChargingState.CHARGING }

fun List<ChargingPeriod>.hasDischarging(): Boolean = any { it.state == HCBatteryChargingState.DISCHARGING }

fun List<ChargingPeriod>.ofBootCycle(with: Long): List<ChargingPeriod> = filter { it.bootCycleId == with }

internal object BootCycleUtils {

    fun createBootCycle(candidate: BootCycleCandidate.Approximate, reconstructedTime: ReconstructedTime): BootCycle =
        BootCycle(candidate.id, reconstructedTime, candidate.chargingTime, candidate.dischargingTime)

    /**
     * Built from a discharging duration alone, so charging time starts at 0; the candidate is
     * Exact only if bootTime is non-null.
     */
    fun createCandidate(id: Long, dischargingDuration: Int, bootTime: Instant?): BootCycleCandidate =
        bootTime?.let {
            BootCycleCandidate.Exact(id, 0, dischargingDuration, bootTime)
        } ?: BootCycleCandidate.Approximate(id, 0, dischargingDuration)


    fun createBootCycle(candidate: BootCycleCandidate.Exact): BootCycle =
        BootCycle(candidate.id, ReconstructedTime.createExactInterval(candidate.startTime, candidate.startTime.plusSeconds(candidate.duration)), candidate.chargingTime, candidate.dischargingTime)

    fun createCandidate(id: Long, periods: List<HCChargingPeriod>, bootTime: Instant?): BootCycleCandidate =
        bootTime?.let {
            BootCycleCandidate.Exact(id, periods.charging().duration(), periods.discharging().duration(), it)
        } ?: BootCycleCandidate.Approximate(id, periods.charging().duration(), periods.discharging().duration())


    fun createCurrentBootCycle(state: ExtBootCycleState, candidate: BootCycleCandidate?, now: Instant = Instant.now()): BootCycle {

        // While discharging, all time since boot is discharging; otherwise the candidate's value,
        // or zero, is used.
        val dischargingTime = when (state.state) {
            HCBatteryChargingState.DISCHARGING -> state.timeSinceBoot.toInt()
            else        -> candidate?.dischargingTime.orZero()
        }

        // Charging is the rest of the time since boot, e.g. 100 s since boot with 30 s discharging
        // gives 70 s charging.
        val chargingTime = (state.timeSinceBoot.toInt() - dischargingTime).positiveOrZero()

        return BootCycle(state.id, state.getReconstructedTime(now), chargingTime, dischargingTime)
    }


    fun createExactCandidate(from: BootCycle): BootCycleCandidate.Exact {

        // Both checks throw IllegalArgumentException, so callers must pass a cycle with EXACT
        // accuracy and a known start.
        require(from.reconstructedTime.accuracy == ReconstructedTime.Accuracy.EXACT) {
            "Cannot create Exact candidate from Approximate BootCycle"
        }

        require(from.reconstructedTime.start != null) {
            "Cannot create Exact candidate from BootCycle with unknown start time"
        }

        return BootCycleCandidate.Exact(from.id, from.chargingDuration, from.dischargingDuration, from.reconstructedTime.start)
    }

    /**
     * Ids are ordered by mergeLists, then each is resolved from first, second, then third, so an
     * earlier list wins when ids repeat.
     */
    fun mergeCandidates(first: List<BootCycleCandidate>, second: List<BootCycleCandidate>, third: List<BootCycleCandidate> = emptyList()): List<BootCycleCandidate> =
        mergeLists(mergeLists(first.map { it.id }, second.map { it.id }), third.map { it.id }).map { id ->
            first.find { it.id == id } ?: second.find { it.id == id } ?: third.first { it.id == id }
        }


    /**
     * Merges two lists into one while keeping the order of both lists as much as possible.
     */
    fun mergeLists(first: List<Long>, second: List<Long>): List<Long> {

        // Shortcuts: identical lists, an empty side or equal id sets return a list unchanged,
        // first taking precedence.
        when {
            first == second -> return first
            second.isEmpty() -> return first
            first.isEmpty()  -> return second
            // lists with the same ids are taken as already merged
            first.toSet() == second.toSet() -> return first
        }

        // With no shared ids the union holds every element, so second's ids precede first's: first
        // [3, 4], second [1, 2] gives [1, 2, 3, 4].
        second.union(first).apply {
            if (size == first.size + second.size) {
                return toList()
            }
        }

        // Otherwise second's ids are woven around each shared id while walking first: first [1,
        // 3], second [1, 2, 3, 4] gives [1, 2, 3, 4].
        mutableListOf<Long>().apply {

            first.forEach { id ->

                val pos = second.indexOf(id)

                if (pos > 0) {

                    val others = mutableListOf<Long>()

                    // Walking back collects second's ids just before this one, stopping at one
                    // already placed; inserting at 0 keeps their order.
                    for (i in pos - 1 downTo 0) {
                        val other = second[i]

                        if (contains(other)) {
                            break
                        }

                        others.add(0, other)
                    }

                    addAll(others)
                }

                add(id)

                if (pos == -1 || pos == second.lastIndex) {
                    return@forEach
                }

                for (i in (pos + 1)..second.lastIndex) {
                    val other = second[i]

                    // Following ids stop at one that also belongs to first, which will be placed
                    // on its own turn.
                    if (first.contains(other)) {
                        break
                    }

                    add(other)
                }
            }

            return toList()
        }
    }


    @Throws(IllegalArgumentException::class)
    fun updateBootCycle(bootCycle: BootCycle, candidate: BootCycleCandidate?): BootCycle {

        require(bootCycle.reconstructedTime.accuracy != ReconstructedTime.Accuracy.APPROXIMATE) {
            "Past boot cycle must have an EXACT reconstructed time"
        }

        // A missing or zero candidate value keeps the cycle's own discharging duration.
        val dischargingDuration = candidate?.dischargingTime.orZero().let {
            if (it == 0) {
                bootCycle.dischargingDuration
            } else {
                it
            }
        }

        val chargingDuration = candidate?.chargingTime.orZero().let {
            // Fallback is total minus discharging, capped at the current charging, e.g. total 100,
            // discharging 60, charging 50 gives 40.
            if (it == 0) {
                (bootCycle.totalDuration - dischargingDuration).coerceAtMost(bootCycle.chargingDuration).positiveOrZero()
            } else {
                it
            }
        }

        // Only increases count: if neither duration grows the original cycle is returned, even
        // when a value shrank.
        val chargingDurationDiff = (chargingDuration - bootCycle.chargingDuration).positiveOrZero()
        val dischargingDurationDiff = (dischargingDuration - bootCycle.dischargingDuration).positiveOrZero()

        return if (chargingDurationDiff > 0 || dischargingDurationDiff > 0) {
            bootCycle.copy(
                chargingDuration = chargingDuration,
                dischargingDuration = dischargingDuration,
                reconstructedTime = bootCycle.reconstructedTime.updateEndTime {
                    // The end time moves by the total growth, e.g. charging 40 to 50 with
                    // discharging unchanged shifts it 10 seconds.
                    it.plusSeconds(chargingDurationDiff + dischargingDurationDiff)
                })
        } else {
            bootCycle
        }
    }


    fun updateCurrentBootCycle(current: BootCycle, state: ExtBootCycleState, candidate: BootCycleCandidate?, now: Instant = Instant.now()): BootCycle {
        var chargingDuration = current.chargingDuration
        var dischargingDuration = current.dischargingDuration

        val reconstructedTime = ReconstructedTime(current.reconstructedTime.start, now, current.reconstructedTime.accuracy)

        when (state.state) {
            // Charging is time since boot minus recorded discharging, e.g. 500 minus 200 gives
            // 300; otherwise discharging never drops below its recorded value.
            HCBatteryChargingState.CHARGING    -> chargingDuration = (state.timeSinceBoot - current.dischargingDuration).toInt()
            else -> dischargingDuration = max(dischargingDuration, state.timeSinceBoot.toInt())
        }

        val cycle = current.copy(reconstructedTime = reconstructedTime, chargingDuration = chargingDuration, dischargingDuration = dischargingDuration)

        // A candidate goes through updateBootCycle, which throws for an APPROXIMATE cycle.
        return candidate?.let {
            updateBootCycle(cycle, it)
        } ?: cycle
    }
}
