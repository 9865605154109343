/*
 * Serves files and directory listings from Android assets through an AssetManager. loadAssetsIndex
 * reads an index file line by line into assetsPaths; once that list is non-empty, listDirectory
 * answers from it in memory instead of calling AssetManager.list. The index must be loaded before
 * listing for this path to apply, and a failed load is only logged, leaving listing on
 * AssetManager.list.
 */
package com.galvemex.remotecontrol.adapters;

import android.content.res.AssetManager;

import com.galvemex.platformabstraction.embeddedcontents.FileProvider;
import com.galvemex.remotecontrol.LogLevel;
import com.galvemex.remotecontrol.PlatformLogger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public final class AssetFileProvider implements FileProvider {
    private final AssetManager assetManager;
    private final PlatformLogger logger;
    private final List<String> assetsPaths = new ArrayList<>();

    public AssetFileProvider(AssetManager assetManager, PlatformLogger logger){
        this.assetManager = assetManager;
        this.logger = logger;
    }

    /**
     * Drops the parent prefix plus the one separator after it; e.g. parent "a/b" and path
     * "a/b/c/d" give "c/d".
     */
    private String getRelativePath(String parentFolder, String path){
        final int parentFolderLength = parentFolder.length();
        return path.substring(parentFolderLength + 1);
    }

    private boolean isDirectChild(String parentFolder, String path){
        final String relativePath = getRelativePath(parentFolder, path);
        return !relativePath.contains(java.io.File.separator);
    }

    @Override
    public String[] listDirectory(String dirPath) throws IOException {
        if (assetsPaths.size() == 0){
            return assetManager.list(dirPath);
        }

        final List<String> list = new ArrayList<>();
        for (String assetPath: assetsPaths) {
            // A path is a direct child only if it starts with dirPath, differs from it, has a
            // separator right after the prefix (so "a/bc" is not under "a/b"), and has no later
            // separator; e.g. for dirPath "a", "a/x" is listed as "x" but "a/x/y" is skipped.
            boolean isDirectChild = assetPath.startsWith(dirPath) && !assetPath.trim().equals(dirPath.trim())
                    && assetPath.charAt(dirPath.length()) == java.io.File.separatorChar
                    && isDirectChild(dirPath, assetPath);

            if (isDirectChild){
                final String relativePath = getRelativePath(dirPath, assetPath);
                list.add(relativePath);
            }
        }
        return list.toArray(new String[0]);
    }

    @Override
    public void loadAssetsIndex(final String folder, final String fileName) {
        InputStream is = null;
        Scanner scanner = null;
        try {
            final String filePath = folder + java.io.File.separator + fileName;
            is = assetManager.open(filePath);
            scanner = new Scanner(new BufferedInputStream(is));
            while(scanner.hasNextLine()){
                // Lines are kept verbatim, and a second load appends to the list rather than
                // replacing it.
                assetsPaths.add(scanner.nextLine());
            }
            scanner.close();
            is.close();
        }catch(IOException ex) {
            logger.log(LogLevel.DEBUGGING, String.format("Can not read Assets index file. Will use slow method AssetManager::list instead. %s", ex.getMessage()));
        }finally{
            if (scanner != null) {
                scanner.close();
            }
            if (is != null) {
                try {
                    is.close();
                }catch (IOException ex) {
                    logger.log(LogLevel.DEBUGGING, String.format("Error closing stream: %s", ex.getMessage()));
                }
            }
        }
    }

    @Override
    public InputStream open(String filePath) throws IOException {
        return assetManager.open(filePath);
    }
}
