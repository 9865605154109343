/*
 * Immutable value describing one program, where customName and streamingSourceType may be null.
 */
package app.program

import mpj.domain.msdk.services.rc.StreamingSourceType

data class Program(
    val id: Int,
    val type: ProgramType2,
    val customName: String?,
    val description: String,
    val streamingSourceType: StreamingSourceType?,
)
