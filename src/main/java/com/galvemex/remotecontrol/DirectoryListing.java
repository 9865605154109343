/*
 * Pairs the files and the subdirectories of one listing as two separate lists. The lists are
 * stored as passed rather than copied, so later changes made through either reference show in the
 * getters and toString.
 */
package com.galvemex.remotecontrol;

import java.util.ArrayList;

public final class DirectoryListing {
    public final ArrayList<File> files;

    public final ArrayList<Directory> directories;

    public DirectoryListing(
            ArrayList<File> files,
            ArrayList<Directory> directories
    ) {
        this.files = files;
        this.directories = directories;
    }

    public ArrayList<Directory> getDirectories() {
        return directories;
    }

    public ArrayList<File> getFiles() {
        return files;
    }

    @Override
    public String toString() {
        return "DirectoryListing{" +
                "files=" + files +
                "," + "directories=" + directories +
                "}";
    }
}
