package unnamed;

public interface Gate {
    boolean isBlocked(ManagedAnimation target);

    boolean matches(ManagedAnimation target);

    boolean accepts(ManagedAnimation animationTask);

    boolean isReady();

    void onAttach(ManagedAnimation target);

    void onRelease(ManagedAnimation target);
}
