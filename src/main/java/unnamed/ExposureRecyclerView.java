package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The horizontal list of extra-task cards (CardListAdapter) inside the "More tasks" list. */
public class ExposureRecyclerView extends RecyclerView {
    public ExposureRecyclerView(Context context) {
        super(context);
    }

    public ExposureRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExposureRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
