/*
 * Assigns a ProgramPriority to each program type. Fitted programs become auto, dynamic or static,
 * each factory type has its own priority, and custom programs all share one. Both public-facing
 * functions route through the priority() extension, which can only be called inside the object.
 */
package priority

import app.domain.ProgramPriority
import mpj.domain.msdk.services.rc.FactoryProgramType
import mpj.domain.msdk.services.rc.FittedProgramType
import app.program.ProgramType2

internal object ProgramPriorities {
    // Fitted program types that get a dynamic priority
    val DYNAMIC_TYPES =
        setOf(
            FittedProgramType.PHONE_HFP_MONAURAL,
            FittedProgramType.SPEECH_MEDIA_STREAM,
            FittedProgramType.MEDIA_SENSE_OS,
            FittedProgramType.SPEECH_IN_MEDIA_SENSE_OS,
            FittedProgramType.MUSIC_IN_MEDIA_SENSE_OS,
            FittedProgramType.PHONE_HFP_BINAURAL,
            FittedProgramType.ROGER_DM,
            FittedProgramType.AIR_STREAM_MIC,
        )

    fun ProgramType2.priority() =
        when (this) {
            is ProgramType2.Fitted -> {
                // AUTO is tested first, so it would stay AUTO even if it were added to
                // DYNAMIC_TYPES.
                if (type == FittedProgramType.AUTO) {
                    ProgramPriority.AUTO
                } else if (type in DYNAMIC_TYPES) {
                    ProgramPriority.DYNAMIC
                } else {
                    // Any other fitted type not in DYNAMIC_TYPES falls here, including one newly
                    // added to FittedProgramType.
                    ProgramPriority.STATIC
                }
            }
            is ProgramType2.Factory -> {
                // This when has no else, so it lists every factory type, and a new one needs its
                // own priority here.
                when (type) {
                    FactoryProgramType.MUSIC -> ProgramPriority.FACTORY_MUSIC
                    FactoryProgramType.TV -> ProgramPriority.FACTORY_TV
                    FactoryProgramType.RESTAURANT -> ProgramPriority.FACTORY_RESTAURANT
                    FactoryProgramType.DNN_NOISE_REDUCTION -> ProgramPriority.FACTORY_DNN_NOISE_REDUCTION
                }
            }
            is ProgramType2.Custom -> ProgramPriority.CUSTOM
        }

    fun toProgramPriority(programType: ProgramType2) = programType.priority()
}

fun ProgramType2.toProgramPriority() = ProgramPriorities.toProgramPriority(this)
