/*
 * Describes a remote peer by an instance id, a map of bound records keyed by string, and a State.
 * The public constructor leaves the state null. Because setState is private, the static
 * createPeerClient factory is the only way to set it.
 */
package fm.icelink.websync4;

import java.util.HashMap;

import messaging.BoundRecord;

public class PeerClient
{
    private String __instanceId;
    private HashMap<String, BoundRecord> __boundRecords;
    private State __state;

    public HashMap<String, BoundRecord> getBoundRecords()
    {
        return __boundRecords;
    }

    public void setBoundRecords(HashMap<String, BoundRecord> value)
    {
        __boundRecords = value;
    }

    public String getInstanceId()
    {
        return __instanceId;
    }

    public void setInstanceId(String value)
    {
        __instanceId = value;
    }

    public State getState()
    {
        return __state;
    }

    private void setState(State value)
    {
        __state = value;
    }

    /**
     * Builds through the public constructor, then sets the state, which code outside this class
     * cannot otherwise change.
     */
    public static PeerClient createPeerClient(String instanceId, HashMap<String, BoundRecord> boundRecords, State state)
    {
        final PeerClient peerClient = new PeerClient(instanceId, boundRecords);
        peerClient.setState(state);
        return peerClient;
    }

    public PeerClient(String instanceId, HashMap<String, BoundRecord> boundRecords)
    {
        setInstanceId(instanceId);
        setBoundRecords(boundRecords);
    }

}
