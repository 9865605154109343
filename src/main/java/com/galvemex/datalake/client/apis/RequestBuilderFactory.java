package com.galvemex.datalake.client.apis;

import okhttp3.a0_2;
import okhttp3.t_2;

public final class RequestBuilderFactory {
  public static a0_2.a_2 newRequestBuilder(t_2 requestUrl) {
    // Each call starts from a new builder, so nothing is shared.
    return new a0_2.a_2().D(requestUrl);
  }
}
