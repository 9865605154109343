package mpj.ui.model

/**
 * The feature screens the My Hearing Aids screen opens from its cards.
 */
enum class LanreMexRoute {
    PROGRAMS,
    AUTO_ON,
    BT_PHONE_CALLS,
}
