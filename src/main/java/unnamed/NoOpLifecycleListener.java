package unnamed;

/** A {@link LifecycleListener} whose callbacks do nothing. */
class NoOpLifecycleListener implements LifecycleListener {

  @Override
  public void onStart() {}

  @Override
  public void onStop() {}

  @Override
  public void onDestroy() {}
}
