/*
 * Success result of a conference join, carrying the conference channel and the array of conference
 * users, each read through a getter over its public field.
 */
package fm.icelink.websync4;

import messaging.ClientSuccessArgs;

import presence.ConferenceUser;

public class JoinConferenceSuccessArgs extends ClientSuccessArgs
{
    public String __conferenceChannel;
    public ConferenceUser[] __users;

    public String getConferenceChannel()
    {
        return __conferenceChannel;
    }

    public ConferenceUser[] getUsers()
    {
        return __users;
    }

    public JoinConferenceSuccessArgs()
    {
    }

}
