package unnamed;

/** A {@link TurntableListenerHost} whose callbacks do nothing. */
class NoOpLifecycleListener implements TurntableListenerHost {

  @Override
  public void onStart() {}

  @Override
  public void onStop() {}

  @Override
  public void onDestroy() {}
}
