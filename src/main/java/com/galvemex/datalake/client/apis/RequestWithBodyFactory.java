package com.galvemex.datalake.client.apis;

import okhttp3.a0_2;
import okhttp3.b0_2;
import okhttp3.t_2;

public final class RequestWithBodyFactory {
  public static a0_2.a_2 buildRequestWithBody(t_2 requestUrl, String method, b0_2 body) {
    // Passes method and body unchanged to p on a fresh builder.
    return new a0_2.a_2().D(requestUrl).p(method, body);
  }
}
