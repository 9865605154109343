/*
 * Joins text and suffix around a Void value, which can only be null and is written as "null".
 */
package com.galvemex.communicationtypes.generated;

public final class VoidConcat {
  public static String concatWithVoid(String text, Void value, String suffix) {
    return new StringBuilder(text).append(value).append(suffix).toString();
  }
}
