package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/** 
 * Response object for user-join-conference response.
 */
public class DataUserJoinconferenceResponse extends DataResponseBase {
   /**
    * Converts a JSON string to user join-conference response object.
    * @param json The JSON string of user join-conference response object.
    * @return The user join-conference response object.
    */
   public static DataUserJoinconferenceResponse fromJson(String json) {
      return JsonSerializer.<DataUserJoinconferenceResponse> deserializeObject(json, new IFunction0<DataUserJoinconferenceResponse>() {
         public DataUserJoinconferenceResponse invoke() {
            return new DataUserJoinconferenceResponse();
         }
      }, new IAction3<DataUserJoinconferenceResponse, String, String>() {
         public void invoke(DataUserJoinconferenceResponse response, String key, String value) {
            response.deserializeProperties(key, value);
         }
      });
   }

   /**
    * Converts a user join-conference response object to JSON string.
    * @param response The user join-conference response object.
    * @return The JSON string of user join-conference response object.
    */
   public static String toJson(DataUserJoinconferenceResponse response) {
      return JsonSerializer.<DataUserJoinconferenceResponse> serializeObject(response, new IAction2<DataUserJoinconferenceResponse, HashMap<String, String>>() {
         public void invoke(DataUserJoinconferenceResponse response, HashMap<String, String> items) {
            response.serializeProperties(items);
         }
      });
   }

   private String _ucId;
   /**
    * Gets uc id.
    * @return The uc id.
    */
   public String getUcId() {
      return _ucId;
   }
   /**
    * Deserialize JSON to response object.
    * @param key The JSON string key.
    * @param value The JSON string value.
    */
   public void deserializeProperties(String key, String value) {
      // Unlike the msg-only responses, this one passes every key to the base class before checking
      // for ucID.
      super.deserializeProperties(key, value);
      if (key != null) {
         // ucID is the only key this type owns, and other keys are left to the base class.
         if (Global.equals(key, "ucID")) {
            setUcId(JsonSerializer.deserializeString(value));
         }
      }
   }
   /**
    * Serialize properties for response object.
    * @param items The items hash-map.
    */
   public void serializeProperties(HashMap<String, String> items) {
      // Base-class keys are written before ucID, and ucID is left out when null.
      super.serializeProperties(items);
      if (getUcId() != null) {
         HashMapExtensions.set(HashMapExtensions.getItem(items), "ucID", JsonSerializer.serializeString(getUcId()));
      }
   }
   /**
    * Sets uc id.
    * @param value The uc id.
    */
   public void setUcId(String value) {
      _ucId = value;
   }
   /**
    * Converts a user join-conference response object to JSON string.
    * @return The JSON string of user join-conference response object.
    */
   public String toJson() {
      return DataUserJoinconferenceResponse.toJson(this);
   }
}
