/*
 * Models the XirSys v2 reply envelope, mapping the short JSON keys p, s, e and d to path, status,
 * error and data. toJson writes only the fields that are set, and fromJson reads them back. Both
 * hand the data block to IceResponseData.
 */
package fm.liveswitch.xirsys.v2;

import fm.liveswitch.Global;
import fm.liveswitch.HashMapExtensions;
import fm.liveswitch.IAction2;
import fm.liveswitch.IAction3;
import fm.liveswitch.IFunction0;
import fm.liveswitch.JsonSerializer;
import fm.liveswitch.NullableInteger;

import java.util.HashMap;

/// for XirSys API V2
class IceResponse {
	public IceResponse() {
		// Status starts empty rather than null, so a new instance can be asked
		// getStatus().getHasValue() without a null check.
		setStatus(new NullableInteger());
	}

	private IceResponseData _data;
	
	public IceResponseData getData() {
		return _data;
	}

	private String _error;
	
	public String getError() {
		return _error;
	}

	private String _path;
	
	public String getPath() {
		return _path;
	}

	private NullableInteger _status;
	
	public NullableInteger getStatus() {
		return _status;
	}
	
	public void setData(IceResponseData value) {
		_data = value;
	}
	
	public void setError(String value) {
		_error = value;
	}
	
	public void setPath(String value) {
		_path = value;
	}
	
	public void setStatus(NullableInteger value) {
		_status = value;
	}

	public String toJson() {
		return toJson(this);
	}

	/**
	 * Only non-null fields are written, and status only when it holds a value. This relies on the
	 * status holder itself being non-null, as the constructor ensures.
	 */
	public static String toJson(final IceResponse iceResponse) {
		return JsonSerializer.serializeObject(iceResponse, new IAction2<IceResponse, HashMap<String, String>>() {
			public void invoke(IceResponse value, HashMap<String, String> fields) {
				if (iceResponse.getPath() != null) {
					HashMapExtensions.set(HashMapExtensions.getItem(fields), "p", JsonSerializer.serializeString(iceResponse.getPath()));
				}
				if (iceResponse.getStatus().getHasValue()) {
					HashMapExtensions.set(HashMapExtensions.getItem(fields), "s", JsonSerializer.serializeInteger(iceResponse.getStatus()));
				}
				if (iceResponse.getError() != null) {
					HashMapExtensions.set(HashMapExtensions.getItem(fields), "e", JsonSerializer.serializeString(iceResponse.getError()));
				}
				if (iceResponse.getData() != null) {
					HashMapExtensions.set(HashMapExtensions.getItem(fields), "d", IceResponseData.toJson(iceResponse.getData()));
				}
			}
		});
	}

	/**
	 * Each instance comes from the factory, so status starts empty. A reply without "s" leaves it
	 * empty, which Client treats as success. Null names and unknown keys are ignored.
	 */
	public static IceResponse fromJson(String iceResponse) {
		return JsonSerializer.deserializeObject(iceResponse, new IFunction0<IceResponse>() {
			public IceResponse invoke() {
				return new IceResponse();
			}
		}, new IAction3<IceResponse, String, String>() {
			public void invoke(IceResponse value, String name, String json) {
				if (name != null) {
					if (Global.equals(name, "p")) {
						value.setPath(JsonSerializer.deserializeString(json));
					} else if (Global.equals(name, "s")) {
						// Replaces the empty holder created by the constructor with the parsed
						// value.
						value.setStatus(JsonSerializer.deserializeInteger(json));
					} else if (Global.equals(name, "e")) {
						value.setError(JsonSerializer.deserializeString(json));
					} else if (Global.equals(name, "d")) {
						value.setData(IceResponseData.fromJson(json));
					}
				}
			}
		});
	}
}
