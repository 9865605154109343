/*
 * Activity result contract that opens a uCrop screen to crop the source image into a square JPEG
 * written to the destination, and returns the output URI.
 */
package app.cropping

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import android.graphics.Bitmap
import android.net.Uri

import com.yalantis.ucrop.UCrop

class CropImage : ActivityResultContract<CropImage.CropInput, Uri?>() {

  override fun createIntent(
      context: Context,
      input: CropInput,
  ): Intent {
    // The aspect ratio is 1:1 and both maximum dimensions equal input.size, so a size of 512 gives
    // a result no larger than 512 by 512 pixels.
    return UCrop.of(input.source, input.destination)
        .withAspectRatio(1f, 1f)
        .withMaxResultSize(input.size, input.size)
        .withOptions(
            UCrop.Options().apply {
              setCompressionFormat(Bitmap.CompressFormat.JPEG)
              setHideBottomControls(true)
              setAllowedGestures(
                  1,
                  2,
                  3,
              )
              setCircleDimmedLayer(true)
            }
        )
        .getIntent(context)
  }

  override fun parseResult(
      resultCode: Int,
      intent: Intent?,
  ): Uri? {
    // A null intent yields null, and the result code is not checked.
    return intent?.let(UCrop::getOutput)
  }

  class CropInput(
      val size: Int,
      val source: Uri,
      val destination: Uri,
  )
}
