/*
 * Returns an iterator over the request config's query entries, taken straight from its query map.
 */
package com.galvemex.datalake.client.apis;

import com.galvemex.datalake.client.infrastructure.RequestConfig;

import java.util.Iterator;

public final class QueryIterators {
  public static Iterator queryIterator(RequestConfig config) {
    return config.getQuery().entrySet().iterator();
  }
}
