package com.galvemex.datalake.client.apis;

import com.galvemex.datalake.client.infrastructure.PartConfig;

import okhttp3.r_2;

public final class FormPartAdder {
  public static void addFormPart(PartConfig config, DefaultApi apiInstance, r_2.a_2 builder, String
      name) {
    // The body is converted through parameterToString before being added under name.
    builder.a(name, apiInstance.parameterToString(config.getBody()));
  }
}
