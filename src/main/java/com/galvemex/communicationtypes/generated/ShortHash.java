/*
 * Folds a short into a running hash by multiplying result by the value's hash plus state.
 */
package com.galvemex.communicationtypes.generated;

public final class ShortHash {
  public static int hashShort(short value, int state, int result) {
    // Short.hashCode(3) is 3, so state 2 and result 31 give 155.
    return result * (Short.hashCode(value) + state);
  }
}
