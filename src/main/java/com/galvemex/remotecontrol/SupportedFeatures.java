package com.galvemex.remotecontrol;

/**
 * A fixed set of capability flags. Every field is a final boolean, so an instance never changes
 * after construction and can be read from any thread without locking.
 */
public final class SupportedFeatures {
    /**
     * True in case that the hearing system supports the battery state request directly
     */
    final boolean batteryState;
    /**
     * True in case that wireless roger is supported by the hearing system
     */
    final boolean roger;
    /**
     * True in case that the hearing system is capable of accumulated wireless statistics messages
     */
    final boolean accumulatedWirelessStatistics;
    /**
     * True in case that the hearing system supports writing and reading of persistent state values
     */
    final boolean persistentFineTuning;
    /**
     * True in case that the hearing system supports writing and reading the StaticProgramToggleSequence characteristic
     */
    final boolean writeableStaticToggleSequence;

    /**
     * All five parameters are booleans, so swapped arguments still compile. Pass them in
     * declaration order: batteryState, roger, accumulatedWirelessStatistics, persistentFineTuning,
     * writeableStaticToggleSequence.
     */
    public SupportedFeatures(
            boolean batteryState,
            boolean roger,
            boolean accumulatedWirelessStatistics,
            boolean persistentFineTuning,
            boolean writeableStaticToggleSequence) {
        this.batteryState = batteryState;
        this.roger = roger;
        this.accumulatedWirelessStatistics = accumulatedWirelessStatistics;
        this.persistentFineTuning = persistentFineTuning;
        this.writeableStaticToggleSequence = writeableStaticToggleSequence;
    }

    /**
     * True in case that the hearing system is capable of accumulated wireless statistics messages
     */
    public boolean getAccumulatedWirelessStatistics() {
        return this.accumulatedWirelessStatistics;
    }

    /**
     * True in case that the hearing system supports the battery state request directly
     */
    public boolean getBatteryState() {
        return this.batteryState;
    }

    /**
     * True in case that the hearing system supports writing and reading of persistent state values
     */
    public boolean getPersistentFineTuning() {
        return this.persistentFineTuning;
    }

    /**
     * True in case that wireless roger is supported by the hearing system
     */
    public boolean getRoger() {
        return this.roger;
    }

    /**
     * True in case that the hearing system supports writing and reading the StaticProgramToggleSequence characteristic
     */
    public boolean getWriteableStaticToggleSequence() {
        return this.writeableStaticToggleSequence;
    }

    @Override
    public String toString() {
        // Fields print in constructor order, not in the alphabetical order of the getters, e.g.
        // "SupportedFeatures{batteryState=true,roger=false,...}".
        return "SupportedFeatures{" +
                "batteryState=" + this.batteryState +
                "," + "roger=" + this.roger +
                "," + "accumulatedWirelessStatistics=" + this.accumulatedWirelessStatistics +
                "," + "persistentFineTuning=" + this.persistentFineTuning +
                "," + "writeableStaticToggleSequence=" + this.writeableStaticToggleSequence +
        "}";
    }
}
