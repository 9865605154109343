package fm.icelink.callstats;

import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;
import fm.icelink.NullableLong;

import java.util.HashMap;

/**
 * Describes an ICE negotiation setup request as sent to the callstats.io API.
 */
public class DataFabricSetupRequest extends DataRequestBase
{
    /**
     * Creates an instance from JSON.
     * @param value The JSON.
     */
    public static DataFabricSetupRequest fromJson(String value)
    {
        // Fields whose keys are missing keep their defaults: null for strings and arrays, 0 for
        // the three delays.
        return JsonSerializer.<DataFabricSetupRequest>deserializeObject(value, new IFunction0<DataFabricSetupRequest>()
        {
            public DataFabricSetupRequest invoke()
            {
                return new DataFabricSetupRequest();
            }        
        }, 
        new IAction3<DataFabricSetupRequest,String,String>()
        {
            public void invoke(DataFabricSetupRequest obj, String key, String value)
            {
                obj.deserializeProperties(key,value);
            }        
        });   
    }


    /**
     * Creates JSON from an instance.
     * @param value The instance.
     */
    public static String toJson(DataFabricSetupRequest value)
    {
        return JsonSerializer.serializeObject(value, new IAction2<DataFabricSetupRequest,HashMap<String,String>>()
        {
            public void invoke(DataFabricSetupRequest obj, HashMap<String,String> dic)
            {
                obj.serializeProperties(dic);
            }        
        });
    }


    private String _remoteEndpointType;
    private String _fabricTransmissionDirection;
    private DataFabricCandidate[] _localIceCandidates;
    private DataFabricCandidate[] _remoteIceCandidates;
    private DataFabricCandidatePair[] _candidatePairs;
    private String _originId;
    private String _remoteId;
    private String _connectionId;
    /**
     * The three delays are primitive longs, so they have no unset state. They are always
     * serialized, as 0 if never assigned.
     */
    private long _iceGatheringDelay;
    private long _iceConnectivityDelay;
    private long _delay;

    /**
     * Deserialize properties (for internal use only).
     */
    public void deserializeProperties(String key, String value)
    {
        super.deserializeProperties(key, value);


        // Unlike the other types here, key is not checked for null. It must be non-null, or
        // key.equals throws NullPointerException.
        if (key.equals("originID"))
        {
            this.setOriginId(JsonSerializer.deserializeString(value));
        }
        else if (key.equals("remoteID"))
        {
            this.setRemoteId(JsonSerializer.deserializeString(value));
        }
        else if (key.equals("delay"))
        {
            // deserializeLong yields a NullableLong, and getValue() unwraps it into the primitive
            // field.
            this.setDelay(JsonSerializer.deserializeLong(value).getValue());
        }
        else if (key.equals("connectionID"))
        {
            this.setConnectionId(JsonSerializer.deserializeString(value));
        }
        else if (key.equals("iceGatheringDelay"))
        {
            this.setIceGatheringDelay(JsonSerializer.deserializeLong(value).getValue());
        }
        else if (key.equals("iceConnectivityDelay"))
        {
            this.setIceConnectivityDelay(JsonSerializer.deserializeLong(value).getValue());
        }

        else if (key.equals("fabricTransmissionDirection"))
        {
            this.setFabricTransmissionDirection(JsonSerializer.deserializeString(value));
        }
        else if (key.equals("remoteEndpointType"))
        {
            this.setRemoteEndpointType(JsonSerializer.deserializeString(value));
        }
        else if (key.equals("localIceCandidates"))
        {
            // Candidate lists arrive as raw JSON array text. A null result from fromJsonArray
            // leaves the field null.
            this.setLocalIceCandidates(fm.icelink.callstats.DataFabricCandidate.fromJsonArray(value));
        }
        else if (key.equals("remoteIceCandidates"))
        {
            this.setRemoteIceCandidates(fm.icelink.callstats.DataFabricCandidate.fromJsonArray(value));
        }
        else if (key.equals("iceCandidatePairs"))
        {
            // The wire key is "iceCandidatePairs", while the property is named CandidatePairs.
            this.setCandidatePairs(fm.icelink.callstats.DataFabricCandidatePair.fromJsonArray(value));
        }
    }

    /**
     * The ICE candidate pairs.
     */
    public DataFabricCandidatePair[] getCandidatePairs()
    {
        return _candidatePairs;
    }

    /**
     * The connection ID, which is generated from originID, remoteID, and local incremental count.
     * e.g. asdf123#fdsa321#5
     */
    public String getConnectionId()
    {
        return _connectionId;
    }

    /**
     * The delay.
     */
    public long getDelay()
    {
        return _delay;
    }

    /**
     * The direction of the fabric&#39;s transmission.
     * Possible values include:
     * inbound. The fabric will only receive media.
     * outbound. The fabric will only send media.
     * inboundoutbound. The fabric will send and receive media.
     */
    public String getFabricTransmissionDirection()
    {
        return _fabricTransmissionDirection;
    }

    /**
     * The time duration between the point (relative to ICE start) when ICE connectivity establishment started, and the point when it was reported that the connectivity checks completed.
     */
    public long getIceConnectivityDelay()
    {
        return _iceConnectivityDelay;
    }

    /**
     * The time duration between the point (relative to ICE start) when the ICE agent received its first hosts candidate, and the time when ICE gathering results were reported as complete.
     */
    public long getIceGatheringDelay()
    {
        return _iceGatheringDelay;
    }

    /**
     * The local ICE candidates.
     */
    public DataFabricCandidate[] getLocalIceCandidates()
    {
        return _localIceCandidates;
    }

    /**
     * The originator endpoint&#39;s ID.
     */
    public String getOriginId()
    {
        return _originId;
    }

    /**
     * The remote endpoint&#39;s type.
     */
    public String getRemoteEndpointType()
    {
        return _remoteEndpointType;
    }

    /**
     * The remote endpoint&#39;s ICE candidates.
     */
    public DataFabricCandidate[] getRemoteIceCandidates()
    {
        return _remoteIceCandidates;
    }

    /**
     * The remote endpoint&#39;s ID.
     */
    public String getRemoteId()
    {
        return _remoteId;
    }

    /**
     * Serialize properties (for internal use only).
     */
    public void serializeProperties(HashMap<String,String> dic)
    {
        super.serializeProperties(dic);

        if (this.getOriginId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "originID", JsonSerializer.serializeString(this.getOriginId()));
        }
        if (this.getRemoteId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "remoteID", JsonSerializer.serializeString(this.getRemoteId()));
        }
        // Written unconditionally, wrapped in NullableLong to fit serializeLong. With no delay
        // set, 0 is sent.
        HashMapExtensions.set(HashMapExtensions.getItem(dic), "delay", JsonSerializer.serializeLong(new NullableLong(this.getDelay())));

        if (this.getConnectionId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "connectionID", JsonSerializer.serializeString(this.getConnectionId()));
        }
        // Both ICE delays are also always sent, 0 when unset, so a value of 0 in the JSON cannot
        // be told apart from a missing one.
        HashMapExtensions.set(HashMapExtensions.getItem(dic), "iceGatheringDelay", JsonSerializer.serializeLong(new NullableLong(this.getIceGatheringDelay())));
        HashMapExtensions.set(HashMapExtensions.getItem(dic), "iceConnectivityDelay", JsonSerializer.serializeLong(new NullableLong(this.getIceConnectivityDelay())));


        if (this.getFabricTransmissionDirection() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "fabricTransmissionDirection", JsonSerializer.serializeString(this.getFabricTransmissionDirection()));
        }
        if (this.getRemoteEndpointType() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "remoteEndpointType", JsonSerializer.serializeString(this.getRemoteEndpointType()));
        }
        // Arrays are written only when non-null. Each element goes through its own toJson, so
        // candidates without an id carry no transport.
        if (this.getLocalIceCandidates() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "localIceCandidates", fm.icelink.callstats.DataFabricCandidate.toJsonArray(this.getLocalIceCandidates()));
        }
        if (this.getRemoteIceCandidates() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "remoteIceCandidates", fm.icelink.callstats.DataFabricCandidate.toJsonArray(this.getRemoteIceCandidates()));
        }
        if (this.getCandidatePairs() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "iceCandidatePairs", fm.icelink.callstats.DataFabricCandidatePair.toJsonArray(this.getCandidatePairs()));
        }
    }

    /**
     * The ICE candidate pairs.
     */
    public void setCandidatePairs(DataFabricCandidatePair[] value)
    {
        _candidatePairs = value;
    }

    /**
     * The connection ID, which is generated from originID, remoteID, and local incremental count.
     * e.g. asdf123#fdsa321#5
     */
    public void setConnectionId(String value)
    {
        _connectionId = value;
    }

    /**
     * The delay.
     */
    public void setDelay(long value)
    {
        _delay = value;
    }

    /**
     * The direction of the fabric&#39;s transmission.
     * Possible values include:
     * inbound. The fabric will only receive media.
     * outbound. The fabric will only send media.
     * inboundoutbound. The fabric will send and receive media.
     */
    public void setFabricTransmissionDirection(String value)
    {
        _fabricTransmissionDirection = value;
    }

    /**
     * The time duration between the point (relative to ICE start) when ICE connectivity establishment started, and the point when it was reported that the connectivity checks completed.
     */
    public void setIceConnectivityDelay(long value)
    {
        _iceConnectivityDelay = value;
    }

    /**
     * The time duration between the point (relative to ICE start) when the ICE agent received its first hosts candidate, and the time when ICE gathering results were reported as complete.
     */
    public void setIceGatheringDelay(long value)
    {
        _iceGatheringDelay = value;
    }

    /**
     * The local ICE candidates.
     */
    public void setLocalIceCandidates(DataFabricCandidate[] value)
    {
        _localIceCandidates = value;
    }

    /**
     * The originator endpoint&#39;s ID.
     */
    public void setOriginId(String value)
    {
        _originId = value;
    }

    /**
     * The remote endpoint&#39;s type.
     */
    public void setRemoteEndpointType(String value)
    {
        _remoteEndpointType = value;
    }

    /**
     * The remote endpoint&#39;s ICE candidates.
     */
    public void setRemoteIceCandidates(DataFabricCandidate[] value)
    {
        _remoteIceCandidates = value;
    }

    /**
     * The remote endpoint&#39;s ID.
     */
    public void setRemoteId(String value)
    {
        _remoteId = value;
    }

    /**
     * Creates JSON from this instance.
     */
    public String toJson()
    {
        return DataFabricSetupRequest.toJson(this);
    }
}
