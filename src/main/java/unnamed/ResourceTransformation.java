package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ResourceTransformation<T> extends p9_ {
    @NonNull
    mg<T> transform(@NonNull Context context, @NonNull mg<T> resource, int fixoutWidth, int fixoutHeight);
}
