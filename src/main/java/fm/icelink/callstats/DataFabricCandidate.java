package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.IFunctionDelegate1;
import fm.icelink.JsonSerializer;
import fm.icelink.ProtocolType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Describes an ICE candidate as sent to or received from the callstats.io API.
 */
public class DataFabricCandidate extends DataCandidateBase
{
    /**
     * Creates an instance from JSON.
     * @param value The JSON.
     */
    public static DataFabricCandidate fromJson(String value)
    {
        // A fresh instance is built, then each top-level JSON key and its raw value text go to
        // deserializeProperties in turn.
        return JsonSerializer.<DataFabricCandidate>deserializeObject(value, new IFunction0<DataFabricCandidate>()
        {
            public DataFabricCandidate invoke()
            {
                return new DataFabricCandidate();
            }        
        }, 
        new IAction3<DataFabricCandidate,String,String>()
        {
            public void invoke(DataFabricCandidate obj, String key, String value)
            {
                obj.deserializeProperties(key,value);
            }        
        });   
    }

    /**
     * Creates an array instance from a JSON array.
     * @param value The JSON.
     */
    public static DataFabricCandidate[] fromJsonArray(String value)
    {
        ArrayList<DataFabricCandidate> obj = JsonSerializer.deserializeObjectArray(value, new IFunctionDelegate1<String,DataFabricCandidate>()
        {   
            public String getId()
            {
              return "fm.icelink.callstats.DataFabricCandidate.fromJson";
            }
            public DataFabricCandidate invoke(String value)
            {
                return fm.icelink.callstats.DataFabricCandidate.fromJson(value);
            }        

        });
        // A null result from the deserializer is passed on as null, not turned into an empty
        // array.
        if (obj == null)
        {
            return null;
        }
        else
        {   
            // Passing a zero-length array lets toArray allocate a result of the right size and
            // element type.
            return obj.toArray(new DataFabricCandidate[0]);
        }
    }


    private fm.icelink.ProtocolType _protocolType;
    /**
     * Maps the wire value of "transport" onto ProtocolType. Matching is exact and case-sensitive.
     * "unknown" and any unrecognised string both give Unknown. A null value, written for an unset
     * type, yields null.
     */
    private fm.icelink.ProtocolType protocolTypeFromString(String value)
    {
        if (value == null)
        {
          return null;
        }
        else if (value.equals("udp"))
        {
          return fm.icelink.ProtocolType.Udp;
        }
        else if (value.equals("tcp"))
        {
          return fm.icelink.ProtocolType.Tcp;
        }
        else if (value.equals("tls"))
        {
          return fm.icelink.ProtocolType.Tls;
        }
        else if (value.equals("unknown"))
        {
          return fm.icelink.ProtocolType.Unknown;
        }
        else
        {
          return fm.icelink.ProtocolType.Unknown;
        }
    }
    /**
     * Inverse of protocolTypeFromString. A null or unlisted value yields null, and that null is
     * what gets passed to serializeString.
     */
    private String protocolTypeToString(fm.icelink.ProtocolType value)
    {
        if (value == fm.icelink.ProtocolType.Udp)
        {
          return "udp";
        }
        else if (value == fm.icelink.ProtocolType.Tcp)
        {
          return "tcp";
        }
        else if (value == fm.icelink.ProtocolType.Tls)
        {
          return "tls";
        }
        else if (value == fm.icelink.ProtocolType.Unknown)
        {
          return "unknown";
        }
        else
        {
          return null;
        }
    }

    /**
     * Creates JSON from an instance.
     * @param value The instance.
     */
    public static String toJson(DataFabricCandidate value)
    {
        return JsonSerializer.serializeObject(value, new IAction2<DataFabricCandidate,HashMap<String,String>>()
        {
            public void invoke(DataFabricCandidate obj, HashMap<String,String> dic)
            {
                obj.serializeProperties(dic);
            }        
        });
    }

    /**
     * Creates JSON from an array instance.
     * @param value The instance.
     */
    public static String toJsonArray(DataFabricCandidate[] value)
    {        
        return JsonSerializer.serializeObjectArray(value, new IFunctionDelegate1<DataFabricCandidate,String>()
        {   
            public String getId()
            {
              return "fm.icelink.callstats.DataFabricCandidate.toJson";
            }
            public String invoke(DataFabricCandidate obj)
            {
                return fm.icelink.callstats.DataFabricCandidate.toJson(obj);
            }        
        });
    }

    /**
     * Deserialize properties (for internal use only).
     */
    public void deserializeProperties(String key, String value)
    {
        super.deserializeProperties(key, value);


        if (key != null)
        {
            // Only "transport" is read here. All other keys are left to the base class call above.
            if (Global.equals(key, "transport"))
            {
                this.setProtocolType(fm.icelink.callstats.DataFabricCandidate.this.protocolTypeFromString(JsonSerializer.deserializeString(value)));
            }
        }
    }

    /**
     * The network I/O protocol type (e.g. UDP).
     */
    public fm.icelink.ProtocolType getProtocolType()
    {
        return _protocolType;
    }

    /**
     * Serialize properties (for internal use only).
     */
    public void serializeProperties(HashMap<String,String> dic)
    {
        super.serializeProperties(dic);

        // Transport is written only when the base id is set. A candidate with no id is sent
        // without transport even if a protocol type was assigned.
        if (super.getId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "transport", JsonSerializer.serializeString(fm.icelink.callstats.DataFabricCandidate.this.protocolTypeToString(this.getProtocolType())));
        }
    }

    /**
     * The network I/O protocol type (e.g. UDP).
     */
    public void setProtocolType(fm.icelink.ProtocolType value)
    {
        _protocolType = value;
    }

    /**
     * Creates JSON from this instance.
     */
    public String toJson()
    {
        return DataFabricCandidate.toJson(this);
    }
}
