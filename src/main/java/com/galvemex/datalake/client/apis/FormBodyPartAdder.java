package com.galvemex.datalake.client.apis;

import com.galvemex.datalake.client.infrastructure.PartConfig;

import okhttp3.b0_2;
import okhttp3.s_2;
import okhttp3.v_2;
import okhttp3.w_2;

public final class FormBodyPartAdder {
  public static void addFormBodyPart(PartConfig config, DefaultApi apiInstance, b0_2.a_2 builder,
      v_2 mediaType, w_2.a_2 mpBuilder, s_2 partHeaders) {
    // The body is stringified by parameterToString, wrapped with mediaType, then added with
    // partHeaders.
    mpBuilder.c(partHeaders, builder.b(apiInstance.parameterToString(config.getBody()), mediaType));
  }
}
