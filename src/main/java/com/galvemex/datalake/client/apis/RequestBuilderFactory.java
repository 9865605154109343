/*
 * Starts an OkHttp request builder for the URL and leaves the method to the caller; the method
 * defaults to GET.
 */
package com.galvemex.datalake.client.apis;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class RequestBuilderFactory {
  public static Request.Builder newRequestBuilder(HttpUrl requestUrl) {
    return new Request.Builder().url(requestUrl);
  }
}
