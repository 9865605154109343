/*
 * Appends text, the double and the suffix to the caller's builder, which is changed in place, and
 * returns its full contents.
 */
package com.galvemex.communicationtypes.semantictypes;

public final class DoubleStringAppender {
  public static String appendDouble(StringBuilder builder, String text, double value, String suffix
      ) {
    builder.append(text);
    builder.append(value);
    builder.append(suffix);
    // The string also includes whatever the builder held before the call.
    return builder.toString();
  }
}
