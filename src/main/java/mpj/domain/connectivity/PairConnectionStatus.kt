/*
 * Enumerates connection states for a pair: monaural cases, and binaural cases covering one, both
 * or half.
 */
package mpj.domain.connectivity

enum class PairConnectionStatus {
    MONAURAL_CONNECTED,
    MONAURAL_DISCONNECTED,
    BINAURAL_ONE_CONNECTED,
    BINAURAL_ONE_DISCONNECTED,
    BINAURAL_BOTH_CONNECTED,
    BINAURAL_BOTH_DISCONNECTED,
    BINAURAL_HALF;
}
