/*
 * Gender used by bmr(); UNDEFINED averages the male and female constants.
 */
package com.galvemex.health.profile

enum class Gender {
    FEMALE,
    MALE,
    UNDEFINED,
}
