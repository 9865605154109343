/*
 * Descriptor for ids that have no count information, so itemCount is null.
 */
package com.galvemex.communicationtypes.deviceobject

public object NotApplicable : ItemCountDescriptor()
