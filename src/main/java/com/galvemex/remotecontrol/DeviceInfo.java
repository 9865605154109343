package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 The capabilities and attached information of a device.
 */
public final class DeviceInfo {
    
    /**
     * Stores every argument as given, with no null or range checks; the annotations state the
     * contract but nothing enforces it. The limits are kept as plain ints. Nothing ties the
     * per-base limit to the total limit.
     */
    public DeviceInfo(
            @NonNull Side side,
            boolean paired,
            @NonNull DevicePrivateLabel privateLabel,
            boolean binaurallyFitted,
            @NonNull ArrayList<RogerLicenseInfo> rogerLicenses,
            @NonNull SupportedFeatures supportedFeatures,
            int persistableCustomPresetsLimit,
            int persistableCustomPresetsPerBaseLimit) {
        this.side = side;
        this.paired = paired;
        this.privateLabel = privateLabel;
        this.binaurallyFitted = binaurallyFitted;
        // The caller's list is stored by reference, not copied. Later changes the caller makes to
        // it show through getRogerLicenses.
        this.rogerLicenses = rogerLicenses;
        this.supportedFeatures = supportedFeatures;
        this.persistableCustomPresetsLimit = persistableCustomPresetsLimit;
        this.persistableCustomPresetsPerBaseLimit = persistableCustomPresetsPerBaseLimit;
    }
    
    /** To which side (left, right) does the device configuration belong. */
    @NonNull
    public Side getSide() {
        return side;
    }
    
    /** Whether the device is paired. */
    public boolean getPaired() {
        return paired;
    }
    
    public @NonNull DevicePrivateLabel getPrivateLabel() {
        return privateLabel;
    }
    
    /** Whether the device is binaurally fitted. */
    public boolean getBinaurallyFitted() {
        return binaurallyFitted;
    }
    
    /** Roger licenses applied to the device. */
    @NonNull
    public ArrayList<RogerLicenseInfo> getRogerLicenses() {
        // Returns the stored list itself. Changing it changes this instance, even though the field
        // is final.
        return rogerLicenses;
    }
    
    /** Features supported by the device. */
    @NonNull
    public SupportedFeatures getSupportedFeatures() {
        return supportedFeatures;
    }
    
    /** Absolute limit for total number of persistable custom presets which can be stored in the device for the side. */
    public int getPersistableCustomPresetsLimit() {
        return persistableCustomPresetsLimit;
    }
    
    /** Recommended limit for custom presets with the same base type which can be stored in the device for the side. */
    public int getPersistableCustomPresetsPerBaseLimit() {
        return persistableCustomPresetsPerBaseLimit;
    }

    /**
     * Serves diagnostics only. The class has no equals or hashCode, so two instances with
     * identical fields compare unequal.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DeviceInfo");
        builder.append("{");
        builder.append("side=");
        builder.append(side);
        builder.append(",");
        builder.append("paired=");
        builder.append(paired);
        builder.append(",");
        builder.append("privateLabel=");
        builder.append(privateLabel);
        builder.append(",");
        builder.append("binaurallyFitted=");
        builder.append(binaurallyFitted);
        builder.append(",");
        builder.append("rogerLicenses=");
        builder.append(rogerLicenses);
        builder.append(",");
        builder.append("supportedFeatures=");
        builder.append(supportedFeatures);
        builder.append(",");
        builder.append("persistableCustomPresetsLimit=");
        builder.append(persistableCustomPresetsLimit);
        builder.append(",");
        builder.append("persistableCustomPresetsPerBaseLimit=");
        builder.append(persistableCustomPresetsPerBaseLimit);
        builder.append("}");
        return builder.toString();
    }

    final Side side;

    final boolean paired;

    final DevicePrivateLabel privateLabel;

    final boolean binaurallyFitted;

    final ArrayList<RogerLicenseInfo> rogerLicenses;

    final SupportedFeatures supportedFeatures;

    final int persistableCustomPresetsLimit;

    final int persistableCustomPresetsPerBaseLimit;

}
