// Stand-in for the cn.shuzilm device-id SDK (native-only, not served): the id callback.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
