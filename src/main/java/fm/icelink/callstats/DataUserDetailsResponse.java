package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/** 
 * Response object for user-details response.
 */
public class DataUserDetailsResponse extends DataResponseBase {
   /**
    * Converts a JSON string to user details response object.
    * @param json The JSON string of user details response object.
    * @return The user details response object.
    */
   public static DataUserDetailsResponse fromJson(String json) {
      // The factory supplies a blank response, and the second callback receives each key and value
      // the serializer reads.
      return JsonSerializer.<DataUserDetailsResponse> deserializeObject(json, new IFunction0<DataUserDetailsResponse>() {
         public DataUserDetailsResponse invoke() {
            return new DataUserDetailsResponse();
         }
      }, new IAction3<DataUserDetailsResponse, String, String>() {
         public void invoke(DataUserDetailsResponse response, String key, String value) {
            response.deserializeProperties(key, value);
         }
      });
   }

   /**
    * Converts a user details response object to JSON string.
    * @param response The user details response object.
    * @return The JSON string of user details response object.
    */
   public static String toJson(DataUserDetailsResponse response) {
      return JsonSerializer.<DataUserDetailsResponse> serializeObject(response, new IAction2<DataUserDetailsResponse, HashMap<String, String>>() {
         public void invoke(DataUserDetailsResponse response, HashMap<String, String> items) {
            response.serializeProperties(items);
         }
      });
   }

   private String _message;
   /**
    * Gets message.
    * @return The message.
    */
   public String getMessage() {
      return _message;
   }
   /**
    * Deserialize JSON to response object.
    * @param key The JSON string key.
    * @param value The JSON string value.
    */
   public void deserializeProperties(String key, String value) {
      // A null key is skipped. Only msg is read, and every other key is dropped because the base
      // class is not called from here.
      if (key != null) {
         if (Global.equals(key, "msg")) {
            setMessage(JsonSerializer.deserializeString(value));
         }
      }
   }
   /**
    * Serialize properties for response object.
    * @param items The items hash-map.
    */
   public void serializeProperties(HashMap<String, String> items) {
      // msg is left out when null, so parsing the output leaves the message unset.
      if (getMessage() != null) {
         HashMapExtensions.set(HashMapExtensions.getItem(items), "msg", JsonSerializer.serializeString(getMessage()));
      }
   }
   /**
    * Sets message.
    * @param value The message.
    */
   public void setMessage(String value) {
      _message = value;
   }
   /**
    * Converts a user details response object to JSON string.
    * @return The JSON string of user details response object.
    */
   public String toJson() {
      return DataUserDetailsResponse.toJson(this);
   }
}
