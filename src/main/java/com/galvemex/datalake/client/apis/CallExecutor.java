/*
 * Sends a request through the API's OkHttp client and returns the response.
 */
package com.galvemex.datalake.client.apis;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public final class CallExecutor {
  public static Response executeCall(DefaultApi api, Request request) throws IOException {
    // execute blocks the calling thread and throws IOException when the network fails.
    return api.getClient().newCall(request).execute();
  }
}
