/*
 * Records a device together with the integer client handle supplied for it and a CROS side box;
 * all three are set once and carry no non-null annotations.
 */
package com.galvemex.remotecontrol;

public final class PairedDevice {
    
    public PairedDevice(
            Device device,
            int clientHandle,
            CrosSideBox crosSide) {
        // No argument is checked, so device and crosSide may both arrive as null and are returned
        // as is.
        this.device = device;
        this.clientHandle = clientHandle;
        this.crosSide = crosSide;
    }
    
    /** The HI device. */
    public Device getDevice() {
        return device;
    }
    
    /** Client handle passed for the HI device. */
    public int getClientHandle() {
        return clientHandle;
    }
    
    /** CROS side of the device, may be null. */
    public CrosSideBox getCrosSide() {
        return crosSide;
    }

    @Override
    public String toString() {
        // Null fields print as null, for example
        // PairedDevice{device=null,clientHandle=0,crosSide=null}.
        StringBuilder builder = new StringBuilder();
        builder.append("PairedDevice");
        builder.append("{");
        builder.append("device=");
        builder.append(device);
        builder.append(",");
        builder.append("clientHandle=");
        builder.append(clientHandle);
        builder.append(",");
        builder.append("crosSide=");
        builder.append(crosSide);
        builder.append("}");
        return builder.toString();
    }

    final Device device;

    final int clientHandle;

    final CrosSideBox crosSide;

}
