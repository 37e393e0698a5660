/*
 * Keeps one tagged ResumeFragment per Activity FragmentManager and adds each registered PAGView to
 * it as a listener. A committed add is not visible to findFragmentByTag until it executes, so
 * newly created fragments are kept in a map. A main-looper message queued right after the commit
 * removes the entry again, logging a warning if the manager was destroyed or the tag lookup
 * disagrees.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.libpag.PAGView;

public class PagFragmentRegistry implements Handler.Callback {

  private static final String FRAGMENT_TAG = StringDecoder2.decode("");
  private static final String LOG_TAG = StringDecoder2.decode("");
  private static final PagFragmentRegistry INSTANCE = new PagFragmentRegistry();

  private final Map<FragmentManager, ResumeFragment> fragments = new HashMap<>();
  private final Handler handler;

  public static PagFragmentRegistry getInstance() {
    return INSTANCE;
  }

  private PagFragmentRegistry() {
    handler = new Handler(Looper.getMainLooper(), this);
  }

  @Override
  public boolean handleMessage(Message message) {
    // Message 1 drops the pending entry once the fragment transaction has been posted.
    if (message.what == 1) {
      FragmentManager fm = (FragmentManager) message.obj;
      ResumeFragment current = (ResumeFragment) fm.findFragmentByTag(FRAGMENT_TAG);
      ResumeFragment pending = fragments.get(fm);
      if (fm.isDestroyed()) {
        Log.w(LOG_TAG, StringDecoder2.decode(""));
      }
      else if (current != pending) {
        Log.w(LOG_TAG, StringDecoder2.decode(""));
      }
      fragments.remove(fm);

      return true;
    }
    return false;
  }

  public void register(PAGView pagView) {
    // Views whose context is not itself an Activity, such as a wrapped context, are not
    // registered.
    if (pagView.getContext() instanceof Activity) {
      Activity activity = (Activity) pagView.getContext();
      FragmentManager fm = activity.getFragmentManager();
      ResumeFragment fragment = fragments.get(fm);
      if (fragment == null) {
        // A fragment added in an earlier cycle is found by its tag and reused without a map entry.
        fragment = (ResumeFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
          fragment = new ResumeFragment();
          fragments.put(fm, fragment);
          fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();

          handler.obtainMessage(1, fm).sendToTarget();
        }
      }
      fragment.addListener(pagView);
    }
  }
}
