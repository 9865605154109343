/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.galvemex.zaltaro.manager.mobilecore;

public final class SupportTokenW {
}
