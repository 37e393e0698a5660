package unnamed;

/** Told which payment method the user picked in a method list (AppListAdapter). */
public interface SelectionListener {
    void onSelected(Tag item);
}
