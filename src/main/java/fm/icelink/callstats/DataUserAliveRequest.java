package fm.icelink.callstats;

import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/** 
 * Request object for user-alive request.
 */
public class DataUserAliveRequest extends DataRequestBase {
   /**
    * Converts a JSON string to alive request object.
    * @param json The JSON string of alive request object.
    * @return The alive request object.
    */
   public static DataUserAliveRequest fromJson(String json) {
      // This request adds no properties, so fromJson and toJson carry only what the base class
      // reads and writes.
      return JsonSerializer.<DataUserAliveRequest> deserializeObject(json, new IFunction0<DataUserAliveRequest>() {
         public DataUserAliveRequest invoke() {
            return new DataUserAliveRequest();
         }
      }, new IAction3<DataUserAliveRequest, String, String>() {
         public void invoke(DataUserAliveRequest request, String key, String value) {
            request.deserializeProperties(key, value);
         }
      });
   }

   /**
    * Converts a alive request object to JSON string.
    * @param request The alive request object.
    * @return The JSON string of alive request object.
    */
   public static String toJson(DataUserAliveRequest request) {
      return JsonSerializer.<DataUserAliveRequest> serializeObject(request, new IAction2<DataUserAliveRequest, HashMap<String, String>>() {
         public void invoke(DataUserAliveRequest request, HashMap<String, String> items) {
            request.serializeProperties(items);
         }
      });
   }

   /**
    * This type owns no keys, so every key goes to the base class.
    */
   public void deserializeProperties(String key, String value) {
      super.deserializeProperties(key, value);
   }
   /**
    * Only base-class properties are written.
    */
   public void serializeProperties(HashMap<String, String> items) {
      super.serializeProperties(items);
   }
   /**
    * Converts a alive request object to JSON string.
    * @return The JSON string of alive request object.
    */
   public String toJson() {
      return DataUserAliveRequest.toJson(this);
   }
}
