/*
 * Bundles the result of an impedance measurement: state, error, an electrode count and a nested
 * list of integers. The constructor stores every argument without checks, so nothing ties
 * numElectrodes to the size of the impedances list and readers should not assume they agree.
 */
package com.galvemex.monitoring;

import java.util.ArrayList;

public final class MOImplantImpedancesMeasurementResults {

    final MOImplantMeasurementState implantMeasurementState;

    final MOImplantMeasurementError implantMeasurementError;

    /**
     * A short holds at most 32767, and nothing here rejects zero or negative counts.
     */
    final short numElectrodes;

    /**
     * Both the outer list and each inner list are the caller's own instances, and elements may be
     * null since nothing inspects them.
     */
    final ArrayList<ArrayList<Integer>> impedances;

    public MOImplantImpedancesMeasurementResults(
            MOImplantMeasurementState implantMeasurementState,
            MOImplantMeasurementError implantMeasurementError,
            short numElectrodes,
            ArrayList<ArrayList<Integer>> impedances) {
        this.implantMeasurementState = implantMeasurementState;
        this.implantMeasurementError = implantMeasurementError;
        this.numElectrodes = numElectrodes;
        this.impedances = impedances;
    }

    public ArrayList<ArrayList<Integer>> getImpedances() {
        return impedances;
    }

    public MOImplantMeasurementError getImplantMeasurementError() {
        return implantMeasurementError;
    }

    public MOImplantMeasurementState getImplantMeasurementState() {
        return implantMeasurementState;
    }

    public short getNumElectrodes() {
        return numElectrodes;
    }

    @Override
    public String toString() {
        return "MOImplantImpedancesMeasurementResults{" +
                "implantMeasurementState=" + implantMeasurementState +
                "," + "implantMeasurementError=" + implantMeasurementError +
                "," + "numElectrodes=" + numElectrodes +
                "," + "impedances=" + impedances +
                "}";
    }

}
