/*
 * Adds one URL-encoded form field named name, whose value is the config's body turned into text by
 * parameterToString.
 */
package com.galvemex.datalake.client.apis;

import com.galvemex.datalake.client.infrastructure.PartConfig;

import okhttp3.FormBody;

public final class FormPartAdder {
  public static void addFormPart(PartConfig config, DefaultApi apiInstance, FormBody.Builder builder, String
      name) {
    builder.add(name, apiInstance.parameterToString(config.getBody()));
  }
}
