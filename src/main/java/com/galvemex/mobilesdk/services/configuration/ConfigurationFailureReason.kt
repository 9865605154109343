/*
 * Sealed reason type that carries a text description; because the constructor is private, only
 * nested subclasses can be created.
 */
package com.galvemex.mobilesdk.services.configuration

public sealed class ConfigurationFailureReason private constructor(public val description: String)
