package com.galvemex.communicationtypes.controller

/**
 * A device structure: a record of fields written to bytes field by field, in declaration order.
 */
interface StructureType : ByteSerializable
