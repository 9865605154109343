/*
 * Compares programs by type rank: ranks 1 and 3 give -2, lower first.
 */
package mpj.domain.msdk.services.rc

import mpj.domain.msdk.services.rc.Program
import program.ProgramOrdering

val programComparator = { a: Program, b: Program ->
    ProgramOrdering.of(a.type).rank - ProgramOrdering.of(b.type).rank
}
