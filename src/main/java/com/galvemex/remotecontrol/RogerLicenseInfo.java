package com.galvemex.remotecontrol;

import g.n0_2;

/** This class represents the information about a roger license. */
public final class RogerLicenseInfo {
    /**
     * Category and status are stored as given. With no equals, compare the values from the two
     * getters, not the objects.
     */
    final RogerLicenseCategory category;
    final RogerLicenseStatus status;

    public RogerLicenseInfo(@n0_2 RogerLicenseCategory category,
                            @n0_2 RogerLicenseStatus status) {
        this.category = category;
        this.status = status;
    }

    /** Category of the Roger license. */
    @n0_2
    public RogerLicenseCategory getCategory() {
        return category;
    }

    /** Status of the Roger license. */
    @n0_2
    public RogerLicenseStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "RogerLicenseInfo{" +
                "category=" + category + "," +
                "status=" + status +
            "}";
    }

}
