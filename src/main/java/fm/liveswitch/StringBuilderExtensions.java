/*
 * Static wrappers that take (startIndex, count) pairs, convert them into the end-exclusive (start,
 * end) bounds StringBuilder expects, and return the builder for chaining.
 */
package fm.liveswitch;

public class StringBuilderExtensions {

	public static StringBuilder append(StringBuilder stringBuilder, char value) {

		stringBuilder.append(value);

		return stringBuilder;
	}

	public static StringBuilder append(StringBuilder stringBuilder, String value) {

		stringBuilder.append(value);

		return stringBuilder;
	}

	public static StringBuilder append(StringBuilder stringBuilder, String value, int startIndex, int count) {

		stringBuilder.append(value, startIndex, startIndex + count);

		return stringBuilder;
	}

	public static int getLength(StringBuilder stringBuilder) {

		return stringBuilder.length();
	}

	public static StringBuilder remove(StringBuilder stringBuilder, int startIndex, int length) {

		// For example, startIndex 2 and length 3 delete indices 2 through 4; delete clamps an end
		// past the current length.
		stringBuilder.delete(startIndex, startIndex + length);

		return stringBuilder;
	}

	public static String substring(StringBuilder stringBuilder, int startIndex, int length) {

		return stringBuilder.substring(startIndex, startIndex + length);
	}
}
