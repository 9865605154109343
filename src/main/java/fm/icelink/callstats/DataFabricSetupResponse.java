package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/**
 * Describes an ICE negotiation setup response as received from the callstats.io API.
 */
public class DataFabricSetupResponse extends DataResponseBase
{
    /**
     * Creates an instance from JSON.
     * @param value The JSON.
     */
    public static DataFabricSetupResponse fromJson(String value)
    {
        // Only "msg" is taken from the JSON; all other keys are dropped.
        return JsonSerializer.<DataFabricSetupResponse>deserializeObject(value, new IFunction0<DataFabricSetupResponse>()
        {
            public DataFabricSetupResponse invoke()
            {
                return new DataFabricSetupResponse();
            }        
        }, 
        new IAction3<DataFabricSetupResponse,String,String>()
        {
            public void invoke(DataFabricSetupResponse obj, String key, String value)
            {
                obj.deserializeProperties(key,value);
            }        
        });   
    }


    /**
     * Creates JSON from an instance.
     * @param value The instance.
     */
    public static String toJson(DataFabricSetupResponse value)
    {
        return JsonSerializer.serializeObject(value, new IAction2<DataFabricSetupResponse,HashMap<String,String>>()
        {
            public void invoke(DataFabricSetupResponse obj, HashMap<String,String> dic)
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
        // are not filled here.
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
        // Only msg is written, and only when non-null. Nothing from DataResponseBase is added by
        // this method.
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
        return DataFabricSetupResponse.toJson(this);
    }
}
