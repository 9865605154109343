/*
 * Declares an empty final class that has no members or behavior.
 */
package com.russhwolf.settings;

public final class s_2 {}
