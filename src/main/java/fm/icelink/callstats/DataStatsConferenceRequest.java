package fm.icelink.callstats;

import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/** 
 * Request object for statistics-conference request.
 */
public class DataStatsConferenceRequest extends DataRequestBase {
   /**
    * Converts a conference stats request object to JSON string.
    * @param request The conference stats request object.
    * @return The JSON string of conference stats request object.
    */
   public static String toJson(DataStatsConferenceRequest request) {
      // The serializer hands over an empty items map and this callback fills it. This class has no
      // fromJson, so it is only written out, never parsed back here.
      return JsonSerializer.<DataStatsConferenceRequest> serializeObject(request, new IAction2<DataStatsConferenceRequest, HashMap<String, String>>() {
         public void invoke(DataStatsConferenceRequest request, HashMap<String, String> items) {
            request.serializeProperties(items);
         }
      });
   }

   private String _connectionId;
   /**
    * Gets connection id.
    * @return The connection id.
    */
   public String getConnectionId() {
      return _connectionId;
   }
   private String _originId;
   /**
    * Gets origin id.
    * @return The origin id.
    */
   public String getOriginId() {
      return _originId;
   }
   private String _remoteId;
   /**
    * Gets remote id.
    * @return The remote id.
    */
   public String getRemoteId() {
      return _remoteId;
   }
   private DataStatsCSStatistics[] _statistics;
   /**
    * Gets statistics.
    * @return The statistics.
    */
   public DataStatsCSStatistics[] getStatistics() {
      return _statistics;
   }
   /**
    * Serialize properties for conference stats request object.
    * @param items The items hash-map.
    */
   public void serializeProperties(HashMap<String, String> items) {
      // Base-class keys go into the map first, then the keys this type owns.
      super.serializeProperties(items);
      // originID is written even when it is null. The three keys that follow are left out when
      // unset.
      HashMapExtensions.set(HashMapExtensions.getItem(items), "originID", JsonSerializer.serializeString(getOriginId()));
      if (getRemoteId() != null) {
         HashMapExtensions.set(HashMapExtensions.getItem(items), "remoteID", JsonSerializer.serializeString(getRemoteId()));
      }
      if (getConnectionId() != null) {
         HashMapExtensions.set(HashMapExtensions.getItem(items), "connectionID", JsonSerializer.serializeString(getConnectionId()));
      }
      if (getStatistics() != null) {
         // toJsonArray already yields JSON text, so it is stored as-is rather than passed through
         // serializeString. The stats then go out as an array, not a quoted string.
         HashMapExtensions.set(HashMapExtensions.getItem(items), "stats", DataStatsCSStatistics.toJsonArray(getStatistics()));
      }
   }
   /**
    * Sets connection id.
    * @param value The connection id.
    */
   public void setConnectionId(String value) {
      _connectionId = value;
   }
   /**
    * Sets origin id.
    * @param value The origin id.
    */
   public void setOriginId(String value) {
      _originId = value;
   }
   /**
    * Sets remote id.
    * @param value The remote id.
    */
   public void setRemoteId(String value) {
      _remoteId = value;
   }
   /**
    * Sets statistics.
    * @param value The statistics.
    */
   public void setStatistics(DataStatsCSStatistics[] value) {
      _statistics = value;
   }
   /**
    * Converts a conference stats request object to JSON string.
    * @return The JSON string of conference stats request object.
    */
   public String toJson() {
      return DataStatsConferenceRequest.toJson(this);
   }
}
