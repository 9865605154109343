/*
 * Returns a StringBuilder with text, the double in Java's default form, and suffix.
 */
package com.galvemex.communicationtypes.semantictypes;

public final class DoubleConcat {
  public static StringBuilder concatDouble(String text, double value, String suffix) {
    return new StringBuilder(text).append(value).append(suffix);
  }
}
