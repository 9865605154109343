/*
 * Network settings with a single member, the UserAgent to use.
 */
package com.galvemex.mobilesdk.requiredinterface

interface NetworkConfig {
    val userAgent: UserAgent
}
