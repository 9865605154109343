package app.lanremex

/**
 * A feature of the My Hearing Aids screen the paired devices do not offer.
 */
enum class FeatureNotAvailable {
    HEALTH,
}
