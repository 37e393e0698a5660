/*
 * Handler bound to a given looper that carries a name used only in toString; dispatch and send
 * just call through to Handler.
 */
package sg.bigo.ads.common.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import unnamed.StringDecoder2;

public final class NamedHandler extends Handler {
    /**
     * Set once in the constructor and read only by toString.
     */
    private String threadName;

    public NamedHandler(String name, Looper looper) {
        super(looper);
        threadName = name;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }

    @Override
    public final String toString() {
        return StringDecoder2.decode("") + threadName + StringDecoder2.decode("");
    }

    @Override
    public final boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return super.sendMessageAtTime(msg, uptimeMillis);
    }
}
