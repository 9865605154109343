/*
 * Joins text, the boolean written as true or false, and suffix into one string.
 */
package com.galvemex.communicationtypes.generated;

public final class BooleanConcat {
  public static String concatWithBoolean(String text, boolean value, String suffix) {
    return new StringBuilder(text).append(value).append(suffix).toString();
  }
}
