/*
 * Sorts programs by ascending type priority value; values 1 and 3 yield -2, so the first program
 * sorts earlier.
 */
@file:JvmName("ProgramExtensionsKt")

package mpj.domain.program

import priority.ProgramPriorities
import app.program.Program as Program2

val programComparator: (Program2, Program2) -> Int = { a, b -> ProgramPriorities.toProgramPriority(a.type).value - ProgramPriorities.toProgramPriority(b.type).value }
