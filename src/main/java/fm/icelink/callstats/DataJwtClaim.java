/*
 * Holds JWT claims and maps them to and from JSON. The claims are user, application and key ids, a
 * token id, and three numeric times under the standard short names iat, nbf and exp. fromJson and
 * toJson go through JsonSerializer with callbacks into deserializeProperties and
 * serializeProperties. On output the string claims appear only when set, while the three long time
 * claims are always written.
 */
package fm.icelink.callstats;

import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;
import fm.icelink.NullableLong;

import java.util.HashMap;

public class DataJwtClaim
{
	public static DataJwtClaim fromJson(String value)
	{
		return JsonSerializer.deserializeObject(
			value,
			new IFunction0<DataJwtClaim>() { public DataJwtClaim invoke() { return new DataJwtClaim(); } },
			new IAction3<DataJwtClaim, String, String>() { public void invoke(DataJwtClaim obj, String item1, String item2) { obj.deserializeProperties(item1, item2); } }
		);
	}
	public static String toJson(DataJwtClaim value)
	{
		return JsonSerializer.serializeObject(
			value,
			new IAction2<DataJwtClaim, HashMap<String, String>>() { public void invoke(DataJwtClaim obj, HashMap<String, String> item1) { obj.serializeProperties(item1); } }
		);
	}
	public DataJwtClaim()
	{
	}
	public void deserializeProperties(
		String name,
	    String value
	)
	{
		// Names are compared in turn, and the first match sets its field. An unmatched name
		// changes nothing. keyID fills the ECDSA public key id, and jti fills the JWT id.
		if (name.equals("userID"))
		{
			setUserId(JsonSerializer.deserializeString(value));
		}
		else if (name.equals("appID"))
		{
			setApplicationId(JsonSerializer.deserializeString(value));
		}
		else if (name.equals("keyID"))
		{
			setEcdsaPublicKeyId(JsonSerializer.deserializeString(value));
		}
		else if (name.equals("jti"))
		{
			setJwtId(JsonSerializer.deserializeString(value));
		}
		else if (name.equals("iat"))
		{
			// deserializeLong yields a NullableLong, and its getValue is stored in a primitive
			// long field.
			setIssuedAt(JsonSerializer.deserializeLong(value).getValue());
		}
		else if (name.equals("nbf"))
		{
			setNotBefore(JsonSerializer.deserializeLong(value).getValue());
		}
		else if (name.equals("exp"))
		{
			setExpiry(JsonSerializer.deserializeLong(value).getValue());
		}
	}
	private String _applicationId;
	public String getApplicationId() { return _applicationId; }
	private String _ecdsaPublicKeyId;
	public String getEcdsaPublicKeyId() { return _ecdsaPublicKeyId; }
	/**
	 * The time claims are primitive longs, so each stays 0 until set.
	 */
	private long _expiry;
	public long getExpiry() { return _expiry; }
	private long _issuedAt;
	public long getIssuedAt() { return _issuedAt; }
	private String _jwtId;
	public String getJwtId() { return _jwtId; }
	private long _notBefore;
	public long getNotBefore() { return _notBefore; }
	private String _userId;
	public String getUserId() { return _userId; }
	public void serializeProperties(
		HashMap<String, String> obj
	)
	{
		// The four string claims are written only when non-null, so unset ones have no entry.
		if (getUserId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "userID", JsonSerializer.serializeString(getUserId()));
		}
		if (getApplicationId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "appID", JsonSerializer.serializeString(getApplicationId()));
		}
		if (getEcdsaPublicKeyId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "keyID", JsonSerializer.serializeString(getEcdsaPublicKeyId()));
		}
		if (getJwtId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "jti", JsonSerializer.serializeString(getJwtId()));
		}
		// The times have no null check. A claim set whose times were never assigned writes iat,
		// nbf and exp as 0. Each long is wrapped in a NullableLong because serializeLong takes
		// that type.
		HashMapExtensions.set(HashMapExtensions.getItem(obj), "iat", JsonSerializer.serializeLong(new NullableLong(getIssuedAt())));
		HashMapExtensions.set(HashMapExtensions.getItem(obj), "nbf", JsonSerializer.serializeLong(new NullableLong(getNotBefore())));
		HashMapExtensions.set(HashMapExtensions.getItem(obj), "exp", JsonSerializer.serializeLong(new NullableLong(getExpiry())));
	}
	public void setApplicationId(String value) { _applicationId = value; }
	public void setEcdsaPublicKeyId(String value) { _ecdsaPublicKeyId = value; }
	public void setExpiry(long value) { _expiry = value; }
	public void setIssuedAt(long value) { _issuedAt = value; }
	public void setJwtId(String value) { _jwtId = value; }
	public void setNotBefore(long value) { _notBefore = value; }
	public void setUserId(String value) { _userId = value; }
	public String toJson()
	{
		return toJson(this);
	}
}
