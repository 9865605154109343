package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/** 
 * Request object for user-join-conference request.
 */
public class DataUserJoinconferenceRequest extends DataRequestBase {
   /**
    * Converts a JSON string to user join-conference request object.
    * @param json The JSON string of user join-conference request object.
    * @return The user join-conference request object.
    */
   public static DataUserJoinconferenceRequest fromJson(String json) {
      // deserializeObject builds an empty request, then passes each key and value to
      // deserializeProperties.
      return JsonSerializer.<DataUserJoinconferenceRequest> deserializeObject(json, new IFunction0<DataUserJoinconferenceRequest>() {
         public DataUserJoinconferenceRequest invoke() {
            return new DataUserJoinconferenceRequest();
         }
      }, new IAction3<DataUserJoinconferenceRequest, String, String>() {
         public void invoke(DataUserJoinconferenceRequest request, String key, String value) {
            request.deserializeProperties(key, value);
         }
      });
   }

   /**
    * Converts a user join-conference request object to JSON string.
    * @param request The user join-conference request object.
    * @return The JSON string of user join-conference request object.
    */
   public static String toJson(DataUserJoinconferenceRequest request) {
      return JsonSerializer.<DataUserJoinconferenceRequest> serializeObject(request, new IAction2<DataUserJoinconferenceRequest, HashMap<String, String>>() {
         public void invoke(DataUserJoinconferenceRequest request, HashMap<String, String> items) {
            request.serializeProperties(items);
         }
      });
   }

   private DataUserJoinconferenceEndPointInfo _endPointInfo;
   /**
    * Gets end-point info.
    * @return The end-point info.
    */
   public DataUserJoinconferenceEndPointInfo getEndPointInfo() {
      return _endPointInfo;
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
      // The base class sees every key first.
      super.deserializeProperties(key, value);
      if (key != null) {
         if (Global.equals(key, "originID")) {
            setOriginId(JsonSerializer.deserializeString(value));
         }
         else if (Global.equals(key, "endpointInfo")) {
            // endpointInfo holds a nested JSON object, so its raw text goes to the endpoint parser
            // rather than deserializeString.
            setEndPointInfo(DataUserJoinconferenceEndPointInfo.fromJson(value));
         }
      }
   }
   /**
    * Serialize properties for request object.
    * @param items The items hash-map.
    */
   public void serializeProperties(HashMap<String, String> items) {
      super.serializeProperties(items);
      // Both keys are left out when unset.
      if (getOriginId() != null) {
         HashMapExtensions.set(HashMapExtensions.getItem(items), "originID", JsonSerializer.serializeString(getOriginId()));
      }
      if (getEndPointInfo() != null) {
         // The nested object is turned into JSON text and stored without serializeString, so it
         // stays an object rather than becoming a quoted string.
         HashMapExtensions.set(HashMapExtensions.getItem(items), "endpointInfo", DataUserJoinconferenceEndPointInfo.toJson(getEndPointInfo()));
      }
   }
   /**
    * Sets end-point info.
    * @param value The end-point info.
    */
   public void setEndPointInfo(DataUserJoinconferenceEndPointInfo value) {
      _endPointInfo = value;
   }
   /**
    * Sets origin id.
    * @param value The origin id.
    */
   public void setOriginId(String value) {
      _originId = value;
   }
   /**
    * Converts a user join-conference request object to JSON string.
    * @return The JSON string of user join-conference request object.
    */
   public String toJson() {
      return DataUserJoinconferenceRequest.toJson(this);
   }
}
