package com.galvemex.datalake.client.apis;

import java.io.IOException;

import okhttp3.a0_2;
import okhttp3.c0_2;

public final class CallExecutor {
  public static c0_2 executeCall(DefaultApi api, a0_2 request) throws IOException {
    // Any IOException from execute propagates to the caller unchanged.
    return api.getClient().b(request).execute();
  }
}
