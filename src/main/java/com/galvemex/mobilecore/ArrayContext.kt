/*
 * Holds an offset and a count as plain Ints, with no range checks.
 */
package com.galvemex.mobilecore

data class ArrayContext(val offset: Int, val count: Int)
