package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;
import fm.icelink.OperatingSystem;

import java.util.HashMap;

/** 
 * Endpoint info object of a user in a callstats-request.
 */
public class DataUserJoinconferenceEndPointInfo {
   /**
    * Converts a JSON string to user join-conference endpoint info object.
    * @param json The JSON string of user join-conference endpoint info object.
    * @return The user join-conference endpoint info object.
    */
   public static DataUserJoinconferenceEndPointInfo fromJson(String json) {
      // This type has no base class. Only the six keys handled in deserializeProperties are read,
      // and any other key is ignored.
      return JsonSerializer.<DataUserJoinconferenceEndPointInfo> deserializeObject(json, new IFunction0<DataUserJoinconferenceEndPointInfo>() {
         public DataUserJoinconferenceEndPointInfo invoke() {
            return new DataUserJoinconferenceEndPointInfo();
         }
      }, new IAction3<DataUserJoinconferenceEndPointInfo, String, String>() {
         public void invoke(DataUserJoinconferenceEndPointInfo info, String key, String value) {
            info.deserializeProperties(key, value);
         }
      });
   }

   /**
    * Maps the wire name of an operating system to the enum. String.equals is case-sensitive, so
    * "Android" or "Windows" fall through to Unknown, as does any unlisted name. The value must not
    * be null, because calling equals on null throws NullPointerException.
    */
   private OperatingSystem operatingSystemFromString(String value) {
      if (value.equals("android")) {
         return OperatingSystem.Android;
      }
      else if (value.equals("ios")) {
         return OperatingSystem.IOS;
      }
      else if (value.equals("linux")) {
         return OperatingSystem.Linux;
      }
      else if (value.equals("macos")) {
         return OperatingSystem.MacOS;
      }
      else if (value.equals("tvos")) {
         return OperatingSystem.TvOS;
      }
      else if (value.equals("watchos")) {
         return OperatingSystem.WatchOS;
      }
      else if (value.equals("windows")) {
         return OperatingSystem.Windows;
      }
      else if (value.equals("unknown")) {
         return OperatingSystem.Unknown;
      }
      else {
         return OperatingSystem.Unknown;
      }
   }

   /**
    * This is the inverse of operatingSystemFromString, and both lists must use the same strings so
    * a value survives a round trip. Comparison is by reference, so a null value reaches the else
    * branch and is written as unknown instead of throwing.
    */
   private String operatingSystemToString(OperatingSystem value) {
      if (value == OperatingSystem.Unknown) {
         return "unknown";
      }
      else if (value == OperatingSystem.Windows) {
         return "windows";
      }
      else if (value == OperatingSystem.Android) {
         return "android";
      }
      else if (value == OperatingSystem.MacOS) {
         return "macos";
      }
      else if (value == OperatingSystem.IOS) {
         return "ios";
      }
      else if (value == OperatingSystem.Linux) {
         return "linux";
      }
      else if (value == OperatingSystem.TvOS) {
         return "tvos";
      }
      else if (value == OperatingSystem.WatchOS) {
         return "watchos";
      }
      else {
         return "unknown";
      }
   }

   /**
    * Converts a user join-conference endpoint info object to JSON string.
    * @param info The user join-conference endpoint info object.
    * @return The JSON string of user join-conference endpoint info object.
    */
   public static String toJson(DataUserJoinconferenceEndPointInfo info) {
      return JsonSerializer.<DataUserJoinconferenceEndPointInfo> serializeObject(info, new IAction2<DataUserJoinconferenceEndPointInfo, HashMap<String, String>>() {
         public void invoke(DataUserJoinconferenceEndPointInfo info, HashMap<String, String> items) {
            info.serializeProperties(items);
         }
      });
   }

   private String _appVersion;
   /**
    * Gets app version.
    * @return The app version.
    */
   public String getAppVersion() {
      return _appVersion;
   }
   private String _buildName;
   /**
    * Gets build name.
    * @return The build name.
    */
   public String getBuildName() {
      return _buildName;
   }
   private String _buildVersion;
   /**
    * Gets build version.
    * @return The build version.
    */
   public String getBuildVersion() {
      return _buildVersion;
   }
   private OperatingSystem _os;
   /**
    * Gets os type.
    * @return The os type.
    */
   public OperatingSystem getOs() {
      return _os;
   }
   private String _osVersion;
   /**
    * Gets os version.
    * @return The os version.
    */
   public String getOsVersion() {
      return _osVersion;
   }
   private String _type;
   /**
    * Gets type.
    * @return The type.
    */
   public String getType() {
      return _type;
   }
   /**
    * Deserialize JSON to user join-conference endpoint info object.
    * @param key The JSON string key.
    * @param value The JSON string value.
    */
   public void deserializeProperties(String key, String value) {
      if (key != null) {
         if (Global.equals(key, "type")) {
            setType(JsonSerializer.deserializeString(value));
         }
         else if (Global.equals(key, "os")) {
            // The os string is decoded through operatingSystemFromString, so an unrecognised name
            // becomes Unknown.
            setOs(operatingSystemFromString(JsonSerializer.deserializeString(value)));
         }
         else if (Global.equals(key, "osVersion")) {
            setOsVersion(JsonSerializer.deserializeString(value));
         }
         else if (Global.equals(key, "buildName")) {
            setBuildName(JsonSerializer.deserializeString(value));
         }
         else if (Global.equals(key, "buildVersion")) {
            setBuildVersion(JsonSerializer.deserializeString(value));
         }
         else if (Global.equals(key, "appVersion")) {
            setAppVersion(JsonSerializer.deserializeString(value));
         }
      }
   }
   /**
    * Serialize properties for user join-conference endpoint info object.
    * @param items The items hash-map.
    */
   public void serializeProperties(HashMap<String, String> items) {
      // type and the other string fields are written only when set.
      if (getType() != null) {
         HashMapExtensions.set(HashMapExtensions.getItem(items), "type", JsonSerializer.serializeString(getType()));
      }
      // os is always written, unlike the other keys. An unset os goes out as unknown and is read
      // back as Unknown, not null.
      HashMapExtensions.set(HashMapExtensions.getItem(items), "os", JsonSerializer.serializeString(operatingSystemToString(getOs())));
      if (getOsVersion() != null) {
         HashMapExtensions.set(HashMapExtensions.getItem(items), "osVersion", JsonSerializer.serializeString(getOsVersion()));
      }
      if (getBuildName() != null) {
         HashMapExtensions.set(HashMapExtensions.getItem(items), "buildName", JsonSerializer.serializeString(getBuildName()));
      }
      if (getBuildVersion() != null) {
         HashMapExtensions.set(HashMapExtensions.getItem(items), "buildVersion", JsonSerializer.serializeString(getBuildVersion()));
      }
      if (getAppVersion() != null) {
         HashMapExtensions.set(HashMapExtensions.getItem(items), "appVersion", JsonSerializer.serializeString(getAppVersion()));
      }
   }
   /**
    * Sets app version.
    * @param value The app version.
    */
   public void setAppVersion(String value) {
      _appVersion = value;
   }
   /**
    * Sets build name.
    * @param value The build name.
    */
   public void setBuildName(String value) {
      _buildName = value;
   }
   /**
    * Sets build version.
    * @param value The build version.
    */
   public void setBuildVersion(String value) {
      _buildVersion = value;
   }
   /**
    * Sets os type.
    * @param value The os type.
    */
   public void setOs(OperatingSystem value) {
      _os = value;
   }
   /**
    * Sets os version.
    * @param value The os version.
    */
   public void setOsVersion(String value) {
      _osVersion = value;
   }
   /**
    * Sets type.
    * @param value The type.
    */
   public void setType(String value) {
      _type = value;
   }
   /**
    * Converts a user join-conference endpoint info object to JSON string.
    * @return The JSON string of user join-conference endpoint info object.
    */
   public String toJson() {
      return DataUserJoinconferenceEndPointInfo.toJson(this);
   }
}
