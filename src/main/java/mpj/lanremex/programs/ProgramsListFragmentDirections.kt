/*
 * Builds the navigation action from the programs list to program details by wrapping an id in a
 * NavDirections value. Its actionId comes from AppResources, and its arguments carry the id.
 */
package mpj.lanremex.programs

import android.os.Bundle
import androidx.navigation.NavDirections
import app.AppResources

/**
 * The private constructor means only the companion factory is used to create these directions.
 */
class ProgramsListFragmentDirections private constructor() {
    data class ProgramsListToProgramDetails(
        val programId: Int,
    ) : NavDirections {
        override val actionId: Int
            get() = AppResources.ViewIds.actionProgramsListToProgramDetails

        /**
         * A new Bundle is built on every read, so changing the returned Bundle does not change
         * programId.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("programId", this.programId)
                return result
            }
    }
    
    companion object {
        fun actionToProgramDetails(programId: Int): NavDirections = ProgramsListToProgramDetails(programId)
    }
}
