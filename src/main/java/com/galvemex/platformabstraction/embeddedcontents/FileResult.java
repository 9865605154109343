package com.galvemex.platformabstraction.embeddedcontents;

import androidx.annotation.NonNull;

/**
 * Holds the contents of an embedded file or an error code if the file could not be found or read.
 */
public final class FileResult {
    @NonNull
    final String mContents;
    @NonNull
    final ErrorCode mError;

    /**
     * In EmbeddedContentsProvider, the contents are "" whenever the error is not NONE.
     */
    public FileResult(@NonNull String mContents, @NonNull ErrorCode mError) {
        this.mContents = mContents;
        this.mError = mError;
    }

    /**
     * File contents.
     */
    @NonNull
    public String getContents() { return mContents; }

    /**
     * Error code.
     */
    @NonNull
    public ErrorCode getError() { return mError; }

    @Override
    public String toString() {
        // Includes the full file contents, which may be long.
        return "FileResult{"
                + "mContents=" + mContents + ","
                + "mError=" + mError
                + "}";
    }
}
