/*
 * Numbered version constants, with VERSION set to CONNEMARA, whose value 3 is the highest of the
 * four.
 */
package com.galvemex.health.component

object HealthConfig {
    @Suppress("MemberVisibilityCanBePrivate")
    object VERSIONS{
        const val UNDEFINED = 0
        const val BLACK_PANTHER = 1
        const val BLACK_PANTHER_PR = 2
        const val CONNEMARA = 3
    }
    val VERSION = VERSIONS.CONNEMARA
}
