package mpj.domain.battery

/**
 * Battery level thresholds
 *
 */
enum class BatteryLevel(
        /**
         * Percentage of battery left
         *
         * */
        val level: Int) {

    /**
     * Zero battery left
     *
     * */
    EMPTY(0),

    /**
     * Reserve battery left
     *
     * */
    VERY_LOW(5),

    /**
     * Low battery
     *
     * */
    LOW(20),

    /**
     * Half of the battery left
     *
     * */
    HALF(50);

}
