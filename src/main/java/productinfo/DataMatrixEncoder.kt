/*
 * Draws text as a square Data Matrix symbol with ZXing and flattens it into a row-major array, 1
 * for dark modules and 0 for light.
 */
package productinfo

import com.google.zxing.MultiFormatWriter as MatrixCodeWriter
import com.google.zxing.common.BitMatrix as BitGrid
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.datamatrix.encoder.SymbolShapeHint

object DataMatrixEncoder {
  fun encode(contents: String, size: Int): IntArray {
    val writer = MatrixCodeWriter()
    // Square symbol shape + forced C40 encoding
    val hints = mapOf(
      EncodeHintType.DATA_MATRIX_SHAPE  to SymbolShapeHint.FORCE_SQUARE,
      EncodeHintType.FORCE_C40 to true
    )
    // size is the requested width and height, and the real dimensions are read back from the
    // matrix.
    val bitMatrix: BitGrid = writer.encode(contents, BarcodeFormat.DATA_MATRIX, size, size, hints)
    val width = bitMatrix.width
    val height = bitMatrix.height
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
      // Row y starts at y * width; with width 20, (3, 2) lands at index 43.
      val offset = y * width
      for (x in 0 until width) {
        pixels[offset + x] = if (bitMatrix.get(x, y)) 1 else 0
      }
    }
    return pixels
  }
}
