/*
 * Holds one ICE candidate's ID, free-text type, IP, port and parsed candidate type, and maps them
 * to and from JSON property strings. deserializeProperties takes one key and its raw JSON text at
 * a time and sets the matching field. serializeProperties writes the fields into a map under the
 * same key names. The candidate type passes through a private pair of converters between
 * CandidateType and lower-case names, so Host, ServerReflexive, Relayed, PeerReflexive and Unknown
 * each read back as themselves.
 */
package fm.icelink.callstats;

import fm.icelink.CandidateType;
import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.JsonSerializer;
import fm.icelink.NullableInteger;

import java.util.HashMap;

/**
 * Used by multiple call stats methods.
 */
public abstract class DataCandidateBase {
    // Id
    private String _id;

    /**
     * Gets the candidate ID.
     */
    public String getId() {
        return this._id;
    }

    /**
     * Sets the candidate ID.
     */
    public void setId(String value) {
        this._id = value;
    }

    // Type
    private String _type;

    /**
     * Gets the candidate type.
     */
    public String getType() {
        return this._type;
    }

    /**
     * Sets the candidate type.
     */
    public void setType(String value) {
        this._type = value;
    }

    // IP
    private String _ip;

    /**
     * Gets the candidate IP.
     */
    public String getIP() {
        return this._ip;
    }

    /**
     * Sets the candidate IP.
     */
    public void setIP(String value) {
        this._ip = value;
    }

    // Port
    private int _port;

    /**
     * Gets the candidate port.
     */
    public int getPort() {
        return this._port;
    }

    /**
     * Sets the candidate port.
     */
    public void setPort(int value) {
        this._port = value;
    }

	/**
	 * Kept apart from the free-text type string: type is read from the "type" key as given, while
	 * this field is parsed from the "candidateType" key into an enum constant.
	 */
	private CandidateType _candidateType;
	public CandidateType getCandidateType() {
		return this._candidateType;
	}
	public void setCandidateType(CandidateType value) {
		this._candidateType = value;
	}

    /**
     * A null value yields null. "host" and "unknown" must match exactly, the other names match in
     * any case, and unrecognised text maps to Unknown.
     */
    private CandidateType candidateTypeFromString(String value) {
        if (value == null) {
            return null;
        }
        else if (value.equals("host")) {
            return CandidateType.Host;
        }
        else if (value.equalsIgnoreCase("serverreflexive")) {
            // This test ignores case, so "ServerReflexive" matches; by contrast "HOST" fails the
            // exact host test and every later test, and ends in the final branch as Unknown.
            return CandidateType.ServerReflexive;
        }
        else if (value.equalsIgnoreCase("relayed")) {
            return CandidateType.Relayed;
        }
        else if (value.equalsIgnoreCase("peerreflexive")) {
            return CandidateType.PeerReflexive;
        }
        else if (value.equals("unknown")) {
            return CandidateType.Unknown;
        }
        else {
            return CandidateType.Unknown;
        }
    }

    /**
     * Inverse of candidateTypeFromString for the five named constants; null, or any other
     * constant, gives null, and serializeProperties still writes that result under candidateType.
     */
    private String candidateTypeToString(CandidateType value) {
        if (value == CandidateType.Host) {
            return "host";
        }
        else if (value == CandidateType.ServerReflexive) {
            return "serverreflexive";
        }
        else if (value == CandidateType.Relayed) {
            return "relayed";
        }
        else if (value == CandidateType.PeerReflexive) {
            return "peerreflexive";
        }
        else if (value == CandidateType.Unknown) {
            return "unknown";
        }
        else {
            return null;
        }
    }

    /// <summary>
    /// Deserializes a single property.
    /// </summary>

    public void deserializeProperties(String key, String property) {
        // A null key is skipped, and so is any key not named below, so extra JSON properties are
        // ignored without error.
        if (key != null) {
            if (Global.equals(key, "id")) {
                this.setId(JsonSerializer.deserializeString(property));
            }
            else if (Global.equals(key, "type")) {
                this.setType(JsonSerializer.deserializeString(property));
            }
            else if (Global.equals(key, "ip")) {
                this.setIP(JsonSerializer.deserializeString(property));
            }
            else if (Global.equals(key, "port")) {
                // The port is unwrapped from the deserialized nullable integer into the primitive
                // field, so the text 5000 sets the port to 5000.
                this.setPort(JsonSerializer.deserializeInteger(property).getValue());
            }
            else if (Global.equals(key, "candidateType")) {
                this.setCandidateType(this.candidateTypeFromString(JsonSerializer.deserializeString(property)));
            }
        }
    }

    /**
     * Serializes properties to a map.
     */
    public void serializeProperties(HashMap<String, String> properties) {
        // Id
        if (this.getId() != null) {
            // id, type and ip each go in only when non-null, so a null field leaves its key out of
            // the map, whereas port and candidateType below are always written, port as 0 when
            // never set.
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "id", JsonSerializer.serializeString(this.getId()));
        }

        // Type
        if (this.getType() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "type", JsonSerializer.serializeString(this.getType()));
        }

        // IP
        if (this.getIP() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "ip", JsonSerializer.serializeString(this.getIP()));
        }

        // Port
        HashMapExtensions.set(HashMapExtensions.getItem(properties), "port", JsonSerializer.serializeInteger(new NullableInteger(this.getPort())));

        // CandidateType
HashMapExtensions.set(HashMapExtensions.getItem(properties), "candidateType", JsonSerializer.serializeString(this.candidateTypeToString(this.getCandidateType())));
    }

}
