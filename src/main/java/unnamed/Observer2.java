package unnamed;

public interface Observer2<T> {
    /**
     * Called when the data is changed
     */
    void onChanged(T t);
}
