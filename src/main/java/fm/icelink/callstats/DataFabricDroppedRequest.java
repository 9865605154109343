package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/**
 * Describes an ICE pair dropped request as sent to the callstats.io API.
 */
public class DataFabricDroppedRequest extends DataRequestBase
{
    /**
     * Creates an instance from JSON.
     * @param value The JSON.
     */
    public static DataFabricDroppedRequest fromJson(String value)
    {
        // Keys absent from the JSON leave their fields null. The delay stays 0.
        return JsonSerializer.<DataFabricDroppedRequest>deserializeObject(value, new IFunction0<DataFabricDroppedRequest>()
        {
            public DataFabricDroppedRequest invoke()
            {
                return new DataFabricDroppedRequest();
            }        
        }, 
        new IAction3<DataFabricDroppedRequest,String,String>()
        {
            public void invoke(DataFabricDroppedRequest obj, String key, String value)
            {
                obj.deserializeProperties(key,value);
            }        
        });   
    }


    /**
     * Creates JSON from an instance.
     * @param value The instance.
     */
    public static String toJson(DataFabricDroppedRequest value)
    {
        return JsonSerializer.serializeObject(value, new IAction2<DataFabricDroppedRequest,HashMap<String,String>>()
        {
            public void invoke(DataFabricDroppedRequest obj, HashMap<String,String> dic)
            {
                obj.serializeProperties(dic);
            }        
        });
    }


    private String _originId;
    private String _remoteId;
    private String _connectionId;
    private DataFabricCandidatePair _currentIceCandidatePair;
    private String _currentIceConnectionState;
    private String _previousIceConnectionState;
    /**
     * This field is neither read nor written by the JSON methods. It can only be set in code, and
     * a round trip through JSON resets it to 0.
     */
    private long _delay;

    /**
     * Deserialize properties (for internal use only).
     */
    public void deserializeProperties(String key, String value)
    {
        // Base-class keys are handled first, then the keys below. Key names are case-sensitive and
        // must keep the wire spellings ("originID", "currIceConnectionState",
        // "prevIceConnectionState").
        super.deserializeProperties(key, value);

        if (key != null)
        {
            if (Global.equals(key, "originID"))
            {
                this.setOriginId(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(key, "remoteID"))
            {
                this.setRemoteId(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(key, "connectionID"))
            {
                this.setConnectionId(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(key, "currIceCandidatePair"))
            {
                // The pair is a nested JSON object, so its raw text goes to fromJson instead of
                // through deserializeString.
                this.setCurrentIceCandidatePair(DataFabricCandidatePair.fromJson(value));
            }
            else if (Global.equals(key, "currIceConnectionState"))
            {
                this.setCurrentIceConnectionState(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(key, "prevIceConnectionState"))
            {
                this.setPreviousIceConnectionState(JsonSerializer.deserializeString(value));
            }
        }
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
     * The current selected ICE candidate pair.
     */
    public DataFabricCandidatePair getCurrentIceCandidatePair()
    {
        return _currentIceCandidatePair;
    }

    /**
     * The current ICE connection state.
     */
    public String getCurrentIceConnectionState()
    {
        return _currentIceConnectionState;
    }

    /**
     * The originator endpoint&#39;s ID.
     */
    public String getOriginId()
    {
        return _originId;
    }

    /**
     * The previous ICE connection state.
     */
    public String getPreviousIceConnectionState()
    {
        return _previousIceConnectionState;
    }

    /**
     * The remote endpoint&#39;s ID.
     */
    public String getRemoteId()
    {
        return _remoteId;
    }

    /**
     * The delay. Not included in the JSON form.
     */
    public long getdelay()
    {
        return _delay;
    }

    /**
     * Serialize properties (for internal use only).
     */
    public void serializeProperties(HashMap<String,String> dic)
    {
        super.serializeProperties(dic);

        // Each property is written only when non-null, so unset fields are left out of the JSON
        // rather than sent as null.
        if (this.getOriginId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "originID", JsonSerializer.serializeString(this.getOriginId()));
        }
        if (this.getRemoteId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "remoteID", JsonSerializer.serializeString(this.getRemoteId()));
        }
        if (this.getConnectionId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "connectionID", JsonSerializer.serializeString(this.getConnectionId()));
        }
        if (this.getCurrentIceCandidatePair() != null)
        {
            // The pair is embedded as nested JSON from its own serializer, matching how
            // deserializeProperties reads it back through fromJson.
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "currIceCandidatePair", DataFabricCandidatePair.toJson(this.getCurrentIceCandidatePair()));
        }
        if (this.getCurrentIceConnectionState() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "currIceConnectionState", JsonSerializer.serializeString(this.getCurrentIceConnectionState()));
        }
        if (this.getPreviousIceConnectionState() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "prevIceConnectionState", JsonSerializer.serializeString(this.getPreviousIceConnectionState()));
        }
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
     * The current selected ICE candidate pair.
     */
    public void setCurrentIceCandidatePair(DataFabricCandidatePair value)
    {
        _currentIceCandidatePair = value;
    }

    /**
     * The current ICE connection state.
     */
    public void setCurrentIceConnectionState(String value)
    {
        _currentIceConnectionState = value;
    }

    /**
     * The originator endpoint&#39;s ID.
     */
    public void setOriginId(String value)
    {
        _originId = value;
    }

    /**
     * The previous ICE connection state.
     */
    public void setPreviousIceConnectionState(String value)
    {
        _previousIceConnectionState = value;
    }

    /**
     * The remote endpoint&#39;s ID.
     */
    public void setRemoteId(String value)
    {
        _remoteId = value;
    }

    /**
     * The delay. Not included in the JSON form.
     */
    public void setdelay(long value)
    {
        _delay = value;
    }

    /**
     * Creates JSON from this instance.
     */
    public String toJson()
    {
        return DataFabricDroppedRequest.toJson(this);
    }
}
