/*
 * Returns a new map with key and value added through Kotlin's plus; an existing key is
 * overwritten.
 */
package com.galvemex.datalake.client.apis;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PairMapFactory {
  public static Map withPair(String key, String value, Map map) {
    return MapsKt.plus(map, new Pair(key, value));
  }
}
