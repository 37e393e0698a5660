package unnamed;

import androidx.annotation.Nullable;

public interface Labeled2 {
    /**
     * @return the label, or {@code null} if none is available
     */
    @Nullable
    String getLabel();
}
