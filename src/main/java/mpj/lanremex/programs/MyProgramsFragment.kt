/*
 * Shows MyProgramsScreen and, when it reports a program id, turns that id into a directions object
 * and passes it with this fragment's nav controller to navigateIfCurrent.
 */
package mpj.lanremex.programs

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.navigateIfCurrent
import mpj.ui.screens.MyProgramsScreen

@AndroidEntryPoint
class MyProgramsFragment : ProgramsHiltFragment() {
    
    @Composable
    override fun Content() {
        MyProgramsScreen(
            navigateToProgramDetails = { programId ->
                navigateToProgramDetails(programId)
            }
        )
    }
    
    /**
     * The directions object's arguments Bundle stores the id under the "programId" key that
     * ProgramDetailsFragmentArgs reads back.
     */
    private fun navigateToProgramDetails(programId: Int) {
        val navController = findNavController()
        val direction = ProgramsListFragmentDirections.actionToProgramDetails(programId)
        navigateIfCurrent(navController, direction)
    }
}
