package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/** 
 * Request object for user-left request.
 */
public class DataUserLeftRequest extends DataRequestBase {
   /**
    * Converts a JSON string to user-left request object.
    * @param json The JSON string of user-left request object.
    * @return The user-left request object.
    */
   public static DataUserLeftRequest fromJson(String json) {
      // deserializeObject builds an empty request, then passes each key and value to
      // deserializeProperties.
      return JsonSerializer.<DataUserLeftRequest> deserializeObject(json, new IFunction0<DataUserLeftRequest>() {
         public DataUserLeftRequest invoke() {
            return new DataUserLeftRequest();
         }
      }, new IAction3<DataUserLeftRequest, String, String>() {
         public void invoke(DataUserLeftRequest request, String key, String value) {
            request.deserializeProperties(key, value);
         }
      });
   }

   /**
    * Converts a user-left request object to JSON string.
    * @param request The user-left request object.
    * @return The JSON string of user-left request object.
    */
   public static String toJson(DataUserLeftRequest request) {
      return JsonSerializer.<DataUserLeftRequest> serializeObject(request, new IAction2<DataUserLeftRequest, HashMap<String, String>>() {
         public void invoke(DataUserLeftRequest request, HashMap<String, String> items) {
            request.serializeProperties(items);
         }
      });
   }

   private String _originId;
   /**
    * Gets origin id.
    * @return The origin id.
    */
   public String getOriginId() {
      return _originId;
   }
   /**
    * Deserialize JSON to request object.
    * @param key The JSON string key.
    * @param value The JSON string value.
    */
   public void deserializeProperties(String key, String value) {
      // The base class sees every key first, including originID.
      super.deserializeProperties(key, value);
      if (key != null) {
         // originID is the only key this type owns, and a null key is ignored.
         if (Global.equals(key, "originID")) {
            setOriginId(JsonSerializer.deserializeString(value));
         }
      }
   }
   /**
    * Serialize properties for request object.
    * @param items The items hash-map.
    */
   public void serializeProperties(HashMap<String, String> items) {
      // Base-class keys go in first.
      super.serializeProperties(items);
      // originID is omitted when null, so a parsed copy of the output leaves it unset.
      if (getOriginId() != null) {
         HashMapExtensions.set(HashMapExtensions.getItem(items), "originID", JsonSerializer.serializeString(getOriginId()));
      }
   }
   /**
    * Sets origin id.
    * @param value The origin id.
    */
   public void setOriginId(String value) {
      _originId = value;
   }
   /**
    * Converts a user-left request object to JSON string.
    * @return The JSON string of user-left request object.
    */
   public String toJson() {
      return DataUserLeftRequest.toJson(this);
   }
}
