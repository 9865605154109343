package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/** 
 * Request object for user-details request.
 */
public class DataUserDetailsRequest extends DataRequestBase {
   /**
    * Converts a JSON string to user details request object.
    * @param json The JSON string of user details request object.
    * @return The user details request object.
    */
   public static DataUserDetailsRequest fromJson(String json) {
      return JsonSerializer.<DataUserDetailsRequest> deserializeObject(json, new IFunction0<DataUserDetailsRequest>() {
         public DataUserDetailsRequest invoke() {
            return new DataUserDetailsRequest();
         }
      }, new IAction3<DataUserDetailsRequest, String, String>() {
         public void invoke(DataUserDetailsRequest request, String key, String value) {
            request.deserializeProperties(key, value);
         }
      });
   }

   /**
    * Converts a user details request object to JSON string.
    * @param request The user details request object.
    * @return The JSON string of user details request object.
    */
   public static String toJson(DataUserDetailsRequest request) {
      return JsonSerializer.<DataUserDetailsRequest> serializeObject(request, new IAction2<DataUserDetailsRequest, HashMap<String, String>>() {
         public void invoke(DataUserDetailsRequest request, HashMap<String, String> items) {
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
   private String _userName;
   /**
    * Gets user name.
    * @return The user name.
    */
   public String getUserName() {
      return _userName;
   }
   /**
    * Deserialize JSON to request object.
    * @param key The JSON string key.
    * @param value The JSON string value.
    */
   public void deserializeProperties(String key, String value) {
      // The base class sees every key first. The checks below then handle the two keys this type
      // owns.
      super.deserializeProperties(key, value);
      // A null key matches nothing and is otherwise ignored.
      if (key != null) {
         if (Global.equals(key, "originID")) {
            // These key names must match those written in serializeProperties, or the value is
            // lost on a round trip.
            setOriginId(JsonSerializer.deserializeString(value));
         }
         else if (Global.equals(key, "userName")) {
            setUserName(JsonSerializer.deserializeString(value));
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
      // Each property is written only when set, so an unset one comes back null after parsing.
      if (getOriginId() != null) {
         HashMapExtensions.set(HashMapExtensions.getItem(items), "originID", JsonSerializer.serializeString(getOriginId()));
      }
      if (getUserName() != null) {
         HashMapExtensions.set(HashMapExtensions.getItem(items), "userName", JsonSerializer.serializeString(getUserName()));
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
    * Sets user name.
    * @param value The user name.
    */
   public void setUserName(String value) {
      _userName = value;
   }
   /**
    * Converts a user details request object to JSON string.
    * @return The JSON string of user details request object.
    */
   public String toJson() {
      return DataUserDetailsRequest.toJson(this);
   }
}
