package com.galvemex.remotecontrol;

/**
 * Represents the result of a file access operation.
 */
public final class FileResult {
    /**
     * The constructor takes any mix of contents and error and checks neither for null.
     */
    public final String contents;

    public final ErrorCode error;

    /**
     * Constructor.
     *
     * @param contents The contents of the file that could be read
     * @param error    An error that may have happened during file access
     */
    public FileResult(
            String contents,
            ErrorCode error
    ) {
        this.contents = contents;
        this.error = error;
    }

    /**
     * Returns the contents.
     *
     * @return the contents.
     */
    public String getContents() {
        return contents;
    }

    /**
     * Returns the error.
     *
     * @return the error.
     */
    public ErrorCode getError() {
        return error;
    }

    @Override
    public String toString() {
        // Prints contents in full, so a large file gives an equally large string.
        return "FileResult{" +
                "contents=" + contents +
                "," + "error=" + error +
                "}";
    }
}
