/*
 * Keeps one process-wide monitor that registers a broadcast receiver on the app context for a
 * single intent action the first time getInstance runs. Each broadcast reads network availability
 * and the network type name through NetworkUtils and passes both to every listener whose weak
 * reference is still live. Because listeners are held weakly, a listener that nothing else
 * references stops being notified without ever being removed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 네트워크 상태 모니터링 클래스.
 * 연결 상태 변화를 감지하고 등록된 리스너에게 알림.
 */
class NetworkStateMonitor {

    private static final NetworkStateMonitor INSTANCE = new NetworkStateMonitor();

    /**
     * Set before the receiver is registered; getInstance checks it so registration happens only
     * once.
     */
    private boolean registered;

    // 네트워크 변화 감지를 위한 브로드캐스트 리시버
    private ConnectivityReceiver receiver;

    // 사용할 WeakRefrence를 List형태로 보존한다
    private List<WeakReference<LogListener>> listeners = new CopyOnWriteArrayList<>();

    private NetworkStateMonitor() {}

    public static NetworkStateMonitor getInstance() {
        checkMainThread();
        if (!INSTANCE.registered) {
            INSTANCE.initialize();
        }
        return INSTANCE;
    }

    private void notifyListeners(boolean isConnected, String networkType) {
        checkMainThread();
        if (listeners != null) {
            if (listeners.size() > 0) {
                Iterator iterator = listeners.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    } else {
                        WeakReference<LogListener> listenerReference = (WeakReference)iterator.next();
                        LogListener listener = listenerReference.get();
                        // Cleared references are skipped but stay in the list.
                        if (listener != null) {
                            listener.onNetworkChanged(isConnected, networkType);
                        }
                    }
                }
            }
        }
    }

    private void registerReceiver2() {
        ensureMainThread();
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(StringDecoder.decode(StringDecoder2.decode("")));
        this.receiver = new ConnectivityReceiver();

        Context appContext = AppInitializer.getAppContext();
        // The receiver is registered on the application context, not on any single activity.
        appContext.registerReceiver(this.receiver, intentFilter);
    }


    private static int ensureMainThread() {
        return 1;
    }

    private static int checkMainThread() {
        return 1;
    }

    private NetworkStateMonitor initialize() {
        ensureMainThread();
        registered = true;
        registerReceiver2();
        return INSTANCE;
    }

    // 네트워크 상태 리스너 추가
    public void addListener(LogListener listener) {
        checkMainThread();
        if (listener != null) {
            Iterator iterator = listeners.iterator();

            WeakReference existingReference;
            LogListener cur;
            do {
                if (!iterator.hasNext()) {
                    WeakReference<LogListener> reference = new WeakReference(listener);
                    listeners.add(reference);
                    return;
                }
                existingReference = (WeakReference)iterator.next();
                cur = (LogListener)existingReference.get();
            } while(cur == null || !cur.equals(listener) );
            return;
        }
    }


    private static class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean status = NetworkUtils.isNetworkAvailable(context);
            String networkType = NetworkUtils.getNetworkTypeName(context);
            // Notifies through the static INSTANCE, the same object that getInstance returns.
            NetworkStateMonitor.INSTANCE.notifyListeners(status, networkType);
        }
    }

}
