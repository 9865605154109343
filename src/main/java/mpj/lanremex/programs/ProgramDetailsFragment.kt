/*
 * Shows ProgramDetailsScreen for the programId argument this fragment was opened with.
 */
package mpj.lanremex.programs

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import mpj.ui.screens.ProgramDetailsScreen

@AndroidEntryPoint
class ProgramDetailsFragment : ProgramDetailsHiltFragment() {
    
    @Composable
    override fun Content() {
        // navArgs builds the args from the fragment's arguments Bundle through fromBundle on first
        // access, so a missing programId throws here.
        val args: ProgramDetailsFragmentArgs by navArgs()
        ProgramDetailsScreen(programId = args.programId)
    }
}
