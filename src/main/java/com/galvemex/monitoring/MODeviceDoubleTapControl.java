/*
 * Keeps a serialNumber string and one MODoubleTapControl together, fixed at construction and read
 * back through getters or toString.
 */
package com.galvemex.monitoring;

public final class MODeviceDoubleTapControl
{
    final String serialNumber;
    /**
     * The reference cannot be reassigned, but the MODoubleTapControl it points to is the same
     * object the caller passed in, not a copy.
     */
    final MODoubleTapControl doubleTapControl;

    public MODeviceDoubleTapControl(String serialNumber, MODoubleTapControl doubleTapControl)
    {
        this.serialNumber = serialNumber;
        this.doubleTapControl = doubleTapControl;
    }

    public MODoubleTapControl getDoubleTapControl()
    {
        return this.doubleTapControl;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        StringBuilder output = new StringBuilder();

        output.append("MODeviceDoubleTapControl").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        // Delegates to MODoubleTapControl.toString, so that object's own braces appear nested
        // inside this object's braces.
        output.append("doubleTapControl").append("=").append(this.doubleTapControl);

        output.append("}");

        return output.toString();
    }
}
