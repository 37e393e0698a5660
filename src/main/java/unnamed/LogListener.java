package unnamed;

/** Told by NetworkStateMonitor when the connection comes or goes, with the network type's name. */
public interface LogListener {
    void onNetworkChanged(boolean connected, String networkType);
}
