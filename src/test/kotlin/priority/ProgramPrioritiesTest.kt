/*
 * Checks how fitted program types map to priorities and in which order programComparator sorts
 * programs of every kind.
 */
package priority

import app.domain.ProgramPriority
import app.program.Program
import app.program.ProgramType2
import mpj.domain.msdk.services.rc.FactoryProgramType
import mpj.domain.msdk.services.rc.FittedProgramType
import mpj.domain.program.programComparator
import org.junit.Assert.assertEquals
import org.junit.Test

class ProgramPrioritiesTest {
    /**
     * Builds a program whose name is "p" plus its id; the other arguments are left null.
     */
    private fun program(id: Int, type: ProgramType2) = Program(id, type, null, "p$id", null)

    @Test
    fun fittedTypesAreAutoDynamicOrStatic() {
        assertEquals(ProgramPriority.AUTO, ProgramType2.Fitted(FittedProgramType.AUTO).toProgramPriority())
        assertEquals(ProgramPriority.DYNAMIC, ProgramType2.Fitted(FittedProgramType.ROGER_DM).toProgramPriority())
        assertEquals(ProgramPriority.STATIC, ProgramType2.Fitted(FittedProgramType.SPEECH_IN_NOISE).toProgramPriority())
    }

    @Test
    fun programsSortAutoFirstThenFactoryDynamicStaticAndCustomLast() {
        val programs = listOf(
            program(1, ProgramType2.Custom("mine")),
            program(2, ProgramType2.Fitted(FittedProgramType.SPEECH_IN_NOISE)),
            program(3, ProgramType2.Fitted(FittedProgramType.ROGER_DM)),
            program(4, ProgramType2.Factory(FactoryProgramType.TV)),
            program(5, ProgramType2.Fitted(FittedProgramType.AUTO)),
        )
        // The input is the reverse of the expected order, so the test fails unless the comparator
        // actually reorders: AUTO (5), factory TV (4), dynamic ROGER_DM (3), static
        // SPEECH_IN_NOISE (2), custom (1).
        assertEquals(listOf(5, 4, 3, 2, 1), programs.sortedWith(programComparator).map { it.id })
    }
}
