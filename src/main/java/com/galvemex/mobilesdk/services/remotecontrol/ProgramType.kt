package com.galvemex.mobilesdk.services.remotecontrol

/**
 * Kind of a program: fitted by the audiologist, a factory program, or a custom program made by the
 * user with its name.
 */
sealed class ProgramType {
    data class Fitted(val type: FittedProgramType) : ProgramType()

    data class Factory(val type: FactoryProgramType) : ProgramType()

    data class Custom(val name: String) : ProgramType()

    /** Readable kind of the program, e.g. "SpeechInQuiet" for a fitted speech-in-quiet program. */
    fun getDescription(): String = when (this) {
        is Fitted -> type.description
        is Factory -> type.name
        is Custom -> name
    }
}
