/*
 * Adds one multipart part whose body is the config's body, turned into text by the API's
 * parameterToString and typed with the given media type and headers.
 */
package com.galvemex.datalake.client.apis;

import com.galvemex.datalake.client.infrastructure.PartConfig;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class FormBodyPartAdder {
  public static void addFormBodyPart(PartConfig config, DefaultApi apiInstance, RequestBody.Companion builder,
      MediaType mediaType, MultipartBody.Builder mpBuilder, Headers partHeaders) {
    // The part body comes from RequestBody's companion create; mpBuilder is changed in place and
    // nothing is returned.
    mpBuilder.addPart(partHeaders, builder.create(apiInstance.parameterToString(config.getBody()), mediaType));
  }
}
