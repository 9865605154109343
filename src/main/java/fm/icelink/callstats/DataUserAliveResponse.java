package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/** 
 * Response object for user-alive response.
 */
public class DataUserAliveResponse extends DataResponseBase {
   /**
    * Converts a JSON string to alive response object.
    * @param json The JSON string of alive response object.
    * @return The alive response object.
    */
   public static DataUserAliveResponse fromJson(String json) {
      // The factory supplies a blank response, and the second callback receives each key and value
      // the serializer reads.
      return JsonSerializer.<DataUserAliveResponse> deserializeObject(json, new IFunction0<DataUserAliveResponse>() {
         public DataUserAliveResponse invoke() {
            return new DataUserAliveResponse();
         }
      }, new IAction3<DataUserAliveResponse, String, String>() {
         public void invoke(DataUserAliveResponse response, String key, String value) {
            response.deserializeProperties(key, value);
         }
      });
   }

   /**
    * Converts a alive response object to JSON string.
    * @param response The alive response object.
    * @return The JSON string of alive response object.
    */
   public static String toJson(DataUserAliveResponse response) {
      return JsonSerializer.<DataUserAliveResponse> serializeObject(response, new IAction2<DataUserAliveResponse, HashMap<String, String>>() {
         public void invoke(DataUserAliveResponse response, HashMap<String, String> items) {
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
      // A null key is skipped. Only msg is read, and other keys are dropped because the base class
      // is not called from here.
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
      // msg is omitted when null, so a round trip of an unset message yields null again.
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
    * Converts a alive response object to JSON string.
    * @return The JSON string of alive response object.
    */
   public String toJson() {
      return DataUserAliveResponse.toJson(this);
   }
}
