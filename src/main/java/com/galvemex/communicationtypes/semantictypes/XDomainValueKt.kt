/*
 * Converts each raw SInt16 into an XDomainValue through its range-checked raw constructor.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt16

fun Array<SInt16>.toXDomainValueArray(): Array<XDomainValue> = this.map { XDomainValue(rawValue = it) }.toTypedArray()
