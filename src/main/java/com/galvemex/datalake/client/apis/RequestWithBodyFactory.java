package com.galvemex.datalake.client.apis;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class RequestWithBodyFactory {
  public static Request.Builder buildRequestWithBody(HttpUrl requestUrl, String method, RequestBody body) {
    // Passes method and body unchanged to method on a fresh builder.
    return new Request.Builder().url(requestUrl).method(method, body);
  }
}
