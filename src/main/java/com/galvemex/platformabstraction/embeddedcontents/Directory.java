/*
 * Value object naming an embedded directory by its name and its path from the embedded root.
 * Equality and hash code both use these two fields, so two instances with the same name and path
 * behave as the same key.
 */
package com.galvemex.platformabstraction.embeddedcontents;

import androidx.annotation.NonNull;

/**
 * Describes the name and relative path to the embedded directory.
 */
public final class Directory {
    @NonNull
    final String mName;
    @NonNull
    final String mRelativePath;

    public Directory(@NonNull String mName, @NonNull String mRelativePath) {
        this.mName = mName;
        this.mRelativePath = mRelativePath;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Directory)) {
            return false;
        }
        Directory t = (Directory) other;
        // Both fields must match; a directory with the same name under another path is not equal.
        return mName.equals(t.mName) && mRelativePath.equals(t.mRelativePath);
    }

    /**
     * The directory name.
     */
    @NonNull
    public String getName() { return mName; }

    /**
     * The relative path to this directory from within the embedded contents.
     */
    @NonNull
    public String getRelativePath() { return mRelativePath; }

    @Override
    public int hashCode() {
        // Folds each field with 31, so swapping name and path usually changes the hash; it uses
        // the same fields as equals.
        int h = 17;
        h = 31 * h + mName.hashCode();
        h = 31 * h + mRelativePath.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Directory{"
                + "mName=" + mName + ","
                + "mRelativePath=" + mRelativePath
                + "}";
    }
}
