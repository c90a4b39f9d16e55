/*
 * Geometry and pixel helpers over a ZXing `BitMatrix`. The constructor prepares a
 * `WhiteRectangleDetector` on the image. `shiftPoint` and `moveAway` compute new `ResultPoint`s.
 * `isValid` bounds-checks a point against the image. `transitionsBetween` walks a straight line
 * and counts colour changes.
 */
package qr.detector;

import com.google.zxing.NotFoundException;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class MatrixDetector {

    public final BitMatrix image;
    public final WhiteRectangleDetector rectangleDetector;

    public MatrixDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        // Passes 10, then half of the image width and half of its height, to the rectangle detector. The
        // NotFoundException in the signature can only come from this call.
        rectangleDetector = new WhiteRectangleDetector(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * Returns the point 1/(divisions+1) of the way from `point1` toward `point2`. For (0,0) to
     * (10,20) with divisions 4, the factor is 5, giving (2,4). With divisions -1, the float
     * division by zero yields infinite or NaN coordinates rather than an exception.
     */
    public static ResultPoint shiftPoint(ResultPoint point1, ResultPoint point2, int divisions) {
        float interpolationFactor = (divisions + 1);
        float interpolatedX = point1.getX() + (point2.getX() - point1.getX()) / interpolationFactor;
        float interpolatedY = point1.getY() + (point2.getY() - point1.getY()) / interpolationFactor;
        return new ResultPoint(interpolatedX, interpolatedY);
    }

    // Moves the point one pixel further away from (dx, dy) on each axis.
    public static ResultPoint moveAway(ResultPoint pattern, float dx, float dy) {
        // A coordinate equal to the reference counts as not less, so it moves +1. For example, x=5
        // with dx=5 gives x=6.
        float nudgedX = pattern.getX() < dx ? pattern.getX() - 1.0f : pattern.getX() + 1.0f;
        float nudgedY = pattern.getY() < dy ? pattern.getY() - 1.0f : pattern.getY() + 1.0f;
        return new ResultPoint(nudgedX, nudgedY);
    }

    /**
     * x may be 0, but y must be strictly above 0. Both must be below the image's width and height
     * respectively.
     */
    public final boolean isValid(ResultPoint pattern) {
        return pattern.getX() >= 0 &&
                pattern.getX() < image.getWidth() &&
                pattern.getY() > 0 &&
                pattern.getY() < image.getHeight();
    }

    // Walks the line between the two points (Bresenham) and counts colour changes.
    public final int transitionsBetween(ResultPoint from, ResultPoint to) {
        // Casting to `int` truncates toward zero, so fractional coordinates snap to pixel indices.
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();
        // For steep lines the axes are swapped so the loop always steps along the longer axis,
        // taking one sample per column. Every `image.get` call swaps back to real coordinates.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int x = fromX;
            fromX = fromY;
            fromY = x;
            x = toX;
            toX = toY;
            toY = x;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Starting the error at -dx/2 makes y advance at the midpoint of each run rather than at
        // its end.
        int error = -dx / 2;
        int stepy = fromY < toY ? 1 : -1;
        int stepx = fromX < toX ? 1 : -1;
        // The start pixel sets the reference colour. The end pixel is never sampled, because the
        // loop stops once x reaches `toX`.
        boolean state = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        int transitions = 0;

        // The first pass re-reads the start pixel, so it never counts a change. Equal start and
        // end x gives 0 transitions. Sampling white, black, black, white from x=0 to x=4 gives 2.
        for (int x = fromX, y = fromY; x != toX; x += stepx) {
            boolean newState = image.get(steep ? y : x, steep ? x : y);
            if (newState != state) {
                transitions++;
                state = newState;
            }
            error += dy;
            if (error > 0) {
                // Stops early if y would step past the target row.
                if (y == toY) {
                    break;
                }
                y += stepy;
                error -= dx;
            }
        }

        return transitions;
    }

}
