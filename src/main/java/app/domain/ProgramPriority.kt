package app.domain

/**
 * Represents all program priorities and corresponding values
 */
enum class ProgramPriority(val value: Int) {
    /**
     * Values 0 to 7 follow declaration order, so each ordinal equals its priority.
     */
    AUTO(0),
    FACTORY_TV(1),
    FACTORY_MUSIC(2),
    FACTORY_RESTAURANT(3),
    FACTORY_DNN_NOISE_REDUCTION(4),
    DYNAMIC(5),
    STATIC(6),
    CUSTOM(7);
}
