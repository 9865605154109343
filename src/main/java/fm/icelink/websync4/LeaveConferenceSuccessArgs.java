/*
 * Success result of leaving a conference; it adds the conference channel to the inherited success
 * data.
 */
package fm.icelink.websync4;

import messaging.ClientSuccessArgs;

public class LeaveConferenceSuccessArgs extends ClientSuccessArgs
{
    public String __conferenceChannel;

    public String getConferenceChannel()
    {
        return __conferenceChannel;
    }

    public LeaveConferenceSuccessArgs()
    {
    }

}
