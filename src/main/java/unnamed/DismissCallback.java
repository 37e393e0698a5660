package unnamed;

public final class DismissCallback extends BackPressedCallback {
  final Function0<Unit> callback;

  DismissCallback(Function0<Unit> callback) {
    super(false);
    this.callback = callback;
  }

  @Override
  public void onItemSelected(GuideBuilder builder) {
    super.onItemSelected(builder);
    if (builder != null) {
      builder.dismiss();
    }

    this.callback.invoke();
  }
}
