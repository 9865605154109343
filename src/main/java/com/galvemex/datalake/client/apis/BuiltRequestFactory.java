package com.galvemex.datalake.client.apis;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class BuiltRequestFactory {
  public static Request.Builder buildRequest(HttpUrl requestUrl) {
    // Calls url, then get, on a new builder and returns m's result.
    return new Request.Builder().url(requestUrl).get();
  }
}
