/*
 * Mutable holder for a connection collection and three unlink flags. Unlike the flags in
 * JoinConferenceArgs and LeaveConferenceArgs, these start false, and the collection starts null
 * until its setter is called.
 */
package fm.icelink.websync4;

public class State
{
    private ConnectionCollection __connections;
    private boolean __unlinkAllOnLeaveSuccess;
    private boolean __unlinkExistingOnUserJoin;
    private boolean __unlinkOnUserLeave;

    public ConnectionCollection getConnections()
    {
        return __connections;
    }

    public void setConnections(ConnectionCollection value)
    {
        __connections = value;
    }

    public boolean getUnlinkAllOnLeaveSuccess()
    {
        return __unlinkAllOnLeaveSuccess;
    }

    public void setUnlinkAllOnLeaveSuccess(boolean value)
    {
        __unlinkAllOnLeaveSuccess = value;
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
