/*
 * Holds a directory's name and relative path, with equals and hashCode both built from those two
 * fields so that instances with the same strings compare equal and hash alike.
 */
package com.galvemex.remotecontrol;

public final class Directory {
    public final String name;

    public final String relativePath;

    public Directory(
            String name,
            String relativePath
    ) {
        this.name = name;
        this.relativePath = relativePath;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Directory)) {
            return false;
        }

        Directory o = (Directory) other;
        return this.name.equals(o.name) && this.relativePath.equals(o.relativePath);
    }

    public String getName() {
        return name;
    }

    public String getRelativePath() {
        return relativePath;
    }

    @Override
    public int hashCode() {
        // Pick an arbitrary non-zero starting value
        int hashCode = 17;
        // Each field is folded in with multiplier 31, matching the fields equals compares; e.g.
        // two Directory objects built from the same name and path strings yield the same hash.
        hashCode = hashCode * 31 + name.hashCode();
        hashCode = hashCode * 31 + relativePath.hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        return "Directory{" +
                "name=" + name +
                "," + "relativePath=" + relativePath +
                "}";
    }
}
