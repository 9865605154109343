/*
 * Finds PDF417 symbols in an image and decodes each one into a ScanResult with text, raw bytes,
 * corner points and metadata. Single and multiple decoding both run through decodeAll. The
 * detector returns a bit image and one array of eight points per symbol, and the width helpers
 * turn those points into the codeword width range that the scanning decoder needs. The class holds
 * no state, so reset has nothing to clear.
 */
package pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import barcode.BarcodeReader;
import barcode.ByteStreamFactory;
import barcode.ScanResult;
import barcode.ScreenUiState;

import multi.MultipleBarcodeReader;

import detection.DetectorResult;
import detection.Pdf417Detector;

import common.DecoderResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417Reader implements BarcodeReader, MultipleBarcodeReader {

    /**
     * Zero-length array passed to toArray; when no symbol was decoded, toArray hands back this
     * same shared array.
     */
    public static final ScanResult[] EMPTY_RESULTS = new ScanResult[0];

    public static ScanResult[] decodeAll(ByteStreamFactory image, Map<DecodeHintType, ?> hints, boolean multiple)
        throws NotFoundException, FormatException, ChecksumException {

        List<ScanResult> results = new ArrayList<>();

        // The multiple flag is used only by the detector; the loop below decodes every point array
        // the detector returns.
        DetectorResult detectorResult = Pdf417Detector.detect(image, hints, multiple);

        for (ScreenUiState[] points : detectorResult.points) {

            // Entries 4 to 7 of the point array are passed as the corner arguments. Any decode
            // exception leaves the method, and results already gathered for earlier symbols are
            // discarded.
            DecoderResult decoderResult = PDF417ScanningDecoder.decode(
                detectorResult.bits,
                points[4],
                points[5],
                points[6],
                points[7],
                minWidth(points),
                maxWidth(points)
            );

            ScanResult result = new ScanResult(
                decoderResult.text,
                decoderResult.rawBytes,
                points,
                BarcodeFormat.PDF_417
            );

            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.errorCorrectionLevel);
            result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.errorsCorrected);
            result.putMetadata(ResultMetadataType.ERASURES_CORRECTED, decoderResult.erasures);

            // The decoder's other field is cast to Pdf417ResultMetadata and attached only when it
            // is non-null.
            Pdf417ResultMetadata metadata = (Pdf417ResultMetadata) decoderResult.other;
            if (metadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, metadata);
            }

            // Rotation comes from the single detector result, so every symbol from one image gets
            // the same orientation value.
            result.putMetadata(ResultMetadataType.ORIENTATION, detectorResult.rotation);
            // The prefix ]L is followed by the decoder's symbologyIdentifier, e.g. ]L2 for a value
            // of 2.
            result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]L" + decoderResult.symbologyIdentifier);

            results.add(result);
        }

        return results.toArray(EMPTY_RESULTS);
    }

    /**
     * Upper bound on codeword width: the largest horizontal span among four point pairs. The (6,2)
     * and (7,3) spans are scaled by 17/18 in integer math, multiplied first, e.g. 36*17/18 = 34. A
     * null point gives 0, which never raises the maximum.
     */
    public static int maxWidth(ScreenUiState[] p) {
        return Math.max(
            Math.max(
                Pdf417Reader.pointDistance(p[0], p[4]),
                Pdf417Reader.pointDistance(p[6], p[2]) * 17 / 18
            ),
            Math.max(
                Pdf417Reader.pointDistance(p[1], p[5]),
                Pdf417Reader.pointDistance(p[7], p[3]) * 17 / 18
            )
        );
    }

    /**
     * Measures horizontal distance only and truncates it to int; a null point gives 0.
     */
    public static int pointDistance(ScreenUiState a, ScreenUiState b) {
        return a == null || b == null ? 0 : (int) Math.abs(a.getX() - b.getX());
    }

    /**
     * Lower bound taken from the same point pairs and 17/18 scaling as maxWidth, but keeping the
     * smallest span.
     */
    public static int minWidth(ScreenUiState[] p) {
        return Math.min(
            Math.min(
                Pdf417Reader.minPointDistance(p[0], p[4]),
                Pdf417Reader.minPointDistance(p[6], p[2]) * 17 / 18
            ),
            Math.min(
                Pdf417Reader.minPointDistance(p[1], p[5]),
                Pdf417Reader.minPointDistance(p[7], p[3]) * 17 / 18
            )
        );
    }

    // Missing points count as the largest width so they never win the minimum
    public static int minPointDistance(ScreenUiState a, ScreenUiState b) {
        return a == null || b == null ? Integer.MAX_VALUE : (int) Math.abs(a.getX() - b.getX());
    }

    @Override
    public ScanResult decode(ByteStreamFactory image)
        throws NotFoundException, FormatException, ChecksumException {
        return decode(image, null);
    }

    @Override
    public ScanResult decode(ByteStreamFactory image, Map<DecodeHintType, ?> hints)
        throws NotFoundException, FormatException, ChecksumException {

        // Decodes with multiple set to false and keeps only the first result.
        ScanResult[] results = decodeAll(image, hints, false);

        // An empty array or a null first entry ends in the throw below instead of a null return.
        if (results.length == 0 || results[0] == null) {
            throw NotFoundException.b();
        }

        return results[0];
    }

    @Override
    public ScanResult[] decodeMultiple(ByteStreamFactory image)
        throws NotFoundException {
        return decodeMultiple(image, null);
    }

    @Override
    public ScanResult[] decodeMultiple(ByteStreamFactory image, Map<DecodeHintType, ?> hints)
        throws NotFoundException {
        // FormatException and ChecksumException from any symbol become NotFoundException, so one
        // unreadable symbol loses the whole batch.
        try {
            return decodeAll(image, hints, true);
        } catch (FormatException | ChecksumException ignored) {
            throw NotFoundException.b();
        }
    }

    @Override
    public void reset() {
    }
}
