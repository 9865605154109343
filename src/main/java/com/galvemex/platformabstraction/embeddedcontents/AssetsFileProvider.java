/*
 * Implements FileProvider over Android's AssetManager, answering directory listings from a
 * preloaded index of asset paths when one is available. loadAssetsIndex reads rootPath plus
 * separator plus indexFileName, one path per line, into assetsPaths. While that list is empty,
 * because the index was never loaded, could not be opened or had no lines, listDirectory falls
 * back to AssetManager.list. open always delegates to AssetManager.
 */
package com.galvemex.platformabstraction.embeddedcontents;

import android.content.res.AssetManager;

import com.galvemex.platformabstraction.logging.LogLevel;
import com.galvemex.platformabstraction.logging.PlatformLogger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public final class AssetsFileProvider implements FileProvider {
    private final PlatformLogger logger;
    /**
     * Each load appends to this list, so loading twice keeps both copies of the entries.
     */
    private List<String> assetsPaths = new ArrayList<String>();
    private final AssetManager assetManager;

    public AssetsFileProvider(AssetManager assetManager, PlatformLogger platformLogger) {
        this.assetManager = assetManager;
        this.logger = platformLogger;
    }

    private String getRelativePath(String directory, String fullPath){
        // Drops the directory and one separator; for example, "a/b" inside "a" gives "b". fullPath
        // must be longer than directory.
        return fullPath.substring(directory.length()+1);
    }

    private boolean isDirectChild(String directory, String fullPath){
        String relativePath = getRelativePath(directory, fullPath);
        // Example: "a/b" under "a" is a direct child, but "a/b/c" is not.
        return !relativePath.contains(java.io.File.separator);
    }

    @Override
    public String[] listDirectory(String path) throws IOException {
        if(assetsPaths.size() == 0) return assetManager.list(path);

        ArrayList<String> list = new ArrayList<String>();
        for (String assetPath : assetsPaths) {
            // Example: for path "r" with entries "r/x", "r/d/y" and "rs/z", only "x" is returned.
            // The separator test excludes "rs/z", and "r/d/y" is too deep. "d" appears only if the
            // index has its own "r/d" line.
            if(assetPath.startsWith(path) &&
                    !assetPath.trim().equals(path.trim()) &&
                    assetPath.charAt(path.length()) == java.io.File.separatorChar &&
                    isDirectChild(path, assetPath)){
                list.add(getRelativePath(path, assetPath));
            }
        }

        return list.toArray(new String[list.size()]);
    }

    @Override
    public void loadAssetsIndex(String rootPath, String indexFileName) {
        InputStream inputStream = null;
        Scanner scanner = null;
        try {
            // The index is opened through the same AssetManager as the assets themselves.
            inputStream = assetManager.open(rootPath + java.io.File.separator + indexFileName);
            scanner = new Scanner(new BufferedInputStream(inputStream));
            while (scanner.hasNextLine()) {
                assetsPaths.add(scanner.nextLine());
            }
            scanner.close();
            inputStream.close();
        } catch (IOException e) {
            // A failure is logged only at debugging level; any lines already added stay in
            // assetsPaths.
            logger.log(LogLevel.DEBUGGING, String.format("Can not read Assets index file. Will use slow method AssetManager::list instead. %s", e.getMessage()));
        } finally {
            // Also runs after the normal closes above, closing the scanner and stream a second
            // time.
            if (scanner != null) {
                scanner.close();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    logger.log(LogLevel.DEBUGGING, String.format("Error closing stream: %s", e.getMessage()));
                }
            }
        }
    }

    @Override
    public InputStream open(String filePath) throws IOException {
        return assetManager.open(filePath);
    }
}
