/*
 * Holds an acceptStreamAndEndCallEnabled flag, one MODoubleTapControlAction and a hasError flag,
 * all fixed at construction. MODeviceDoubleTapControl wraps an instance of it together with a
 * serialNumber.
 */
package com.galvemex.monitoring;

public final class MODoubleTapControl
{
    final boolean acceptStreamAndEndCallEnabled;
    final MODoubleTapControlAction action;
    /**
     * Kept separate from the other two fields, so an instance with hasError true still returns
     * whatever flag and action were passed in.
     */
    final boolean hasError;

    public MODoubleTapControl(boolean acceptStreamAndEndCallEnabled, MODoubleTapControlAction action, boolean hasError)
    {
        this.acceptStreamAndEndCallEnabled = acceptStreamAndEndCallEnabled;
        this.action = action;
        this.hasError = hasError;
    }

    public boolean getAcceptStreamAndEndCallEnabled()
    {
        return this.acceptStreamAndEndCallEnabled;
    }

    public MODoubleTapControlAction getAction()
    {
        return this.action;
    }

    public boolean getHasError()
    {
        return this.hasError;
    }

    @Override
    public String toString()
    {
        // With true, a null action and false it yields
        // MODoubleTapControl{acceptStreamAndEndCallEnabled=true,action=null,hasError=false}.
        StringBuilder output = new StringBuilder();

        output.append("MODoubleTapControl").append("{");

        output.append("acceptStreamAndEndCallEnabled").append("=").append(this.acceptStreamAndEndCallEnabled).append(',');
        output.append("action").append("=").append(this.action).append(',');
        output.append("hasError").append("=").append(this.hasError);

        output.append("}");

        return output.toString();
    }
}
