/*
 * Writes a client error's status code and a line break into the builder, then returns the error's
 * message separately.
 */
package com.galvemex.datalake.client.apis;

import com.galvemex.datalake.client.infrastructure.ClientError;

public final class ClientErrorMessages {
  public static String clientErrorMessage(ClientError e, StringBuilder builder, char newLine) {
    builder.append(e.getStatusCode());
    builder.append(newLine);
    // The message is returned, not appended, so the caller has to combine the two.
    return e.getMessage();
  }
}
