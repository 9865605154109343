package com.galvemex.mobilesdk.services.monitoring.internal;

import com.galvemex.mobilesdk.services.common.PairedDevice;

public final class BluetoothNameFormatter {

    /**
     * Appends the bluetooth name of a paired device to a string builder
     *
     * @param device PairedDevice, required.
     * @param sb String builder, required.
     *
     * @return String representation.
     */
    public static String appendBluetoothName(PairedDevice device, StringBuilder sb) {
        // The builder is changed in place; the result holds its earlier content followed by the
        // name.
        sb.append(device.getBluetoothName());
        return sb.toString();
    }
}
