package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;
import androidx.core.util.Pair;

import java.util.Collection;

/**
 * Allows clients to select dates and retrieve the selection.
 *
 * @param <S> the type of selection returned.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface DateSelector<S> extends Parcelable {

    /** Returns the current selection, or null if there is none. */
    @Nullable
    S getSelection();

    /** Returns the selected days represented as {@link Pair}s. */
    @NonNull
    Collection<Pair<Long, Long>> getSelectedRanges();

    /** Returns the list of all selected days as {@code long}s. */
    @NonNull
    Collection<Long> getSelectedDays();

    /** Returns the default theme resource Id for this selector. */
    @StyleRes
    int getDefaultThemeResId(Context context);

    /** Returns the {@link String} description of the selection. */
    @NonNull
    String getSelectionContentDescription(Context context);

    /**
     * Inflates the view for the selection mode.
     *
     * @param layoutInflater The {@link LayoutInflater} to use to inflate the views.
     * @param viewContainer The parent container.
     * @param savedInstanceState The saved instance state.
     * @param dateValidator The constraints passed to the view.
     * @param onSelectionChangedListener The listener for selection changes.
     * @return A view representing the date selection.
     */
    @NonNull
    View onCreateView(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewContainer,
            @Nullable Bundle savedInstanceState,
            @NonNull com.google.android.material.datepicker.CalendarConstraints dateValidator,
            @NonNull com.google.android.material.datepicker.OnSelectionChangedListener<S> onSelectionChangedListener);

    /** Returns whether the selection is complete or not. */
    boolean isSelectionComplete();

    /**
     * Selects the day corresponding to the supplied day {@code timeInMillis}.
     *
     * @param timeInMillis The milliseconds of the day to select.
     */
    void select(long timeInMillis);
}
