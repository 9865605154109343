/*
 * Converts ICE candidate pairs to and from JSON for the callstats messages, with every property
 * held by DataCandidatePairBase. Reading builds a fresh instance and hands each key/value to
 * deserializeProperties; writing lets serializeProperties fill a key-to-JSON map that
 * JsonSerializer turns into an object. The array forms run the single-object methods once per
 * element, which is how DataFabricSetupRequest handles its iceCandidatePairs list and
 * DataFabricDroppedRequest its currIceCandidatePair.
 */
package fm.icelink.callstats;

import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.IFunctionDelegate1;
import fm.icelink.JsonSerializer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Describes an ICE candidate pair as sent to or received from the callstats.io API.
 */
public class DataFabricCandidatePair extends DataCandidatePairBase
{
    /**
     * Creates an instance from JSON.
     * @param value The JSON.
     */
    public static DataFabricCandidatePair fromJson(String value)
    {
        // The factory gives the serializer an empty instance to fill; each key is then applied
        // through the callback below.
        return JsonSerializer.<DataFabricCandidatePair>deserializeObject(value, new IFunction0<DataFabricCandidatePair>()
        {
            public DataFabricCandidatePair invoke()
            {
                return new DataFabricCandidatePair();
            }        
        }, 
        new IAction3<DataFabricCandidatePair,String,String>()
        {
            public void invoke(DataFabricCandidatePair obj, String key, String value)
            {
                obj.deserializeProperties(key,value);
            }        
        });   
    }

    /**
     * Creates an array instance from a JSON array.
     * @param value The JSON.
     */
    public static DataFabricCandidatePair[] fromJsonArray(String value)
    {
        ArrayList<DataFabricCandidatePair> obj = JsonSerializer.deserializeObjectArray(value, new IFunctionDelegate1<String,DataFabricCandidatePair>()
        {   
            public String getId()
            {
              return "fm.icelink.callstats.DataFabricCandidatePair.fromJson";
            }
            public DataFabricCandidatePair invoke(String value)
            {
                return fm.icelink.callstats.DataFabricCandidatePair.fromJson(value);
            }        

        });
        // A null list from the serializer is returned as null, not as an empty array.
        if (obj == null)
        {
            return null;
        }
        else
        {   
            // Passing a zero-length array lets toArray allocate one sized to the list, so three
            // pairs give a length-three array.
            return obj.toArray(new DataFabricCandidatePair[0]);
        }
    }


    /**
     * Creates JSON from an instance.
     * @param value The instance.
     */
    public static String toJson(DataFabricCandidatePair value)
    {
        return JsonSerializer.serializeObject(value, new IAction2<DataFabricCandidatePair,HashMap<String,String>>()
        {
            public void invoke(DataFabricCandidatePair obj, HashMap<String,String> dic)
            {
                obj.serializeProperties(dic);
            }        
        });
    }

    /**
     * Creates JSON from an array instance.
     * @param value The instance.
     */
    public static String toJsonArray(DataFabricCandidatePair[] value)
    {        
        return JsonSerializer.serializeObjectArray(value, new IFunctionDelegate1<DataFabricCandidatePair,String>()
        {   
            public String getId()
            {
              return "fm.icelink.callstats.DataFabricCandidatePair.toJson";
            }
            public String invoke(DataFabricCandidatePair obj)
            {
                return fm.icelink.callstats.DataFabricCandidatePair.toJson(obj);
            }        
        });
    }

    /**
     * Adds no keys of its own, so every property is read by the base class; a field added here
     * needs its own key check after the super call.
     */
    public void deserializeProperties(String key, String value)
    {
        super.deserializeProperties(key, value);

    }



    /**
     * Likewise writes only what the base class puts in the map.
     */
    public void serializeProperties(HashMap<String,String> dic)
    {
        super.serializeProperties(dic);

    }

}
