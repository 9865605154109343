/*
 * Descriptor for a count given as "Dynamic"; itemCount reports null for it.
 */
package com.galvemex.communicationtypes.deviceobject

public object Dynamic : ItemCountDescriptor()
