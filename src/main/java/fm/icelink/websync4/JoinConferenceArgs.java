/*
 * Holds the options and callbacks for joining a conference channel. These are the channel name;
 * callbacks for failure, for received messages, for success and for producing a connection for
 * each remote peer; join timestamps; and two unlink flags. The only public constructor requires
 * the channel and sets both unlink flags to true through the private no-argument constructor.
 * ConnectionCollection keeps an instance of this class as its join options.
 */
package fm.icelink.websync4;

import fm.icelink.Connection;
import fm.icelink.IAction1;
import fm.icelink.IFunction1;

import messaging.ConferenceArgs;

public class JoinConferenceArgs extends ConferenceArgs
{
    private String __conferenceChannel;
    private IAction1<JoinConferenceFailureArgs> __onFailure;
    private IAction1<JoinConferenceReceiveArgs> __onReceive;
    /**
     * Callback that receives a remote peer and returns the Connection to use for it.
     */
    private IFunction1<PeerClient, Connection> __onRemoteClient;
    private IAction1<JoinConferenceSuccessArgs> __onSuccess;
    /**
     * Plain longs with no unit fixed here; they stay 0 until their setters are called.
     */
    private long __joinSuccessTimestamp;
    private long __joinTimestamp;
    private boolean __unlinkExistingOnUserJoin;
    private boolean __unlinkOnUserLeave;

    /**
     * Sets the defaults shared by every public constructor, so a new instance starts with both
     * unlink flags true.
     */
    private JoinConferenceArgs()
    {
        setUnlinkExistingOnUserJoin(true);
        setUnlinkOnUserLeave(true);
    }

    /**
     * The channel is set after the defaults, and the flags can still be changed later through
     * their setters.
     */
    public JoinConferenceArgs(String conferenceChannel)
    {
        this();
        setConferenceChannel(conferenceChannel);
    }

    public String getConferenceChannel()
    {
        return __conferenceChannel;
    }

    public void setConferenceChannel(String value)
    {
        __conferenceChannel = value;
    }

    public long getJoinSuccessTimestamp()
    {
        return __joinSuccessTimestamp;
    }

    public void setJoinSuccessTimestamp(long value)
    {
        __joinSuccessTimestamp = value;
    }

    public long getJoinTimestamp()
    {
        return __joinTimestamp;
    }

    public void setJoinTimestamp(long value)
    {
        __joinTimestamp = value;
    }

    public IAction1<JoinConferenceFailureArgs> getOnFailure()
    {
        return __onFailure;
    }

    public void setOnFailure(IAction1<JoinConferenceFailureArgs> value)
    {
        __onFailure = value;
    }

    public IAction1<JoinConferenceReceiveArgs> getOnReceive()
    {
        return __onReceive;
    }

    public void setOnReceive(IAction1<JoinConferenceReceiveArgs> value)
    {
        __onReceive = value;
    }

    public IFunction1<PeerClient, Connection> getOnRemoteClient()
    {
        return __onRemoteClient;
    }

    public void setOnRemoteClient(IFunction1<PeerClient, Connection> value)
    {
        __onRemoteClient = value;
    }

    public IAction1<JoinConferenceSuccessArgs> getOnSuccess()
    {
        return __onSuccess;
    }

    public void setOnSuccess(IAction1<JoinConferenceSuccessArgs> value)
    {
        __onSuccess = value;
    }

    public boolean getUnlinkExistingOnUserJoin()
    {
        return __unlinkExistingOnUserJoin;
    }

    public void setUnlinkExistingOnUserJoin(boolean value)
    {
        __unlinkExistingOnUserJoin = value;
    }

    public boolean getUnlinkOnUserLeave()
    {
        return __unlinkOnUserLeave;
    }

    public void setUnlinkOnUserLeave(boolean value)
    {
        __unlinkOnUserLeave = value;
    }
}
