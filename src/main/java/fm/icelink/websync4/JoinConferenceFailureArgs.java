/*
 * Failure result of a conference join; it adds the conference channel to the inherited client
 * failure data.
 */
package fm.icelink.websync4;

import messaging.ClientFailureArgs;

public class JoinConferenceFailureArgs extends ClientFailureArgs
{
    public String __conferenceChannel;

    public String getConferenceChannel()
    {
        return __conferenceChannel;
    }

    public JoinConferenceFailureArgs()
    {
    }

}
