/*
 * Holds a token reply with three fields, access_token, token_type and expires_in, and converts it
 * to and from JSON text. fromJson gives JsonSerializer a factory for an empty instance and a
 * callback that passes each property name and its raw JSON value to deserializeProperties. toJson
 * gives it a callback that lets serializeProperties fill a map of names to already-encoded JSON
 * values. Both property methods use the same three key names, so the keys that toJson writes are
 * the ones fromJson reads.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;
import fm.icelink.NullableInteger;

import java.util.HashMap;

/**
 * callstats.io JWT token.
 */
public class DataJwtToken {

    /**
     * Get JwtToken from json.
     */
    public static DataJwtToken fromJson(String json) {
        // Each property found in json is passed to deserializeProperties on the instance the
        // factory builds; keys it does not recognize leave that instance unchanged.
        return JsonSerializer.deserializeObject(
            json,
            new IFunction0<DataJwtToken>() {
                public DataJwtToken invoke() {
                    return new DataJwtToken();
                }
            },
            new IAction3<DataJwtToken, String, String>() {
                public void invoke(DataJwtToken instance, String name, String value) {
                    instance.deserializeProperties(name, value);
                }
            });
    }

    /**
     * Convert the DataJwtToken to json.
     */
    public static String toJson(DataJwtToken instance) {
        return JsonSerializer.serializeObject(instance, new IAction2<DataJwtToken, HashMap<String, String>>() {
            public void invoke(DataJwtToken instance, HashMap<String, String> properties) {
                instance.serializeProperties(properties);
            }
        });
    }

    private String _accessToken;

    /**
     * Kept as a plain int, so an expiry that was never set is 0 rather than absent.
     */
    private int _expiry;

    private String _tokenType;

    public DataJwtToken() {
    }

    /**
     * Keys are matched exactly and a null name is ignored; value is the property's JSON text,
     * decoded according to the field it belongs to.
     */
    public void deserializeProperties(String name, String value) {
        if (name != null) {
            if (Global.equals(name, "access_token")) {
                this.setAccessToken(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "token_type")) {
                this.setTokenType(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "expires_in")) {
                // expires_in is read as a nullable integer and unwrapped into the int field.
                this.setExpiry(JsonSerializer.deserializeInteger(value).getValue());
            }
        }
    }

    /**
     * User's json web token as given by callstats.io.
     */
    public String getAccessToken() {
        return _accessToken;
    }

    /**
     * Expiry.
     */
    public int getExpiry() {
        return _expiry;
    }

    /**
     * Type of the token.
     */
    public String getTokenType() {
        return _tokenType;
    }

    public void serializeProperties(HashMap<String, String> properties) {
        if (this.getAccessToken() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "access_token", JsonSerializer.serializeString(this.getAccessToken()));
        }

        if (this.getTokenType() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "token_type", JsonSerializer.serializeString(this.getTokenType()));
        }

        // Unlike the two strings, expires_in is written on every call, so an expiry that was never
        // set goes out as 0.
        HashMapExtensions.set(HashMapExtensions.getItem(properties), "expires_in", JsonSerializer.serializeInteger(new NullableInteger(this.getExpiry())));
    }

    /**
     * User's json web token as given by callstats.io.
     */
    public void setAccessToken(String value) {
        _accessToken = value;
    }

    /**
     * Expiry.
     */
    public void setExpiry(int value) {
        _expiry = value;
    }

    /**
     * Type of the token.
     */
    public void setTokenType(String value) {
        _tokenType = value;
    }

    /**
     * Convert the DataJwtToken to json.
     */
    public String toJson() {
        return DataJwtToken.toJson(this);
    }
}
