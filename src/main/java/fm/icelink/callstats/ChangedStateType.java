/*
 * Numbers four kinds of connection state change from 1 to 4 and builds a static map from each
 * number back to its constant, so getByAssignedValue(3) yields IceConnectionState and any number
 * outside 1 to 4 yields null.
 */
package fm.icelink.callstats;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ChangedStateType {
	SignalingState(1),
	ConnectionState(2),
	IceConnectionState(3),
	IceGatheringState(4);

	private final int value;
	ChangedStateType(int value) {
        this.value = value;
	}
	private static final Map<Integer, ChangedStateType> lookup = new HashMap<Integer, ChangedStateType>();
	static {
	    for (ChangedStateType d : EnumSet.allOf(ChangedStateType.class)) {
	    	lookup.put(d.getAssignedValue(), d);
	    }
	}
	public static ChangedStateType getByAssignedValue(int assignedValue) {
		return lookup.get(assignedValue);
	}
	public int getAssignedValue() {
		return value;
	}
}
