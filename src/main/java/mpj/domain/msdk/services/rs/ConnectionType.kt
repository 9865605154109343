/*
 * Kinds of network link: interrupted, 2G to 5G, Wi-Fi, or a catch-all OTHER.
 */
package mpj.domain.msdk.services.rs

enum class ConnectionType {
    INTERRUPTED,
    TWO_G,
    THREE_G,
    FOUR_G,
    FIVE_G,
    WIFI,
    OTHER,
}
