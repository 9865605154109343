package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/**
 * Describes an ICE pair dropped response as received from the callstats.io API.
 */
public class DataFabricDroppedResponse extends DataResponseBase
{
    /**
     * Creates an instance from JSON.
     * @param value The JSON.
     */
    public static DataFabricDroppedResponse fromJson(String value)
    {
        // Only "msg" is filled from the JSON; every other key is ignored.
        return JsonSerializer.<DataFabricDroppedResponse>deserializeObject(value, new IFunction0<DataFabricDroppedResponse>()
        {
            public DataFabricDroppedResponse invoke()
            {
                return new DataFabricDroppedResponse();
            }        
        }, 
        new IAction3<DataFabricDroppedResponse,String,String>()
        {
            public void invoke(DataFabricDroppedResponse obj, String key, String value)
            {
                obj.deserializeProperties(key,value);
            }        
        });   
    }


    /**
     * Creates JSON from an instance.
     * @param value The instance.
     */
    public static String toJson(DataFabricDroppedResponse value)
    {
        return JsonSerializer.serializeObject(value, new IAction2<DataFabricDroppedResponse,HashMap<String,String>>()
        {
            public void invoke(DataFabricDroppedResponse obj, HashMap<String,String> dic)
            {
                obj.serializeProperties(dic);
            }        
        });
    }


    private String _message;

    /**
     * Deserialize properties (for internal use only).
     */
    public void deserializeProperties(String key, String value)
    {

        // Only "msg" is recognised. The base class is not called, so DataResponseBase properties
        // are not filled from this JSON.
        if (key != null)
        {
            if (Global.equals(key, "msg"))
            {
                this.setMessage(JsonSerializer.deserializeString(value));
            }
        }
    }

    /**
     * The response message.
     */
    public String getMessage()
    {
        return _message;
    }

    /**
     * Serialize properties (for internal use only).
     */
    public void serializeProperties(HashMap<String,String> dic)
    {
        // Likewise, only msg is written, and only when non-null. DataResponseBase properties are
        // never added by this method.
        if (this.getMessage() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(dic), "msg", JsonSerializer.serializeString(this.getMessage()));
        }
    }

    /**
     * The response message.
     */
    public void setMessage(String value)
    {
        _message = value;
    }

    /**
     * Creates JSON from this instance.
     */
    public String toJson()
    {
        return DataFabricDroppedResponse.toJson(this);
    }
}
