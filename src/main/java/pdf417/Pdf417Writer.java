/*
 * Renders text as a PDF417 symbol in a BitMatrix. encode checks the format and reads optional
 * hints into a Pdf417Encoder and local settings. encodeMatrix then encodes the text and picks an
 * orientation and a whole-number scale that fit the requested box. toBitMatrix copies the modules
 * into a bit matrix with a white margin, and rotateMatrix turns the module grid whenever the
 * symbol's shape disagrees with the box.
 */
package pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.pdf417.encoder.Compaction;

import barcode.BarcodeWriter;

import common.BitMatrix;

import encoding.Pdf417Dimensions;
import encoding.Pdf417Encoder;

import java.nio.charset.Charset;
import java.util.Map;

public final class Pdf417Writer implements BarcodeWriter {

  /**
   * default white space (margin) around the code
   */
  public static final int WHITE_SPACE = 30;

  /**
   * default error correction level
   */
  public static final int DEFAULT_ERROR_CORRECTION_LEVEL = 2;

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
      throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType, ?> hints) throws WriterException {

    // Any format other than PDF_417 is rejected before any hint is read.
    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    boolean autoECI = false;

    Pdf417Encoder encoder = new Pdf417Encoder(false);
    int margin = WHITE_SPACE;
    int errorCorrectionLevel = DEFAULT_ERROR_CORRECTION_LEVEL;

    // Each hint is read through toString, so strings and boxed values both parse. An unparsable
    // value throws from parseInt, valueOf or forName.
    if (hints != null) {

      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        encoder.compact = Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_COMPACT).toString());
      }

      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.compaction = Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString());
      }

      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        // This hint must be a Pdf417Dimensions object; the cast fails on anything else.
        Pdf417Dimensions dimensions = (Pdf417Dimensions)
            hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(
          dimensions.maxCols,
          dimensions.minCols,
          dimensions.maxRows,
          dimensions.minRows
        );
      }

      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }

      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel =
            Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }

      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        encoder.encoding = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }

      if (hints.containsKey(EncodeHintType.PDF417_AUTO_ECI)) {
        autoECI = Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_AUTO_ECI).toString());
      }
    }

    return encodeMatrix(encoder, contents, errorCorrectionLevel, width, height, margin, autoECI);
  }

  public static BitMatrix encodeMatrix(Pdf417Encoder encoder, String contents, int errorCorrectionLevel,
      int width, int height, int margin, boolean autoECI) throws WriterException {
    encoder.encode(contents, errorCorrectionLevel, autoECI);
    // Base matrix, built with arguments 1 and 4, used only to test orientation and compute the
    // scale.
    byte[][] scaledMatrix = encoder.generator.generateMatrix(1, 4);
    boolean rotated = false;
    // Rotates when a portrait box meets a landscape symbol or the reverse. A square box counts as
    // landscape, so a symbol taller than it is wide gets rotated.
    if ((height > width) != (scaledMatrix[0].length < scaledMatrix.length)) {
      scaledMatrix = rotateMatrix(scaledMatrix);
      rotated = true;
    }

    // Largest whole scale that fits both sides, e.g. a 600×100 box with 120 columns and 30 rows
    // gives min(5, 3) = 3.
    int scale = Math.min(width / scaledMatrix[0].length, height / scaledMatrix.length);
    byte[][] matrix;
    // Scale 0 or 1 reuses the base matrix, so a box that is too small yields output larger than
    // requested. Otherwise the matrix is rebuilt at scale and 4×scale, and rotated again if the
    // base one was.
    if (scale > 1) {
      matrix = encoder.generator.generateMatrix(scale, scale *4);
      if (rotated) {
        matrix = rotateMatrix(matrix);
      }
    } else {
      matrix = scaledMatrix;
    }
    return toBitMatrix(matrix, margin);
  }

  public static byte[][] rotateMatrix(byte[][] matrix) {
    // Swaps the dimensions and moves cell (y, x) to (x, rows-1-y). With 2 rows and 3 columns, cell
    // (0,0) lands at (0,1), so input row 0 becomes the last column.
    byte[][] rotated = new byte[matrix[0].length][matrix.length];
    for (int y = 0; y < matrix.length; y++) {
      int xIn = matrix.length - y - 1;
      for (int x = 0; x < matrix[0].length; x++) {
        rotated[x][xIn] = matrix[y][x];
      }
    }
    return rotated;
  }

  /**
   * Copies the module matrix into a bit matrix surrounded by the given margin
   */
  public static BitMatrix toBitMatrix(byte[][] input, int margin) {

    // The margin is added on every side, e.g. 100×20 modules with margin 30 give 160×80.
    int outputWidth = input[0].length + 2 * margin;
    int outputHeight = input.length + 2 * margin;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);
    output.clear();
    // Rows are written bottom-up, starting just inside the bottom margin, so input row 0 lands at
    // y = 49 in that example.
    int y = output.height - margin - 1;
    for (byte[] inputRow : input) {
      //Copy bytes from encoder output to output image
      for (int x = 0; x < input[0].length; x++) {
        // Only bytes equal to 1 set a bit; every other value leaves the bit clear.
        if (inputRow[x] == 1) {
          output.set(x + margin, y);
        }
      }
      y--;
    }
    return output;
  }

}
