/*
 * Writes a server error's status code and a line break into the builder, then returns the error's
 * message separately.
 */
package com.galvemex.datalake.client.apis;

import com.galvemex.datalake.client.infrastructure.ServerError;

public final class ServerErrorMessages {
  public static String serverErrorMessage(ServerError e, StringBuilder builder, char newLine) {
    builder.append(e.getStatusCode());
    builder.append(newLine);
    // The message is returned, not appended, so the caller has to combine the two.
    return e.getMessage();
  }
}
