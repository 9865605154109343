package com.galvemex.platformabstraction.embeddedcontents;

import androidx.annotation.NonNull;

/**
 * Describes the name and relative path of the embedded asset.
 */
public final class File {
    @NonNull
    final String mName;
    @NonNull
    final String mRelativePath;

    /**
     * Name and relative path are stored as given. getFile takes the name from the part after the
     * last "/".
     */
    public File(@NonNull String mName, @NonNull String mRelativePath) {
        this.mName = mName;
        this.mRelativePath = mRelativePath;
    }

    @Override
    public boolean equals(Object other) {
        // Also returns false for null, which fails instanceof.
        if (!(other instanceof File)) {
            return false;
        }
        File t = (File) other;
        return mName.equals(t.mName) && mRelativePath.equals(t.mRelativePath);
    }

    /**
     * The file name.
     */
    @NonNull
    public String getName() { return mName; }

    /**
     * The relative path to this file from within the embedded content.
     */
    @NonNull
    public String getRelativePath() { return mRelativePath; }

    @Override
    public int hashCode() {
        // Hashes both fields that equals compares, in the same order, so equal files hash equally.
        int h = 17;
        h = 31 * h + mName.hashCode();
        h = 31 * h + mRelativePath.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "File{"
                + "mName=" + mName + ","
                + "mRelativePath=" + mRelativePath
                + "}";
    }
}
