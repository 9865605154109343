/*
 * Lowercases a string with the JVM's default locale, so output can differ between machines.
 */
package com.galvemex.datalake.client.apis

import java.util.Locale

internal fun String.toLowerCaseWithDefaultLocale(): String = this.lowercase(Locale.getDefault())
