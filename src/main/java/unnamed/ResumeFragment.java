/*
 * Fragment that calls each registered ResumeCallback every time it resumes, holding the callbacks
 * only weakly.
 */
package unnamed;

import android.app.Fragment;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ResumeFragment extends Fragment {
    // 以弱引用持有的 onResume 监听者
    private final Set<ResumeCallback> resumeListeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onResume() {
        super.onResume();
        // A listener that has been garbage-collected drops out of the weak set and is no longer
        // called.
        for (ResumeCallback listener : resumeListeners) {
            if (listener != null)
                listener.onResume();
        }
    }

    public void addListener(ResumeCallback listener) {
        resumeListeners.add(listener);
    }
}
