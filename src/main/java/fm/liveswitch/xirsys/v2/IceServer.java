/*
 * Represents one ICE server entry in a XirSys v2 reply, with url, username and credential stored
 * under JSON keys of the same names. Single objects use the fast JsonSerializer object methods.
 * The array helpers apply those per element and are what IceResponseData uses. Client then turns
 * each entry into a library IceServer, using the credentials only when both are present.
 */
package fm.liveswitch.xirsys.v2;

import fm.liveswitch.Dynamic;
import fm.liveswitch.Global;
import fm.liveswitch.HashMapExtensions;
import fm.liveswitch.IAction2;
import fm.liveswitch.IAction3;
import fm.liveswitch.IFunction0;
import fm.liveswitch.IFunctionDelegate1;
import fm.liveswitch.JsonSerializer;

import java.util.ArrayList;
import java.util.HashMap;

/// for XirSys API V2
class IceServer extends Dynamic {
	private String _credential;
	
	public String getCredential() {
		return _credential;
	}

	private String _url;
	
	public String getUrl() {
		return _url;
	}
	
	private String _username;
	
	public String getUsername() {
		return _username;
	}

	public void setCredential(String value) {
		_credential = value;
	}
	
	public void setUrl(String value) {
		_url = value;
	}
	
	public void setUsername(String value) {
		_username = value;
	}
	
	public String toJson() {
		return toJson(this);
	}

	/**
	 * Null fields are left out, so a URL-only server serializes with just its "url" key.
	 */
	public static String toJson(final IceServer iceServer) {
		return JsonSerializer.serializeObjectFast(iceServer, new IAction2<IceServer, HashMap<String, String>>() {
			public void invoke(IceServer value, HashMap<String, String> fields) {
				if (iceServer.getUsername() != null) {
					HashMapExtensions.set(HashMapExtensions.getItem(fields), "username", JsonSerializer.serializeString(iceServer.getUsername()));
				}
				if (iceServer.getUrl() != null) {
					HashMapExtensions.set(HashMapExtensions.getItem(fields), "url", JsonSerializer.serializeString(iceServer.getUrl()));
				}
				if (iceServer.getCredential() != null) {
					HashMapExtensions.set(HashMapExtensions.getItem(fields), "credential", JsonSerializer.serializeString(iceServer.getCredential()));
				}
			}
		});
	}

	/**
	 * Unrecognized keys and null names are skipped, leaving those fields null.
	 */
	public static IceServer fromJson(String iceServer) {
		return JsonSerializer.deserializeObjectFast(iceServer, new IFunction0<IceServer>() {
			public IceServer invoke() {
				return new IceServer();
			}
		}, new IAction3<IceServer, String, String>() {
			public void invoke(IceServer value, String name, String json) {
				if (name != null) {
					if (Global.equals(name, "username")) {
						value.setUsername(JsonSerializer.deserializeString(json));
					} else if (Global.equals(name, "url")) {
						value.setUrl(JsonSerializer.deserializeString(json));
					} else if (Global.equals(name, "credential")) {
						value.setCredential(JsonSerializer.deserializeString(json));
					}
				}
			}
		});
	}

	/**
	 * Each array element is parsed through fromJson. If the serializer yields no list, the result
	 * is null rather than an empty array.
	 */
	public static fm.liveswitch.xirsys.v2.IceServer[] fromJsonMultiple(String iceServers) {
		ArrayList<fm.liveswitch.xirsys.v2.IceServer> result = JsonSerializer.deserializeObjectArray(iceServers, new IFunctionDelegate1<String, fm.liveswitch.xirsys.v2.IceServer>() {
			public fm.liveswitch.xirsys.v2.IceServer invoke(String value) {
				return fm.liveswitch.xirsys.v2.IceServer.fromJson(value);
			}
			public String getId() {
				return "fm.liveswitch.xirsys.v2.IceServer.fromJson";
			}
		});
		return result == null ? null : result.<fm.liveswitch.xirsys.v2.IceServer>toArray(new fm.liveswitch.xirsys.v2.IceServer[0]);
	}

	/**
	 * The inverse of fromJsonMultiple. Each element is written with toJson.
	 */
	public static String toJsonMultiple(fm.liveswitch.xirsys.v2.IceServer[] iceServers) {
		return JsonSerializer.serializeObjectArray(iceServers, new IFunctionDelegate1<fm.liveswitch.xirsys.v2.IceServer, String>() {
			public String invoke(fm.liveswitch.xirsys.v2.IceServer value) {
				return fm.liveswitch.xirsys.v2.IceServer.toJson(value);
			}
			public String getId() {
				return "fm.liveswitch.xirsys.v2.IceServer.toJson";
			}
		});
	}
};
