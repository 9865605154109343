/*
 * Builds a two-entry map that keeps insertion order; if both keys are equal, the second value
 * wins.
 */
package com.galvemex.datalake.client.apis;

import java.util.LinkedHashMap;

public final class LinkedMapFactory {
  public static LinkedHashMap linkedMapOf(String key, String value, String key1, String value1) {
    LinkedHashMap map = new LinkedHashMap();
    map.put(key, value);
    map.put(key1, value1);
    return map;
  }
}
