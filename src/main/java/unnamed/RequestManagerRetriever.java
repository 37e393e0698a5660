/*
 * getWithContext routes a context to a RequestManager: off the main thread or for an Application
 * it gets one lazily built application-wide manager, for an activity it gets the manager kept in a
 * tagged headless fragment of that activity's fragment manager, and a wrapper is unwrapped first.
 * A fragment missing from its manager is created, recorded in a pending map and added with a
 * state-loss-tolerant commit, and a main-thread message later drops the pending record. Each
 * fragment keeps the one manager the factory built for it with the fragment's lifecycle.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds or creates the RequestManager for a context; activities get theirs through an added fragment.
 */
public class RequestManagerRetriever implements Handler.Callback {

  /**
   * Pending adds for RequestManagerFragments.
   */
  @VisibleForTesting
  final Map<FragmentManager, LegacyRequestManagerFragment> pendingRequestManagerFragments = new HashMap();
  /**
   * Pending adds for SupportRequestManagerFragments.
   */
  @VisibleForTesting
  final Map<androidx.fragment.app.FragmentManager, RequestManagerFragment> pendingSupportRequestManagerFragments = new HashMap();
  /**
   * Main-looper handler with this object as callback; messages posted after a fragment add clear
   * its pending record.
   */
  private final Handler handler;
  private final RequestManagerRetriever.RequestManagerFactory requestManagerFactory;
  private final ArrayMap<View, Fragment> tempViewToSupportFragment = new ArrayMap();
  private final ArrayMap<View, android.app.Fragment> tempViewToFragment = new ArrayMap();
  private final Bundle tempBundle = new Bundle();
  /**
   * Used when no factory is given; builds a plain RequestManager.
   */
  private static final RequestManagerRetriever.RequestManagerFactory DEFAULT_FACTORY = new RequestManagerRetriever.RequestManagerFactory() {
    @Override
    @NonNull
    public RequestManager build(@NonNull ImageLoaderHost glide, @NonNull GuideAttachListener lifecycle, @NonNull EventMarker treeNode, @NonNull Context context) {
      return new RequestManager(glide, lifecycle, treeNode, context);
    }
  };
  /**
   * Tag of the headless fragment added to and looked up in each fragment manager.
   */
  @VisibleForTesting
  static final String FRAGMENT_TAG = StringDecoder2.decode("");


  /**
   * The top application level RequestManager.
   */
  private volatile RequestManager applicationManager;


  private static final String LOG_TAG = StringDecoder2.decode("");

  private static final String BUNDLE_KEY = StringDecoder2.decode("");


  public RequestManagerRetriever(@Nullable RequestManagerRetriever.RequestManagerFactory factory) {
    RequestManagerRetriever.RequestManagerFactory selectedFactory;
    if (factory != null) {
      selectedFactory = factory;
    } else {
      selectedFactory = DEFAULT_FACTORY;
    }

    this.requestManagerFactory = selectedFactory;
    this.handler = new Handler(Looper.getMainLooper(), this);
  }

  private static boolean isActivityAlive(Activity activity) {
    // Alive means not finishing; callers pass it as whether the parent is visible.
    return !activity.isFinishing();
  }

  @NonNull
  private RequestManager getApplicationManager(@NonNull Context context) {
    // Double-checked with the volatile field, so the manager is built once even when threads race;
    // it uses the application context, a LifecycleStartObserver and a DefaultTreeNode.
    if (this.applicationManager == null) {
      synchronized (this) {
        if (this.applicationManager == null) {
          ImageLoaderHost glide = ImageLoaderHost.get(context.getApplicationContext());
          this.applicationManager = this.requestManagerFactory.build(glide, new LifecycleStartObserver(), new DefaultTreeNode(), context.getApplicationContext());
        }
      }
    }

    return this.applicationManager;
  }

  @NonNull
  private LegacyRequestManagerFragment findOrCreateRequestManagerFragment(@NonNull FragmentManager fragmentManager, @Nullable android.app.Fragment parentHint, boolean isParentVisible) {
    String tag = FRAGMENT_TAG;
    // Lookup order: the committed fragment by tag, then the pending map, then a new one. The
    // pending map covers a commit not yet executed, when findFragmentByTag still misses; without
    // it two calls in one main-thread turn would add two fragments.
    LegacyRequestManagerFragment current = (LegacyRequestManagerFragment)fragmentManager.findFragmentByTag(tag);
    if (current == null) {
      current = this.pendingRequestManagerFragments.get(fragmentManager);
      if (current == null) {
        current = new LegacyRequestManagerFragment();
        current.setParentFragmentHint(parentHint);
        // Marks the new fragment's lifecycle started, before any manager is attached, when the
        // activity is not finishing.
        if (isParentVisible) {
          current.getLifecycle().onStart();
        }

        this.pendingRequestManagerFragments.put(fragmentManager, current);
        fragmentManager.beginTransaction().add(current, tag).commitAllowingStateLoss();
        // what 1 names the framework fragment manager; handleMessage removes its pending entry
        // once the queued message reaches it.
        this.handler.obtainMessage(1, fragmentManager).sendToTarget();
      }
    }

    return current;
  }

  @NonNull
  private RequestManager supportFragmentGet(@NonNull Context context, @NonNull androidx.fragment.app.FragmentManager fragmentManager, @Nullable Fragment parentHint, boolean isParentVisible) {
    RequestManagerFragment current = this.findOrCreateSupportRequestManagerFragment(fragmentManager, parentHint, isParentVisible);
    // Built only on the first call for this fragment and stored in it; later calls return the same
    // manager.
    RequestManager requestManager = current.getRequestManager();
    if (requestManager == null) {
      ImageLoaderHost glide = ImageLoaderHost.get(context);
      // The support fragment passes getRequestManagerLifecycle, the framework one getLifecycle.
      requestManager = this.requestManagerFactory.build(glide, current.getRequestManagerLifecycle(), current.getRequestManagerTreeNode(), context);
      current.setRequestManager(requestManager);
    }

    return requestManager;
  }

  @Deprecated
  @NonNull
  private RequestManager fragmentGet(@NonNull Context context, @NonNull FragmentManager fragmentManager, @Nullable android.app.Fragment parentHint, boolean isParentVisible) {
    LegacyRequestManagerFragment current = this.findOrCreateRequestManagerFragment(fragmentManager, parentHint, isParentVisible);
    RequestManager requestManager = current.getRequestManager();
    if (requestManager == null) {
      ImageLoaderHost glide = ImageLoaderHost.get(context);
      requestManager = this.requestManagerFactory.build(glide, current.getLifecycle(), current.getRequestManagerTreeNode(), context);
      current.setRequestManager(requestManager);
    }

    return requestManager;
  }

  @TargetApi(17)
  private static void assertNotDestroyed(@NonNull Activity activity) {
    // isDestroyed needs API 17; a destroyed activity is rejected with IllegalArgumentException
    // instead of getting a fragment added.
    if (activity.isDestroyed()) {
      throw new IllegalArgumentException(StringDecoder2.decode(""));
    }
  }

  @NonNull
  private RequestManagerFragment findOrCreateSupportRequestManagerFragment(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @Nullable Fragment parentHint, boolean isParentVisible) {
    String tag = FRAGMENT_TAG;
    RequestManagerFragment current = (RequestManagerFragment)fragmentManager.findFragmentByTag(tag);
    if (current == null) {
      current = this.pendingSupportRequestManagerFragments.get(fragmentManager);
      if (current == null) {
        current = new RequestManagerFragment();
        current.setParentFragmentHint(parentHint);
        if (isParentVisible) {
          current.getRequestManagerLifecycle().onStart();
        }

        this.pendingSupportRequestManagerFragments.put(fragmentManager, current);
        fragmentManager.beginTransaction().add(current, tag).commitAllowingStateLoss();
        // what 2 marks the support variant.
        this.handler.obtainMessage(2, fragmentManager).sendToTarget();
      }
    }

    return current;
  }

  @Deprecated
  @NonNull
  LegacyRequestManagerFragment getRequestManagerFragment(Activity activity) {
    FragmentManager fragmentManager = activity.getFragmentManager();
    // No parent hint; visibility comes from whether the activity is finishing.
    return this.findOrCreateRequestManagerFragment(fragmentManager, null, isActivityAlive(activity));
  }

  @NonNull
  public RequestManager getWithContext(@NonNull Context context) {
    // Null is rejected even though the parameter is marked non-null.
    if (context == null) {
      throw new IllegalArgumentException(StringDecoder2.decode(""));
    } else if (!Utils.isOnMainThread() || context instanceof Application) {
      return this.getApplicationManager(context);
    } else if (context instanceof FragmentActivity) {
      return this.getWithFragmentActivity((FragmentActivity)context);
    } else if (context instanceof Activity) {
      return this.getWithActivity((Activity)context);
    } else {
      RequestManager result;
      if (context instanceof ContextWrapper) { // 감싼 Context는 base context로 다시 찾는다
        ContextWrapper wrapper = (ContextWrapper)context;
        Context baseContext = wrapper.getBaseContext();
        // Recursion ends at a context that is not a wrapper; e.g. a theme wrapper around an
        // activity resolves to that activity's manager, while a null base context throws.
        result = this.getWithContext(baseContext);
      } else {
        result = this.getApplicationManager(context);
      }

      return result;
    }
  }

  @NonNull
  RequestManagerFragment getSupportRequestManagerFragment(FragmentActivity activity) {
    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
    return this.findOrCreateSupportRequestManagerFragment(fragmentManager, null, isActivityAlive(activity));
  }

  @NonNull
  public RequestManager getWithFragmentActivity(@NonNull FragmentActivity activity) {
    // Off the main thread an activity gets the application manager instead of a fragment.
    if (Utils.isNotOnMainThread()) {
      return this.getWithContext(activity.getApplicationContext());
    } else {
      assertNotDestroyed(activity);
      androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
      return this.supportFragmentGet(activity, fragmentManager, null, isActivityAlive(activity));
    }
  }

  @NonNull
  public RequestManager getWithActivity(@NonNull Activity activity) {
    if (Utils.isNotOnMainThread()) {
      return this.getWithContext(activity.getApplicationContext());
    } else {
      assertNotDestroyed(activity);
      FragmentManager fragmentManager = activity.getFragmentManager();
      return this.fragmentGet(activity, fragmentManager, null, isActivityAlive(activity));
    }
  }

  @Override
  public boolean handleMessage(Message message) {
    int what = message.what;
    boolean handled;
    Object fragmentManager;
    Object removed;
    // Unknown what values return false, so the Handler's own handleMessage runs for them.
    if (what != 1) {
      if (what != 2) {
        handled = false;
        fragmentManager = null;
        removed = null;
      } else {
        fragmentManager = (androidx.fragment.app.FragmentManager)message.obj;
        Map pendingSupport = this.pendingSupportRequestManagerFragments;
        removed = pendingSupport.remove(fragmentManager);
        handled = true;
      }
    } else {
      FragmentManager manager = (FragmentManager)message.obj;
      Map pending = this.pendingRequestManagerFragments;
      fragmentManager = manager;
      removed = pending.remove(manager);
      handled = true;
    }

    // A warning at level 5 (WARN) when nothing was pending for that manager, naming it.
    if (handled && removed == null && Log.isLoggable(LOG_TAG, 5)) {
      String tag = LOG_TAG;
      StringBuilder builder = new StringBuilder();
      String prefix = StringDecoder2.decode("");
      builder.append(prefix);
      builder.append(fragmentManager);
      Log.w(tag, builder.toString());
    }

    return handled;
  }

  /**
   * Lets callers supply their own RequestManager construction; the constructor falls back to the
   * default on null.
   */
  public interface RequestManagerFactory {
    @NonNull
    RequestManager build(@NonNull ImageLoaderHost glide, @NonNull GuideAttachListener lifecycle, @NonNull EventMarker treeNode, @NonNull Context context);
  }
}
