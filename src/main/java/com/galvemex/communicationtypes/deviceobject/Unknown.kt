package com.galvemex.communicationtypes.deviceobject

/**
 * Unknown count of elements.
 */
public object Unknown : ItemCountDescriptor()
