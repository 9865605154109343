package com.galvemex.health.profile

import java.time.LocalDate
import java.time.Period
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/**
 * Body data of the user that energy values are computed from.
 *
 * @property weight in kilograms
 * @property height in centimetres
 */
data class HealthProfile(
    val weight: Double,
    val height: Double,
    val gender: Gender,
    val dateOfBirthInternal: LocalDate,
) {
    /**
     * Age in completed years today.
     */
    val age: Int
        get() = Period.between(dateOfBirthInternal, LocalDate.now()).years

    companion object {
        /**
         * Latest accepted date of birth: today.
         */
        fun maxBirthDate(): Date = Calendar.getInstance().time
    }
}

/**
 * Basal metabolic rate in kcal per day (Mifflin-St Jeor). An undefined gender takes the mean of
 * the male and female constants.
 */
fun HealthProfile.bmr(): Int {
    val base = 10 * weight + 6.25 * height - 5 * age
    val genderConstant = when (gender) {
        Gender.MALE -> 5.0
        Gender.FEMALE -> -161.0
        Gender.UNDEFINED -> -78.0
    }
    return (base + genderConstant).roundToInt().coerceAtLeast(0)
}
