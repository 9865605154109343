/*
 * Numbered call event kinds, 1 through 18, with a reverse lookup from number to constant that is
 * built once when the enum loads.
 */
package fm.icelink.callstats;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum EventType {

	User_Action_Join_Conference(1),
	User_Action_Alive(2),
	User_Action_Details(3),
	User_Action_Left(4),
	User_Media_ConnectedDevices(5),
	User_Media_Actions(6),
	Fabric_Setup(7),
	Fabric_Setup_Failed(8),
	Fabric_Terminated(9),
	Fabric_State_Change(10),
	Fabric_Dropped(11),
	Fabric_Action(12),
	Stats_Conference(13),
	Stats_System(14),
	Special_Feedback(15),
	Special_Dominant_Speaker(16),
	SSRC_Map(17),
	SDP(18);

	private final int value;
	private EventType(int value) { this.value = value; }
	/**
	 * Filled by the static block below from every constant. Each assigned value is distinct, so no
	 * entry overwrites another.
	 */
	private static final Map<Integer, EventType> lookup = new HashMap<Integer, EventType>();

	static {
		for (EventType t : EnumSet.allOf(EventType.class)) {
			lookup.put(t.getAssignedValue(), t);
		}
	}

	/**
	 * Returns null for a number that has no constant, such as 0 or 19.
	 */
	public static EventType getByAssignedValue(int assignedValue) {
		return lookup.get(assignedValue);
	}

	public int getAssignedValue() {
		return this.value;
	}
}
