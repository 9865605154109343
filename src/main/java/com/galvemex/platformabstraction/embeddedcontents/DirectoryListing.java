/*
 * Pairs the files and directories found by a listing. The constructor keeps the given lists rather
 * than copying them, and the getters return those same lists, so changes made through either side
 * show in the other.
 */
package com.galvemex.platformabstraction.embeddedcontents;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Holds the files and directories found in a directory listing.
 */
public final class DirectoryListing {
    @NonNull
    final ArrayList<File> mFiles;
    @NonNull
    final ArrayList<Directory> mDirectories;

    public DirectoryListing(@NonNull ArrayList<File> mFiles, @NonNull ArrayList<Directory> mDirectories) {
        this.mFiles = mFiles;
        this.mDirectories = mDirectories;
    }

    /**
     * Directories found.
     */
    @NonNull
    public ArrayList<Directory> getDirectories() { return mDirectories; }

    /**
     * Files found.
     */
    @NonNull
    public ArrayList<File> getFiles() { return mFiles; }

    @Override
    public String toString() {
        // Relies on the element toString methods, such as Directory's, for readable output.
        return "DirectoryListing{"
                + "mFiles=" + mFiles + ","
                + "mDirectories=" + mDirectories
                + "}";
    }
}
