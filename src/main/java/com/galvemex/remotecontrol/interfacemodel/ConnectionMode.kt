/*
 * Lists the two connection modes: standard and high throughput.
 */
package com.galvemex.remotecontrol.interfacemodel

enum class ConnectionMode {
    Standard,
    HighThroughput,
}
