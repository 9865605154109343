/*
 * Four factory program kinds: restaurant, music, TV and DNN noise reduction.
 */
package mpj.domain.msdk.services.rc

enum class FactoryProgramType {
    RESTAURANT,
    MUSIC,
    TV,
    DNN_NOISE_REDUCTION,
}
