/*
 * Holds a ground type, an optional enable flag and an error flag as final fields set once in the
 * constructor and read back through getters.
 */
package com.galvemex.monitoring;

public final class MOImplantConfiguration {

    final MOImplantGroundType implantGround;

    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing a null value into
     * boolean throws NullPointerException.
     */
    final Boolean intelliLinkEnabled;

    final boolean hasError;

    public MOImplantConfiguration(
            MOImplantGroundType implantGround,
            Boolean intelliLinkEnabled,
            boolean hasError) {
        this.implantGround = implantGround;
        this.intelliLinkEnabled = intelliLinkEnabled;
        this.hasError = hasError;
    }

    public boolean getHasError() {
        return hasError;
    }

    public MOImplantGroundType getImplantGround() {
        return implantGround;
    }

    public Boolean getIntelliLinkEnabled() {
        return intelliLinkEnabled;
    }

    @Override
    public String toString() {
        return "MOImplantConfiguration{" +
                "implantGround=" + implantGround +
                "," + "intelliLinkEnabled=" + intelliLinkEnabled +
                "," + "hasError=" + hasError +
                "}";
    }

}
