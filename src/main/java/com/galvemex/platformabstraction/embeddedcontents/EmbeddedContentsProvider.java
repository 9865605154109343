package com.galvemex.platformabstraction.embeddedcontents;

import com.galvemex.platformabstraction.logging.LogLevel;
import com.galvemex.platformabstraction.logging.PlatformLogger;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Provides access to the contents of an embedded directory.
 * Note that directory information is always returned before any content inside that directory.
 */
public final class EmbeddedContentsProvider {
    private final FileProvider fileProvider;
    private final PlatformLogger platformLogger;
    /**
     * The index file is read from "EmbeddedResources/assets.index".
     */
    private final String embeddedResourcesKey = "EmbeddedResources";
    private final String assetsIndexFileKey = "assets.index";

    public EmbeddedContentsProvider(FileProvider fileProvider, PlatformLogger platformLogger) {
        this.fileProvider = fileProvider;
        this.platformLogger = platformLogger;
        // The index is loaded before any listing, so all later listings use it when it exists.
        this.fileProvider.loadAssetsIndex(embeddedResourcesKey, assetsIndexFileKey);
    }

    private boolean isDirectory(String path){
        boolean isDirectory;
        try {
            // Only a path with at least one listed entry counts, so empty directories, files and
            // unreadable paths all count as non-directories.
            isDirectory = (fileProvider.listDirectory(path).length>0);
        } catch(IOException e) {
            isDirectory = false;
        }
        return isDirectory;
    }

    private boolean isDirectory(String parentPath, String name){
        return isDirectory(parentPath + "/" + name);
    }

    private Directory createDirectoryEntry(String parentPath, String name) {
        Directory dir;
        // An empty parent means the root, so the path gets no leading "/".
        if (parentPath.isEmpty()) {
            dir = getDirectory(name);
        } else {
            dir = getDirectory(parentPath + "/" + name);
        }
        return dir;
    }

    private File createFileEntry(String parentPath, String name) {
        File file;
        if (parentPath.isEmpty()) {
            file = getFile(name);
        } else {
            file = getFile(parentPath + "/" + name);
        }
        return file;
    }

    private String[] getListing(String path ){
        // On failure the empty array is returned, and callers add no entries.
        String[] listing = new String[0];
        try {
            listing = fileProvider.listDirectory(path);
        } catch (IOException e) {
            platformLogger.log(LogLevel.WARNING, "Unable to access directory "+path);
        }
        return listing;
    }


    private String prefixEmbeddedResourcesFolder(String path) {
        // "docs/a.txt" becomes "EmbeddedResources/docs/a.txt", and "" becomes "EmbeddedResources".
        // Paths already starting with the key are left as they are.
        if(path.startsWith(embeddedResourcesKey)) {
            return path;
        } else {
            return path.isEmpty() ? embeddedResourcesKey
                    : embeddedResourcesKey + "/" + path;
        }
    }

    /**
     * Joins lines with '\n' and adds no trailing newline. readLine strips "\r\n" endings, so
     * "a\r\nb\n" gives "a\nb" and an empty stream gives "".
     */
    private FileResult readAllLines(InputStream inputStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        StringBuilder builder = new StringBuilder();

        try {
            line = reader.readLine();
            if(line != null) {
                builder.append(line);
            }

            while((line = reader.readLine()) != null) {
                builder.append('\n');
                builder.append(line);
            }
        } catch (IOException e) {
            platformLogger.log(LogLevel.WARNING, "Unable to access input Stream.");
            // Text read before the failure is discarded.
            return new FileResult("", ErrorCode.FILE_READ_FAILED);
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
                // The contents are already read, so a failed close does not change the result.
            }
        }

        return new FileResult(builder.toString(), ErrorCode.NONE);
    }
    /**
     * Returns a representation of a {@link Directory} from its relative path
     * (specified from the embedded contents root).
     * The directory need not exist.
     *
     * @param relativePath the path with forward-slash separator to a directory.
     */
    public Directory getDirectory(String relativePath) {
        // Only a slash after the first character splits: "a/b/c" gives name "c", while "/x" keeps
        // "/x" as the name.
        int pos = relativePath.lastIndexOf("/");
        String name;
        if(pos>0) name = relativePath.substring(pos+1);
        else name = relativePath;

        return new Directory(name, relativePath);
    }

    /**
     * Returns the list of all files and directories found within the specified directory.
     *
     * @param directory  directory to read the contents of.
     * @param recursive  whether to recursively descend through subdirectories.
     */
    public DirectoryListing getDirectoryContents(Directory directory, boolean recursive) {
        String path = directory.getRelativePath();
        path = prefixEmbeddedResourcesFolder(path);

        ArrayList<File> files = new ArrayList<>();
        ArrayList<Directory> directories = new ArrayList<>() ;

        // A missing or empty directory yields an empty listing, not an error.
        if(!isDirectory(path)){
            platformLogger.log(LogLevel.WARNING,
                    "The path "+directory.getRelativePath()+" is not a directory.");

            DirectoryListing dl = new DirectoryListing(new ArrayList<>(), new ArrayList<>());
            return dl;
        }

        String[] listing = getListing(path);

        for(String item : listing){
            if(!isDirectory(path, item)){
                // Entries keep the unprefixed relative path, and the prefix is added again when
                // they are used.
                File f = createFileEntry(directory.getRelativePath(),item);
                files.add(f);
            } else {
                Directory dir = createDirectoryEntry(directory.getRelativePath(), item);
                // The directory is added before its contents are appended, so a parent always
                // comes before anything inside it.
                directories.add(dir);

                if(recursive){
                    DirectoryListing dl = getDirectoryContents(dir,recursive);
                    files.addAll(dl.getFiles());
                    directories.addAll(dl.getDirectories());
                }
            }
        }

        DirectoryListing dl = new DirectoryListing(files,directories);
        return dl;
    }

    /**
     * Returns a representation of a {@link File} from its relative path
     * (specified from the embedded contents root).
     * The file need not exist.
     *
     * @param relativePath the path with forward-slash separator to a file.
     */
    public File getFile(String relativePath) {
        int pos = relativePath.lastIndexOf("/");
        String name;
        if(pos>0) name = relativePath.substring(pos+1);
        else name = relativePath;
        return new File(name, relativePath);
    }

    /**
     * Returns the content of a file as a string.
     * The content cannot be read if the file does not exist or the path is incorrect.
     *
     * @param file the {@code File} to read.
     */
    public FileResult getFileContents(File file) {
        String relativePath = file.getRelativePath();
        relativePath = prefixEmbeddedResourcesFolder(relativePath);

        InputStream inputStream = null;
        try {
            inputStream = fileProvider.open(relativePath);
        } catch(FileNotFoundException e) {
            platformLogger.log(LogLevel.WARNING, "Unable to locate the file "+file.getRelativePath()+".");
            return new FileResult("", ErrorCode.FILE_NOT_FOUND);
        } catch(IOException e){
            platformLogger.log(LogLevel.WARNING, "Unable to open the file "+file.getRelativePath()+".");
            return new FileResult("", ErrorCode.FILE_READ_FAILED);
        }

        return readAllLines(inputStream);
    }
}
