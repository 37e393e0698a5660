/*
 * On item selection, dismisses the highlight and records on the main thread that the guide was
 * shown, then runs the callback.
 */
package unnamed;

public final class GuideDismissCallback3 extends AbstractItemListener {
    final ResultSupplier<Unit> callback;

    GuideDismissCallback3(ResultSupplier<Unit> resultSupplier) {
        super(false);
        this.callback = resultSupplier;
    }

    /**
     * Persists the guide as shown in PlaybackPrefs and sets GuideHelper's shown value to false.
     */
    private static final void markDismissed() {
        PlaybackPrefs.instance.setGuideShown(true);
        GuideHelper.instance.getShown().setValue(false);
    }

    @Override
    public void onItemSelected(HighlightBuilder holder) {
        super.onItemSelected(holder);
        if (holder != null) {
            holder.dismiss();
        }
        // The mark is queued through ThreadDispatcher.postToMain, and the callback runs right
        // after without waiting for it.
        ThreadDispatcher.postToMain(() -> markDismissed());
        this.callback.invoke();
    }
}
