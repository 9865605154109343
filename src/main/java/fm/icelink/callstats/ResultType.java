/*
 * Two outcome kinds, Success as 1 and Error as 2, with a lookup from number to constant that is
 * filled when the enum loads.
 */
package fm.icelink.callstats;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ResultType {

	Success(1),
	Error(2);

	private final int value;
	private ResultType(int value) { this.value = value; }
	private static final Map<Integer, ResultType> lookup = new HashMap<Integer, ResultType>();

	static {
		for (ResultType t : EnumSet.allOf(ResultType.class)) {
			lookup.put(t.getAssignedValue(), t);
		}
	}

	/**
	 * Any number other than 1 or 2 yields null.
	 */
	public static ResultType getByAssignedValue(int assignedValue) {
		return lookup.get(assignedValue);
	}

	public int getAssignedValue() {
		return this.value;
	}
}
