package unnamed;

// Base of the listener interfaces of a job's children (ChangeListener) and of the turntable's listeners.
public interface BaseListener {
}
