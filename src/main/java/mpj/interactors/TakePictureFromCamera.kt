/*
 * Takes a photo into a timestamped cache file, then crops that file in place. It returns the
 * cropped URI as a string, or null when capture reports failure or cropping gives nothing.
 */
package mpj.interactors

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.di.ContractQualifiers
import app.cropping.CropImage.CropInput
import interactor.StringRequestHandler
import app.domain.DateTimeUtil
import mpj.domain.interactor.Interactor
import app.ui.activitycontract.ActivityContractLauncher
import java.io.File

class TakePictureFromCamera @javax.inject.Inject constructor(
    @ContractQualifiers.TakePicture private val takePicture: ActivityContractLauncher<Uri, Boolean>,
    @ContractQualifiers.CropImage private val cropImage: ActivityContractLauncher<CropInput, Uri?>,
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val dateTimeUtil: DateTimeUtil
): Interactor<Int, String?>(), StringRequestHandler {

    override suspend fun requestString(request: Int): String? = invoke(request)

    override suspend fun execute(
        request: Int
    ): String? {
        val filename = fileNameFor(dateTimeUtil.currentEpochMillis())
        // FileProvider.getUriForFile throws IllegalArgumentException unless this authority matches
        // a declared provider whose paths cover the cache directory.
        val authority = "${context.packageName}.provider"
        val outputUriFile = File(context.cacheDir, filename)
        // The camera app gets a content URI for the file rather than a file URI.
        val outputUri = FileProvider.getUriForFile(context, authority, outputUriFile)
        val takePictureResult = takePicture.launchAndAwait(outputUri)
        // A false result means no photo was saved, so cropping is skipped.
        if (!takePictureResult) return null
        // The captured photo is cropped in place.
        val outputUri2 = Uri.fromFile(File(context.cacheDir, filename))
        val cropped = cropImage.launchAndAwait(CropInput(request, outputUri2, outputUri2))
        return cropped?.toString()?.takeIf { it.isNotBlank() }
    }
}
