/*
 * Exposes an ImageView's image matrix as an animatable Property, where set applies the given
 * matrix to the view.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class ImageMatrixProperty extends Property<ImageView, Matrix> {
    private final Matrix tempMatrix;

    public ImageMatrixProperty() {
        super(Matrix.class, StringDecoder2.decode(""));
        this.tempMatrix = new Matrix();
    }

    @Override // android.util.Property
    public void set(@NonNull ImageView imageView, @NonNull Matrix matrix) {
        imageView.setImageMatrix(matrix);
    }

    @Override // android.util.Property
    @NonNull
    public Matrix get(@NonNull ImageView imageView) {
        // Copies into one reused Matrix, so each get overwrites the object an earlier get
        // returned; callers that keep it must copy it.
        this.tempMatrix.set(imageView.getImageMatrix());
        return this.tempMatrix;
    }
}
