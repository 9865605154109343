package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** This class represents the information about a roger license. */
public final class RogerLicenseInfo {
    /**
     * Category and status are stored as given. With no equals, compare the values from the two
     * getters, not the objects.
     */
    final RogerLicenseCategory category;
    final RogerLicenseStatus status;

    public RogerLicenseInfo(@NonNull RogerLicenseCategory category,
                            @NonNull RogerLicenseStatus status) {
        this.category = category;
        this.status = status;
    }

    /** Category of the Roger license. */
    @NonNull
    public RogerLicenseCategory getCategory() {
        return category;
    }

    /** Status of the Roger license. */
    @NonNull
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
