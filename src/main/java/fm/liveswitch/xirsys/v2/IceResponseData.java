/*
 * Holds the data block of a XirSys v2 reply, which carries only the "iceServers" array.
 * Serializing and parsing pass that array to IceServer's array helpers.
 */
package fm.liveswitch.xirsys.v2;

import fm.liveswitch.Global;
import fm.liveswitch.HashMapExtensions;
import fm.liveswitch.IAction2;
import fm.liveswitch.IAction3;
import fm.liveswitch.IFunction0;
import fm.liveswitch.JsonSerializer;

import java.util.HashMap;

/// for XirSys API V2
class IceResponseData {
	public IceResponseData() {
	}

	private IceServer[] _iceServers;
	
	public IceServer[] getIceServers() {
		return _iceServers;
	}
	
	public void setIceServers(IceServer[] value) {
		_iceServers = value;
	}

	public String toJson() {
		return toJson(this);
	}

	/**
	 * The "iceServers" key is omitted entirely when the array is null.
	 */
	public static String toJson(final IceResponseData iceResponseData) {
		return JsonSerializer.serializeObject(iceResponseData, new IAction2<IceResponseData, HashMap<String, String>>() {
			public void invoke(IceResponseData value, HashMap<String, String> fields) {
				if (iceResponseData.getIceServers() != null) {
					HashMapExtensions.set(HashMapExtensions.getItem(fields), "iceServers", IceServer.toJsonMultiple(iceResponseData.getIceServers()));
				}
			}
		});
	}

	/**
	 * Other keys are ignored. If "iceServers" is absent, getIceServers returns null.
	 */
	public static IceResponseData fromJson(String iceResponseData) {
		return JsonSerializer.deserializeObject(iceResponseData, new IFunction0<IceResponseData>() {
			public IceResponseData invoke() {
				return new IceResponseData();
			}
		}, new IAction3<IceResponseData, String, String>() {
			public void invoke(IceResponseData value, String name, String json) {
				if (name != null) {
					if (Global.equals(name, "iceServers")) {
						value.setIceServers(IceServer.fromJsonMultiple(json));
					}
				}
			}
		});
	}
}
