/*
 * Builds a kotlinx.serialization enum descriptor that holds one element.
 */
package com.galvemex.communicationtypes.generated;

import kotlinx.serialization.internal.EnumDescriptor;

public final class EnumDescriptorFactory {
  public static EnumDescriptor createEnumDescriptor(String serialName, int elementsCount,
      String name, boolean isMutable) {
    EnumDescriptor descriptor = new EnumDescriptor(serialName, elementsCount);
    // Registers the single named element and passes the flag through unchanged.
    descriptor.addElement(name, isMutable);
    return descriptor;
  }
}
