/*
 * Returns an unfinished StringBuilder holding text, the long, the separator, then the int
 * constant.
 */
package com.galvemex.communicationtypes.generated;

public final class LongAppender {
  public static StringBuilder appendLong(String text, long value, String separator, int constant) {
    return new StringBuilder(text).append(value).append(separator).append(constant);
  }
}
