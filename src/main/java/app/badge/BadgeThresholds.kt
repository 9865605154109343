/*
 * Holds two integer constants, 120 and 130, inlined at compile time.
 */
package app.badge

object BadgeThresholds {
    const val LOW_THRESHOLD: Int = 120
    const val HIGH_THRESHOLD: Int = 130
}
