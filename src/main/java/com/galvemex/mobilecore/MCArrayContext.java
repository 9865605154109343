/*
 * Immutable holder for a range given as a starting offset and an element count, with getters and a
 * readable toString.
 */
package com.galvemex.mobilecore;

/**
 * Struct-like class holding a contiguous entity range (offset and count).
 */
final class MCArrayContext {
  final short offset;
  /**
   * The count is a signed byte, so stored values above 127 read back as negative through getCount
   * and toString.
   */
  final byte count;

  public MCArrayContext(short offset, byte count) {
    this.offset = offset;
    this.count = count;
  }

  public short getOffset() {
    return this.offset;
  }

  public byte getCount() {
    return this.count;
  }

  @Override
  public String toString() {
    return "MCArrayContext{" +
        "offset=" + offset +
        ',' +
        "count=" + count +
        '}';
  }
}
