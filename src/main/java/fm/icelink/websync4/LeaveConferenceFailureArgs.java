/*
 * Failure result of leaving a conference; it adds the conference channel to the inherited failure
 * data.
 */
package fm.icelink.websync4;

import messaging.ClientFailureArgs;

public class LeaveConferenceFailureArgs extends ClientFailureArgs
{
    public String __conferenceChannel;

    public String getConferenceChannel()
    {
        return __conferenceChannel;
    }

    public LeaveConferenceFailureArgs()
    {
    }

}
