/*
 * Appends a file's name and a line break to the builder, then returns the builder's whole text.
 */
package com.galvemex.datalake.client.apis;

import java.io.File;

public final class FileNameMessages {
  public static String fileNameMessage(File legacyFile, StringBuilder builder, char newLine) {
    builder.append(legacyFile.getName());
    builder.append(newLine);
    return builder.toString();
  }
}
