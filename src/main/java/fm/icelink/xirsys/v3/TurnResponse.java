/*
 * Models the outer envelope of the XirSys reply: "s" carries a status string and "v" carries the
 * payload. The payload is kept as unparsed JSON text because its shape depends on the status.
 * Client compares the status with TurnResponseStatus.getOK() and then decodes "v" either as an
 * error string or as TurnResponseData.
 */
package fm.icelink.xirsys.v3;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

public class TurnResponse {

    private String _status;

    public String getStatus() {
        return _status;
    }

    private String _valueJson;

    public String getValueJson() {
        return _valueJson;
    }

    public void setStatus(String value) {
        _status = value;
    }

    public void setValueJson(String value) {
        _valueJson = value;
    }

    public static TurnResponse fromJson(String json) {
        return JsonSerializer.deserializeObject(json, new IFunction0<TurnResponse>() {
            @Override
            public TurnResponse invoke() {
                return new TurnResponse();
            }
        }, new IAction3<TurnResponse, String, String>() {
            @Override
            public void invoke(TurnResponse obj, String name, String value) {
                // Unknown property names are skipped, and a missing "s" or "v" leaves that field
                // null.
                if (name != null) {
                    if (Global.equals(name, "s")) {
                        obj.setStatus(JsonSerializer.deserializeString(value));
                    }
                    else if (Global.equals(name, "v")) {
                        // deserializeRaw keeps the value's JSON text as is, so an object, array or
                        // quoted string can all be stored here and decoded later.
                        obj.setValueJson(JsonSerializer.deserializeRaw(value));
                    }
                }
            }
        });
    }

    public static String toJson(final TurnResponse turnResponse) {
        return JsonSerializer.serializeObject(turnResponse, new IAction2<TurnResponse, HashMap<String, String>>() {
            @Override
            public void invoke(TurnResponse obj, HashMap<String, String> serialized) {
                if (turnResponse.getValueJson() != null) {
                    // serializeRaw writes the stored text back without quoting, so "v" round-trips
                    // as the same JSON it was read from.
                    HashMapExtensions.set(HashMapExtensions.getItem(serialized), "v", JsonSerializer.serializeRaw(turnResponse.getValueJson()));
                }

                if (turnResponse.getStatus() != null) {
                    HashMapExtensions.set(HashMapExtensions.getItem(serialized), "s", JsonSerializer.serializeString(turnResponse.getStatus()));
                }
            }
        });
    }

    public String toJson() {
        return TurnResponse.toJson(this);
    }
}
