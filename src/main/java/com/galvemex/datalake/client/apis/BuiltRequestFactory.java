package com.galvemex.datalake.client.apis;

import okhttp3.a0_2;
import okhttp3.t_2;

public final class BuiltRequestFactory {
  public static a0_2.a_2 buildRequest(t_2 requestUrl) {
    // Calls D, then m, on a new builder and returns m's result.
    return new a0_2.a_2().D(requestUrl).m();
  }
}
