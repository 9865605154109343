package com.galvemex.platformabstraction.embeddedcontents;

import java.io.IOException;
import java.io.InputStream;

/** Source of the embedded files (the app's assets). */
public interface FileProvider {
    String[] listDirectory(String path) throws IOException;

    void loadAssetsIndex(String rootPath, String indexFileName);

    InputStream open(String filePath) throws IOException;
}
