/*
 * Envelope of the service's reply: "s" carries a status string and "v" the payload. The payload is
 * kept as raw JSON text rather than parsed, because its shape depends on the status; Client reads
 * it as TurnResponseData on success and as a JSON string message otherwise. toJson writes the same
 * two keys back, skipping null fields.
 */
package fm.liveswitch.xirsys.v3;

import fm.liveswitch.Global;
import fm.liveswitch.HashMapExtensions;
import fm.liveswitch.IAction2;
import fm.liveswitch.IAction3;
import fm.liveswitch.IFunction0;
import fm.liveswitch.JsonSerializer;

import java.util.HashMap;

class TurnResponse {
    private String _status;
    private String _valueJson;

    public String toJson() {
        return TurnResponse.toJson(this);
    }

    public static String toJson(final TurnResponse turnResponse) {
        return JsonSerializer.serializeObject(turnResponse, new IAction2<TurnResponse, HashMap<String, String>>() {
            @Override
            public void invoke(TurnResponse p, HashMap<String, String> values) {
                // serializeRaw inserts the stored text unquoted, so the value round-trips as the
                // original JSON structure rather than as a string.
                if (turnResponse.getValueJson() != null) HashMapExtensions.set(HashMapExtensions.getItem(values), "v", JsonSerializer.serializeRaw(turnResponse.getValueJson()));
                if (turnResponse.getStatus() != null) HashMapExtensions.set(HashMapExtensions.getItem(values), "s", JsonSerializer.serializeString(turnResponse.getStatus()));
            }
        });
    }

    public TurnResponse() {
    }

    public static TurnResponse fromJson(String json) {
        return JsonSerializer.deserializeObject(json, new IFunction0<TurnResponse>() {
            public TurnResponse invoke() {
                return new TurnResponse();
            }
        }, new IAction3<TurnResponse, String, String>() {
            // Keys other than "v" and "s" are ignored, and a missing key leaves its field null.
            public void invoke(TurnResponse o, String key, String value) {
                if (key != null) {
                    if (Global.equals(key, "v")) {
                        // deserializeRaw keeps the value's JSON text as-is, whether object, array
                        // or string, for later parsing by the caller.
                        o.setValueJson(JsonSerializer.deserializeRaw(value));
                    } else if (Global.equals(key, "s")) {
                        o.setStatus(JsonSerializer.deserializeString(value));
                    }
                }
            }
        });
    }

    public String getStatus() {
        return _status;
    }

    public String getValueJson() {
        return _valueJson;
    }

    public void setStatus(String value) {
        _status = value;
    }

    public void setValueJson(String value) {
        _valueJson = value;
    }
}
