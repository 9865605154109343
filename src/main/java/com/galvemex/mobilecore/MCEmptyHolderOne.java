/*
 * Empty final class with no fields, methods or state of its own.
 */
package com.galvemex.mobilecore;

public final class MCEmptyHolderOne {
}
