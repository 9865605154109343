/*
 * Value holder for a slice of an array, given as a start offset and an element count.
 */
package com.galvemex.monitoring;

public final class MOArrayContext {
    final int startOffset;
    /**
     * Not checked against startOffset or against any array length; any int is stored as given.
     */
    final int count;

    public MOArrayContext(int startOffset, int count) {
        this.startOffset = startOffset;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getStartOffset() {
        return startOffset;
    }

    @Override
    public String toString() {
        return "MOArrayContext" + "{" +
                "startOffset=" + startOffset + "," +
                "count=" + count +
        "}";
    }
}
