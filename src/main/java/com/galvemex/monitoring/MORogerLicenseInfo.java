/*
 * Groups two status and category pairs, one for schoolAdult and one for adult, built from four
 * constructor arguments. The constructor takes status then category for schoolAdult, then the same
 * for adult, while the getters run in a different order; because both statuses share one type and
 * both categories share another, swapping arguments of the same type still compiles, so callers
 * must follow the parameter order exactly.
 */
package com.galvemex.monitoring;

public final class MORogerLicenseInfo {

    final MORogerLicenseStatus schoolAdultStatus;

    final MORogerLicenseRxCategory schoolAdultCategory;

    final MORogerLicenseStatus adultStatus;

    final MORogerLicenseRxCategory adultCategory;

    public MORogerLicenseInfo(
            MORogerLicenseStatus schoolAdultStatus,
            MORogerLicenseRxCategory schoolAdultCategory,
            MORogerLicenseStatus adultStatus,
            MORogerLicenseRxCategory adultCategory) {
        this.schoolAdultStatus = schoolAdultStatus;
        this.schoolAdultCategory = schoolAdultCategory;
        this.adultStatus = adultStatus;
        this.adultCategory = adultCategory;
    }

    public MORogerLicenseRxCategory getAdultCategory() {
        return adultCategory;
    }

    public MORogerLicenseStatus getAdultStatus() {
        return adultStatus;
    }

    public MORogerLicenseRxCategory getSchoolAdultCategory() {
        return schoolAdultCategory;
    }

    public MORogerLicenseStatus getSchoolAdultStatus() {
        return schoolAdultStatus;
    }

    @Override
    public String toString() {
        return "MORogerLicenseInfo{" +
                "schoolAdultStatus=" + schoolAdultStatus +
                "," + "schoolAdultCategory=" + schoolAdultCategory +
                "," + "adultStatus=" + adultStatus +
                "," + "adultCategory=" + adultCategory +
                "}";
    }

}
