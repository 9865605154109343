/*
 * Lets the user pick an image through a get-content contract, then crops it into a timestamped
 * file in the app cache. It returns the cropped URI as a string, or null. requestString passes the
 * same Int request to invoke.
 */
package mpj.interactors

import android.content.Context
import android.net.Uri
import app.di.ContractQualifiers
import app.cropping.CropImage.CropInput
import interactor.StringRequestInteractor
import app.domain.DateTimeUtil
import mpj.domain.interactor.Interactor
import app.ui.activitycontract.ActivityContractLauncher
import java.io.File

class PickImageFromGallery @javax.inject.Inject constructor(
    @ContractQualifiers.GetContent private val getContent: ActivityContractLauncher<String, Uri?>,
    @ContractQualifiers.CropImage private val cropImage: ActivityContractLauncher<CropInput, Uri?>,
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val dateTimeUtil: DateTimeUtil
): Interactor<Int, String?>(), StringRequestInteractor {

    override suspend fun requestString(request: Int): String? = invoke(request)

    override suspend fun execute(
        request: Int
    ): String? {
        // A cancelled pick gives a null Uri and returns null before any output file is named.
        val galleryContent = getContent.launchAndAwait("image/*") ?: return null
        val outputUri = Uri.fromFile(File(context.cacheDir, fileNameFor(dateTimeUtil.currentEpochMillis())))
        val cropped = cropImage.launchAndAwait(CropInput(request, galleryContent, outputUri))
        // A null crop result and a blank URI string both become null.
        return cropped?.toString()?.takeIf { it.isNotBlank() }
    }
}
