/*
 * Reads a Data Matrix symbol from a binarized image and returns its text, raw bytes, corner points
 * and optional metadata. With the PURE_BARCODE hint it measures one module from the first black
 * run and samples each module centre directly. Otherwise MatrixDetector finds a rough rectangle;
 * the code reorders its corners by transition counts, re-estimates the fourth corner, then expands
 * and shifts the corners. It then perspective-samples a grid with even dimensions. Both paths hand
 * the sampled BitMatrix to the shared Decoder and build the Result the same way.
 */
package app.barcode.datamatrix;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.List;
import java.util.Map;

import com.google.zxing.datamatrix.decoder.Decoder;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.GridSampler;
import qr.detector.MatrixDetector;

public final class DataMatrixReader implements Reader {

    /**
     * Shared empty array reported as the result points on the pure-barcode path, where no corners
     * are located.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    /**
     * One Decoder is reused by every decode call; reset() has nothing to clear.
     */
    public final Decoder decoder = new Decoder();

    @Override
    public final void reset() {
    }

    /** Decodes without hints, so the corners are located rather than read as a pure barcode. */
    @Override
    public final Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    /**
     * The path is chosen only by whether the PURE_BARCODE key is present; its mapped value is
     * ignored. A symbol that cannot be located surfaces as NotFoundException, while
     * ChecksumException and FormatException come from the Decoder.
     */
    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {

        DecoderResult decoderResult;
        ResultPoint[] points;
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = image.getBlackMatrix();
            int[] leftTopBlack = bits.getTopLeftOnBit();
            int[] bottomRightBlack = bits.getBottomRightOnBit();
            // An image with no black pixel gives nothing to measure from either end.
            if (leftTopBlack == null || bottomRightBlack == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            // The module size is the length of the first black run on the top row.
            int width = bits.getWidth();
            int moduleEnd = leftTopBlack[0];
            int row = leftTopBlack[1];
            while (moduleEnd < width && bits.get(moduleEnd, row)) {
                moduleEnd++;
            }
            // A run that reaches the right edge has no measurable end.
            if (moduleEnd == width) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Example: top-left black at (10, 20), with the run covering x = 10..13 and x = 14
            // white, gives moduleSize 4.
            int moduleSize = moduleEnd - leftTopBlack[0];
            if (moduleSize == 0) {
                throw NotFoundException.getNotFoundInstance();
            }

            int top = leftTopBlack[1];
            int bottom = bottomRightBlack[1];
            int left = leftTopBlack[0];
            int right = bottomRightBlack[0];

            // Integer division drops partial modules; with left 10 and right 49 the width is (49 -
            // 10 + 1) / 4 = 10 modules.
            int matrixWidth = (right - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }

            // Push in the "border" by half the module width so that we start
            // sampling in the middle of the module.
            int nudge = moduleSize / 2;
            // With moduleSize 4 the nudge is 2, so columns are sampled at x = 12, 16, ..., 48.
            top += nudge;
            left += nudge;

            // Now just read off the bits
            BitMatrix bits2 = new BitMatrix(matrixWidth, matrixHeight);
            for (int y = 0; y < matrixHeight; y++) {
                int iOffset = top + y * moduleSize;
                for (int x = 0; x < matrixWidth; x++) {
                    // Only one pixel per module is tested, taken at its nudged centre.
                    if (bits.get(left + x * moduleSize, iOffset)) {
                        bits2.set(x, y);
                    }
                }
            }
            decoderResult = decoder.decode(bits2);
            points = NO_POINTS;
        } else {
            BitMatrix bits = image.getBlackMatrix();
            MatrixDetector detector = new MatrixDetector(bits);

            // Entries 0, 1, 3 and 2 of the detected corners become A, B, C and D, and the code
            // then treats A-B, B-C, C-D and D-A as the four sides.
            ResultPoint[] corners = detector.rectangleDetector.detect();
            ResultPoint pointA = corners[0];
            ResultPoint pointB = corners[1];
            ResultPoint pointC = corners[3];
            ResultPoint pointD = corners[2];

            int trAB = detector.transitionsBetween(pointA, pointB);
            int trBC = detector.transitionsBetween(pointB, pointC);
            int trCD = detector.transitionsBetween(pointC, pointD);
            int trDA = detector.transitionsBetween(pointD, pointA);

            // Start the ordering at the side with the fewest transitions
            ResultPoint[] results = new ResultPoint[]{pointD, pointA, pointB, pointC};
            // The comparisons are strict, so on a tie the earlier side keeps the lead. In every
            // case the side with the fewest transitions ends up between the new B and C.
            int minTrans = trAB;
            if (minTrans > trBC) {
                results[0] = pointA;
                results[1] = pointB;
                results[2] = pointC;
                results[3] = pointD;
                minTrans = trBC;
            }
            if (minTrans > trCD) {
                results[0] = pointB;
                results[1] = pointC;
                results[2] = pointD;
                results[3] = pointA;
                minTrans = trCD;
            }
            if (minTrans > trDA) {
                results[0] = pointC;
                results[1] = pointD;
                results[2] = pointA;
                results[3] = pointB;
            }

            pointA = results[0];
            pointB = results[1];
            pointC = results[2];
            pointD = results[3];

            // Decide which end of that side is the corner of the L pattern
            int dimC = (detector.transitionsBetween(pointA, pointD) + 1) << 2;
            ResultPoint tcd = MatrixDetector.shiftPoint(pointB, pointC, dimC);
            ResultPoint tdc = MatrixDetector.shiftPoint(pointC, pointB, dimC);

            // If the point shifted from B sees fewer transitions to A than the point shifted from
            // C sees to D, the order is kept; otherwise it rotates by one position.
            if (detector.transitionsBetween(tcd, pointA) < detector.transitionsBetween(tdc, pointD)) {
                results[0] = pointA;
                results[1] = pointB;
                results[2] = pointC;
                results[3] = pointD;
            } else {
                results[0] = pointB;
                results[1] = pointC;
                results[2] = pointD;
                results[3] = pointA;
            }

            pointA = results[0];
            pointB = results[1];
            pointC = results[2];
            pointD = results[3];

            // Estimate the fourth corner from two candidates
            int trTop = detector.transitionsBetween(pointA, pointD);
            int dimR = (detector.transitionsBetween(pointB, pointD) + 1) << 2;
            tcd = MatrixDetector.shiftPoint(pointA, pointB, dimR);
            tdc = MatrixDetector.shiftPoint(pointC, pointB, (trTop + 1) << 2);
            int dimA = detector.transitionsBetween(tcd, pointD);
            int dimB = detector.transitionsBetween(tdc, pointD);

            ResultPoint candidate = new ResultPoint(
                    pointD.getX() + (pointC.getX() - pointB.getX()) / (dimA + 1),
                    pointD.getY() + (pointC.getY() - pointB.getY()) / (dimA + 1)
            );
            ResultPoint tr1 = new ResultPoint(
                    pointD.getX() + (pointA.getX() - pointB.getX()) / (dimB + 1),
                    pointD.getY() + (pointA.getY() - pointB.getY()) / (dimB + 1)
            );
            // When both are valid, tr1 is kept if candidate's combined transition count from tcd
            // and tdc is less than or equal to tr1's, so the larger sum wins and ties go to tr1.
            // If neither is valid, the corner becomes null.
            if (detector.isValid(candidate)) {
                if (detector.isValid(tr1)) {
                    candidate = detector.transitionsBetween(tcd, candidate) + detector.transitionsBetween(tdc, candidate) <= detector.transitionsBetween(tcd, tr1) + detector.transitionsBetween(tdc, tr1) ? tr1 : candidate;
                }
            } else {
                candidate = detector.isValid(tr1) ? tr1 : null;
            }

            ResultPoint points1 = candidate;

            results[0] = pointA;
            results[1] = pointB;
            results[2] = pointC;
            results[3] = points1;
            // A null fourth corner means neither estimate passed isValid, so the symbol is
            // reported as not found.
            if (points1 == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            pointA = results[0];
            pointB = results[1];
            pointC = results[2];
            pointD = results[3];

            int trTopRow = detector.transitionsBetween(pointA, pointD);
            int trRightCol = detector.transitionsBetween(pointC, pointD);
            // These counts, plus one and times four, are the shift distances for tcd and tdc
            // below.
            int transR = trTopRow + 1;
            int transT = trRightCol + 1;

            tcd = MatrixDetector.shiftPoint(pointA, pointB, transT << 2);
            tdc = MatrixDetector.shiftPoint(pointC, pointB, transR << 2);
            dimA = detector.transitionsBetween(tcd, pointD) + 1;
            dimB = detector.transitionsBetween(tdc, pointD) + 1;
            // Odd counts are rounded up to the next even number (13 becomes 14), matching the even
            // row and column counts of Data Matrix symbols.
            if ((dimA & 0x01) == 1) {
                dimA += 1;
            }
            if ((dimB & 0x01) == 1) {
                dimB += 1;
            }

            // Move the corners away from their centre, then shift them along the edges.
            float cx = (pointA.getX() + pointB.getX() + pointC.getX() + pointD.getX()) / 4.0f;
            float cy = (pointA.getY() + pointB.getY() + pointC.getY() + pointD.getY()) / 4.0f;
            ResultPoint movedA = MatrixDetector.moveAway(pointA, cx, cy);
            ResultPoint movedB = MatrixDetector.moveAway(pointB, cx, cy);
            ResultPoint movedC = MatrixDetector.moveAway(pointC, cx, cy);
            ResultPoint movedD = MatrixDetector.moveAway(pointD, cx, cy);

            // Each moved corner is shifted first along its A-B or C-D side by dimB times four,
            // then along its A-D or B-C side by dimA times four.
            ResultPoint[] corners1 = new ResultPoint[]{
                    MatrixDetector.shiftPoint(MatrixDetector.shiftPoint(movedA, movedB, dimB << 2), movedD, dimA << 2),
                    MatrixDetector.shiftPoint(MatrixDetector.shiftPoint(movedB, movedA, dimB << 2), movedC, dimA << 2),
                    MatrixDetector.shiftPoint(MatrixDetector.shiftPoint(movedC, movedD, dimB << 2), movedB, dimA << 2),
                    MatrixDetector.shiftPoint(MatrixDetector.shiftPoint(movedD, movedC, dimB << 2), movedA, dimA << 2)
            };
            pointA = corners1[0];
            pointB = corners1[1];
            pointC = corners1[2];
            pointD = corners1[3];

            // Calculate the true size of the data area
            int dimensionTop = detector.transitionsBetween(pointA, pointD) + 1;
            int dimensionRight = detector.transitionsBetween(pointC, pointD) + 1;
            if ((dimensionTop & 0x01) == 1) {
                dimensionTop += 1;
            }
            if ((dimensionRight & 0x01) == 1) {
                dimensionRight += 1;
            }

            // Treat the symbol as square unless one side is at least 7/4 of the other.
            if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
                dimensionTop = Math.max(dimensionTop, dimensionRight);
                dimensionRight = dimensionTop;
            }

            // dimensionTop sets the sampled width and dimensionRight the height. Module centres
            // from 0.5 to dim - 0.5 map to A at top-left, D at top-right, C at bottom-right and B
            // at bottom-left.
            BitMatrix bits2 = GridSampler.getInstance().sampleGrid(bits, dimensionTop, dimensionRight, PerspectiveTransform.quadrilateralToQuadrilateral(
                    0.5f, 0.5f,
                    dimensionTop - 0.5f, 0.5f,
                    dimensionTop - 0.5f, dimensionRight - 0.5f,
                    0.5f, dimensionRight - 0.5f,
                    pointA.getX(), pointA.getY(),
                    pointD.getX(), pointD.getY(),
                    pointC.getX(), pointC.getY(),
                    pointB.getX(), pointB.getY()));

            // The reported points are the adjusted corners, not the raw detector output.
            points = new ResultPoint[]{pointA, pointB, pointC, pointD};
            decoderResult = decoder.decode(bits2);
        }
        // Both paths end here; byte segments and the error-correction level are attached only when
        // the decoder supplied them.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.DATA_MATRIX);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

}
