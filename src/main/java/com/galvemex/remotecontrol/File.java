package com.galvemex.remotecontrol;

/**
 * Represents a file, identified by its name and relative path.
 */
public final class File {
    /**
     * Both fields must be non-null, because equals and hashCode call methods on them.
     */
    public final String name;

    public final String relativePath;

    /**
     * Constructor.
     *
     * @param name         The name
     * @param relativePath The relative path used to access this file
     */
    public File(
            String name,
            String relativePath
    ) {
        this.name = name;
        this.relativePath = relativePath;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof File)) {
            return false;
        }

        File o = (File) other;
        // Equal only when both name and relativePath match. A Directory with the same fields is
        // never equal to a File.
        return this.name.equals(o.name) && this.relativePath.equals(o.relativePath);
    }

    /**
     * Returns the name.
     *
     * @return the name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the relative path.
     *
     * @return the relative path.
     */
    public String getRelativePath() {
        return relativePath;
    }

    @Override
    public int hashCode() {
        // Pick an arbitrary non-zero starting value
        int hashCode = 17;
        // Uses the same fields as equals, so equal files always share a hash code.
        hashCode = hashCode * 31 + name.hashCode();
        hashCode = hashCode * 31 + relativePath.hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        return "File{" +
                "name=" + name +
                "," + "relativePath=" + relativePath +
                "}";
    }
}
