package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/** 
 * Response object for statistics-conference response.
 */
public class DataStatsConferenceResponse extends DataResponseBase {
   /**
    * Converts a JSON string to conference stats response object.
    * @param json The JSON string of conference stats response object.
    * @return The conference stats response object.
    */
   public static DataStatsConferenceResponse fromJson(String json) {
      // The factory supplies a blank response, and the second callback receives each key and value
      // the serializer reads.
      return JsonSerializer.<DataStatsConferenceResponse> deserializeObject(json, new IFunction0<DataStatsConferenceResponse>() {
         public DataStatsConferenceResponse invoke() {
            return new DataStatsConferenceResponse();
         }
      }, new IAction3<DataStatsConferenceResponse, String, String>() {
         public void invoke(DataStatsConferenceResponse response, String key, String value) {
            response.deserializeProperties(key, value);
         }
      });
   }

   /**
    * Converts a conference stats response object to JSON string.
    * @param response The conference stats response object.
    * @return The JSON string of conference stats response object.
    */
   public static String toJson(DataStatsConferenceResponse response) {
      return JsonSerializer.<DataStatsConferenceResponse> serializeObject(response, new IAction2<DataStatsConferenceResponse, HashMap<String, String>>() {
         public void invoke(DataStatsConferenceResponse response, HashMap<String, String> items) {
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
      // msg is left out of the JSON when unset, so deserializing that JSON leaves the message
      // null.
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
    * Converts a conference stats response object to JSON string.
    * @return The JSON string of conference stats response object.
    */
   public String toJson() {
      return DataStatsConferenceResponse.toJson(this);
   }
}
