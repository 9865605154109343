package mpj.domain.compatibility

/**
 * Represents various compatibilities a hearing aid can have.
 */
enum class Compatibility {
    /**
     * Declaration order fixes each constant's ordinal and the order of values().
     */
    HEARING_SYSTEM_TYPE,
    HARDWARE_TYPE,
    DISTRIBUTOR,
    FITTING_TYPE,
    FW_VERSION,
    PRIVATE_LABEL,
    CROS_SINGLE_TX;
}
