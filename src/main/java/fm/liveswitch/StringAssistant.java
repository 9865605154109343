/*
 * Static helpers for copying part of a string array and testing a string for blank content.
 */
package fm.liveswitch;

public class StringAssistant {

	public static String[] subArray(String[] strings, int startIndex) {
		return subArray(strings, startIndex, strings.length - startIndex);
	}

	/**
	 * Copies length entries from startIndex on; a range past the array's end throws
	 * ArrayIndexOutOfBoundsException, and a negative length throws NegativeArraySizeException.
	 */
	public static String[] subArray(String[] strings, int startIndex, int length) {
		String[] newStrings = new String[length];

		for (int i = 0; i < length; i++) {
			newStrings[i] = strings[startIndex + i];
		}

		return newStrings;
	}

	public static boolean isNullOrWhiteSpace(String value) {
		if (value == null) {
			return true;
		}

		// trim strips characters up to U+0020, so spaces, tabs or newlines alone count as blank.
		return value.trim().isEmpty();
	}
}
