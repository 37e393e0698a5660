package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

/**
 * <p>
 * {@link TypeEvaluator} for interpolating between two {@link Matrix} objects
 * by decomposing them into nine floating-point coordinates of the 3x3 homogeneous matrix.
 * </p>
 */
public class MatrixEvaluator implements TypeEvaluator<Matrix> {

    /**
     * The temporary float array used to store the nine coordinates (values)
     * of the starting matrix.
     */
    private final float[] startValues = new float[9];

    /**
     * The temporary float array used to store the nine coordinates (values)
     * of the ending matrix.
     */
    private final float[] endValues = new float[9];

    /**
     * The result matrix object that will be reused to hold the interpolated result.
     */
    private final Matrix result = new Matrix();

    /**
     * Calculates the interpolated {@link Matrix} between the {@code startValue} and {@code endValue}
     * at the given {@code fraction} (between 0 and 1).
     * <p>
     * The calculation is <b>not</b> creating a new {@link Matrix} object for the result.
     * Instead, it reuses the internal {@link #result} object to minimize object allocation.
     * </p>
     * <p>
     * The interpolation is performed coordinate-by-coordinate (all nine values of the 3x3 matrix)
     * using the formula: {@code start + fraction * (end - start)}.
     * </p>
     *
     * @param fraction   A value between 0 and 1, specifying the fraction of the animation elapsed.
     * @param startValue The {@link Matrix} at the beginning of the animation (fraction = 0).
     * @param endValue   The {@link Matrix} at the end of the animation (fraction = 1).
     * @return A {@link Matrix} corresponding to the interpolated value (the internal {@link #result} object).
     */
    @Override
    @NonNull
    public Matrix evaluate(float fraction, @NonNull Matrix startValue, @NonNull Matrix endValue) {
        // Step 1: Extract start and end matrices into float arrays
        startValue.getValues(startValues);
        endValue.getValues(endValues);

        // Step 2: Interpolate element-by-element
        for (int i = 0; i < 9; i++) {
            final float diff = endValues[i] - startValues[i];
            endValues[i] = startValues[i] + (fraction * diff);
        }

        // Step 3: Apply the interpolated coordinates to the result matrix
        result.setValues(endValues);

        return result;
    }
}
