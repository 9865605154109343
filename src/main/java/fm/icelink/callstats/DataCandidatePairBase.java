/*
 * Holds one ICE candidate pair: its ID, the local and remote candidate IDs, state, priority and
 * nomination flag. It converts them to and from JSON property strings one key at a time.
 * deserializeProperties sets the field that matches each key, and serializeProperties writes the
 * fields into a map under the same key names. The state travels as a lower-case name through two
 * private converters that do not form an exact round trip, as noted on them.
 */
package fm.icelink.callstats;

import fm.icelink.CandidatePairState;
import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.JsonSerializer;
import fm.icelink.NullableBoolean;
import fm.icelink.NullableLong;

import java.util.HashMap;

public abstract class DataCandidatePairBase {

    // LocalCandidateId
    private String _localCandidateId;

    /**
     * Gets the local candidate ID.
     */
    public String getLocalCandidateId() {
        return this._localCandidateId;
    }

    /**
     * Sets the local candidate ID.
     */
    public void setLocalCandidateId(String value) {
        this._localCandidateId = value;
    }

    // RemoteCandidateId
    private String _remoteCandidateId;

    /**
     * Gets the remote candidate ID.
     */
    public String getRemoteCandidateId() {
        return this._remoteCandidateId;
    }

    /**
     * Sets the remote candidate ID.
     */
    public void setRemoteCandidateId(String value) {
        this._remoteCandidateId = value;
    }

    // State
	private CandidatePairState _state;
	public CandidatePairState getState() {
		return this._state;
	}
	public void setState(CandidatePairState value) {
		this._state = value;
	}

	/**
	 * Expects a non-null string, since equals is called on it. Matches are exact: "cancelled"
	 * yields Closed and "frozen" yields ConnectivityLost, while any other text, such as
	 * "Succeeded" with a capital, falls back to Waiting.
	 */
	private CandidatePairState candidatePairStateFromString(String value) {
        if (value.equals("waiting")) {
            return CandidatePairState.Waiting;
        }
        else if (value.equals("inprogress")) {
            return CandidatePairState.InProgress;
        }
        else if (value.equals("succeeded")) {
            return CandidatePairState.Succeeded;
        }
        else if (value.equals("failed")) {
            return CandidatePairState.Failed;
        }
        else if (value.equals("cancelled")) {
            return CandidatePairState.Closed;
        }
        else if (value.equals("frozen")) {
            return CandidatePairState.ConnectivityLost;
        }
        else {
            return CandidatePairState.Waiting;
        }
    }

    /**
     * New and Waiting both become "waiting", so a New pair reads back as Waiting; a null state, or
     * any constant not listed, also gives "waiting". Closed and ConnectivityLost go out as
     * "cancelled" and "frozen", matching the reverse converter.
     */
    private String candidatePairStateToString(CandidatePairState value) {
        if (value == CandidatePairState.New || value == CandidatePairState.Waiting) {
            return "waiting";
        }
        else if (value == CandidatePairState.InProgress) {
            return "inprogress";
        }
        else if (value == CandidatePairState.Succeeded) {
            return "succeeded";
        }
        else if (value == CandidatePairState.Failed) {
            return "failed";
        }
        else if (value == CandidatePairState.Closed) {
            return "cancelled";
        }
        else if (value == CandidatePairState.ConnectivityLost) {
            return "frozen";
        }
        else {
            return "waiting";
        }
    }

    // Priority
    private long _priority;

    /**
     * Gets the priority.
     */
    public long getPriority() {
        return this._priority;
    }

    /**
     * Sets the priority.
     */
    public void setPriority(long value) {
        this._priority = value;
    }

    // Nominated
    private boolean _nominated;
	public boolean getNominated() {
		return this._nominated;
	}
	public void setNominated(boolean value) {
		this._nominated = value;
	}

    // Id
    private String _id;

    /**
     * Gets the candidate pair ID.
     */
    public String getId() {
        return this._id;
    }

    /**
     * Sets the candidate pair ID.
     */
    public void setId(String value) {
        this._id = value;
    }

    /**
     * A null or unrecognised key changes nothing. Priority and nominated are unwrapped from
     * nullable wrappers into primitive fields, and state passes through
     * candidatePairStateFromString.
     */
    public void deserializeProperties(String key, String property) {
        if (key != null) {
            if (Global.equals(key, "id")) {
                this.setId(JsonSerializer.deserializeString(property));
            }
            else if (Global.equals(key, "localCandidateId")) {
                this.setLocalCandidateId(JsonSerializer.deserializeString(property));
            }
            else if (Global.equals(key, "remoteCandidateId")) {
                this.setRemoteCandidateId(JsonSerializer.deserializeString(property));
            }
            else if (Global.equals(key, "state")) {
                this.setState(this.candidatePairStateFromString(JsonSerializer.deserializeString(property)));
            }
            else if (Global.equals(key, "priority")) {
                this.setPriority(JsonSerializer.deserializeLong(property).getValue());
            }
            else if (Global.equals(key, "nominated")) {
                this.setNominated(JsonSerializer.deserializeBoolean(property).getValue());
            }
        }
    }

    /**
     * id and the two candidate IDs are written only when non-null. State, priority and nominated
     * are always written, so an untouched pair serializes with state "waiting", priority 0 and
     * nominated false.
     */
    public void serializeProperties(HashMap<String, String> properties) {
        // Id
        if (this.getId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "id", JsonSerializer.serializeString(this.getId()));
        }

        // LocalCandidateId
        if (this.getLocalCandidateId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "localCandidateId", JsonSerializer.serializeString(this.getLocalCandidateId()));
        }

        // RemoteCandidateId
        if (this.getRemoteCandidateId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "remoteCandidateId", JsonSerializer.serializeString(this.getRemoteCandidateId()));
        }

        // State
        HashMapExtensions.set(HashMapExtensions.getItem(properties), "state", JsonSerializer.serializeString(this.candidatePairStateToString(this.getState())));

        // Priority
        HashMapExtensions.set(HashMapExtensions.getItem(properties), "priority", JsonSerializer.serializeLong(new NullableLong(this.getPriority())));

        // Nominated
HashMapExtensions.set(HashMapExtensions.getItem(properties), "nominated", JsonSerializer.serializeBoolean(new NullableBoolean(this.getNominated())));
    }
}
