package qr.detector;

import com.google.zxing.NotFoundException;

import com.google.zxing.ResultPoint;

import decoder.b_2;

public final class MatrixDetector {

    public final b_2 image;
    public final vg.a_2 rectangleDetector;

    public MatrixDetector(b_2 image) throws NotFoundException {
        this.image = image;
        // Passes 10, then half of image.a and half of image.b, to the rectangle detector. The
        // NotFoundException in the signature can only come from this call.
        rectangleDetector = new vg.a_2(image, 10, image.a / 2, image.b / 2);
    }

    /**
     * Returns the point 1/(divisions + 1) of the way from point1 to point2. For example, divisions
     * 3 with x going from 0 to 8 gives x 2. A divisions value of -1 would divide by zero.
     */
    public static ResultPoint interpolate(ResultPoint point1, ResultPoint point2, int divisions) {
        float interpolationFactor = (divisions + 1);
        float interpolatedX = point1.a + (point2.a - point1.a) / interpolationFactor;
        float interpolatedY = point1.b + (point2.b - point1.b) / interpolationFactor;
        return new ResultPoint(interpolatedX, interpolatedY);
    }

    // Moves the point one pixel further away from (dx, dy) on each axis.
    public static ResultPoint nudgeAway(ResultPoint pattern, float dx, float dy) {
        float nudgedX = pattern.a < dx ? pattern.a - 1.0f : pattern.a + 1.0f;
        float nudgedY = pattern.b < dy ? pattern.b - 1.0f : pattern.b + 1.0f;
        return new ResultPoint(nudgedX, nudgedY);
    }

    public final boolean isInside(ResultPoint pattern) {
        return pattern.a >= 0 &&
                pattern.a < image.a &&
                pattern.b > 0 &&
                pattern.b < image.b;
    }

    // Walks the line between the two points (Bresenham) and counts colour changes.
    public final int countTransitions(ResultPoint from, ResultPoint to) {
        int fromX = (int) from.a;
        int fromY = (int) from.b;
        int toX = (int) to.a;
        int toY = (int) to.b;
        // Swapping the axes makes the loop step along the longer axis, so every step samples a new
        // pixel. Reads swap the coordinates back.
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
        // Starting at -dx/2 rounds y to the nearest pixel rather than lagging a whole step.
        int error = -dx / 2;
        int stepy = fromY < toY ? 1 : -1;
        int stepx = fromX < toX ? 1 : -1;
        boolean state = image.b(steep ? fromY : fromX, steep ? fromX : fromY);
        int transitions = 0;

        // The end pixel itself is never sampled, so equal endpoints give 0 transitions.
        for (int x = fromX, y = fromY; x != toX; x += stepx) {
            boolean newState = image.b(steep ? y : x, steep ? x : y);
            if (newState != state) {
                transitions++;
                state = newState;
            }
            error += dy;
            if (error > 0) {
                // Stops y from stepping past the end row.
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
