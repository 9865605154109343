/*
 * Holds the options for leaving a conference channel: the channel, the failure and success
 * callbacks, the leave timestamps and a flag for unlinking all connections on success. The public
 * constructor requires the channel and, through the private constructor, sets that flag to true.
 * Every other field starts null or 0 until its setter is called.
 */
package fm.icelink.websync4;

import fm.icelink.IAction1;

import messaging.ConferenceArgs;

public class LeaveConferenceArgs extends ConferenceArgs
{
    private String __conferenceChannel;
    private IAction1<LeaveConferenceFailureArgs> __onFailure;
    private IAction1<LeaveConferenceSuccessArgs> __onSuccess;
    /**
     * Plain longs with no unit fixed here; both stay 0 until set.
     */
    private long __leaveSuccessTimestamp;
    private long __leaveTimestamp;
    private boolean __unlinkAllOnSuccess;

    /**
     * Shared defaults: unlinkAllOnSuccess starts true and only changes through
     * setUnlinkAllOnSuccess.
     */
    private LeaveConferenceArgs()
    {
        setUnlinkAllOnSuccess(true);
    }

    public LeaveConferenceArgs(String conferenceChannel)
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

    public long getLeaveSuccessTimestamp()
    {
        return __leaveSuccessTimestamp;
    }

    public void setLeaveSuccessTimestamp(long value)
    {
        __leaveSuccessTimestamp = value;
    }

    public long getLeaveTimestamp()
    {
        return __leaveTimestamp;
    }

    public void setLeaveTimestamp(long value)
    {
        __leaveTimestamp = value;
    }

    public IAction1<LeaveConferenceFailureArgs> getOnFailure()
    {
        return __onFailure;
    }

    public void setOnFailure(IAction1<LeaveConferenceFailureArgs> value)
    {
        __onFailure = value;
    }

    public IAction1<LeaveConferenceSuccessArgs> getOnSuccess()
    {
        return __onSuccess;
    }

    public void setOnSuccess(IAction1<LeaveConferenceSuccessArgs> value)
    {
        __onSuccess = value;
    }

    public boolean getUnlinkAllOnSuccess()
    {
        return __unlinkAllOnSuccess;
    }

    public void setUnlinkAllOnSuccess(boolean value)
    {
        __unlinkAllOnSuccess = value;
    }
}
