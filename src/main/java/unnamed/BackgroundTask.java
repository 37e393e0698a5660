package unnamed;

/** Task that hands null to its accessor in the background. */
public final class BackgroundTask extends JsonTask {
    public BackgroundTask(JsonTask.JsonAccessor accessor) {
        super(accessor);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        accessor.setJson(null);
        return null;
    }
}
