/*
 * Tracks which registered views are on screen and reports them as JSON through one shared
 * instance. start() posts flushTask on the main looper, and pollTask re-posts it every 200 ms
 * until stop() clears pollHandler. Each flush sorts the active observers from CallbackRegistry
 * into visible roots and hidden targets in viewState. It sends one JSON report per hidden target,
 * then walks the view tree through dispatchView and visit to report the visible ones. viewState is
 * scratch data cleared at the end of every flush, so visit only finds content while a flush is
 * running.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ViewImpressionTracker implements ViewDataCollector.ViewDataListener {

  /**
   * Created eagerly; getInstance always returns this same object.
   */
  private static ViewImpressionTracker INSTANCE = new ViewImpressionTracker();
  public static Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Non-null exactly while polling runs; start and stop test it, so repeated calls have no further
   * effect.
   */
  private static Handler pollHandler = null;
  private static final Runnable flushTask = new Runnable() {
    @Override
    public final void run() {
      ViewImpressionTracker tracker = ViewImpressionTracker.getInstance();
      // Reset the per-flush counter; lastFlushNanos lets the end of the run measure how long this
      // flush took.
      tracker.viewCount = 0;
      tracker.lastFlushNanos = System.nanoTime();
      TransitionMaps viewState = tracker.viewState;
      CallbackRegistry instance = CallbackRegistry.getInstance();
      if (instance != null) {
        // Iterates a read-only view of the registry's observer collection.
        Collection<ActiveAnimation> animationCollection =
            Collections.unmodifiableCollection(instance.observers);
        for (ActiveAnimation animationCallback : animationCollection) {
          View rootView = animationCallback.getView();
          // Inactive observers are skipped and appear in no report.
          if (animationCallback.isActive()) {
            String animationId = animationCallback.id;
            if (rootView != null) {
              String hidden;
              if (rootView.hasWindowFocus()) {
                // Walk from the root up through View parents, with v1 collecting the chain so far.
                // Reaching a parent that is not a View means every view on the chain passed, so
                // the whole chain joins ignoredViews and hidden stays null. The first view with a
                // hidden reason stops the walk with that reason, and the chain is dropped.
                HashSet<View> v1 = new HashSet<>();
                View next = rootView;
                do {
                  if (next == null) {
                    viewState.ignoredViews.addAll(v1);
                    hidden = null;
                    break;
                  }
                  hidden = ViewVisibility.getHiddenReason(next);
                  if (hidden != null) {
                    break;
                  }
                  v1.add(next);
                  ViewParent parent = next.getParent();
                  if (parent instanceof View) {
                    next = (View) parent;
                  } else {
                    next = null;
                  }
                } while (true);
              } else {
                // Without window focus, the root counts as hidden, with a decoded reason string.
                hidden = Strings2.decode("");
              }
              // Visible roots are named for the tree walk and have their changes recorded; hidden
              // ones keep their view and reason for a separate report.
              if (hidden == null) {
                viewState.ignoredNames.add(animationId);
                viewState.viewNames.put(rootView, animationId);
                viewState.recordChanges(animationCallback);
              } else {
                viewState.targetNames.add(animationId);
                viewState.namedViews.put(animationId, rootView);
                viewState.nameMap.put(animationId, hidden);
              }
            } else {
              // A missing view is still reported as a hidden target, with no view stored.
              viewState.targetNames.add(animationId);
              viewState.nameMap.put(animationId, Strings2.decode(""));
            }
          }
        }
      }
      // One timestamp shared by every report sent in this flush.
      long timeNano = System.nanoTime();
      ViewDataCollector jsonSurface = tracker.jsonBuilder.store;
      if (tracker.viewState.targetNames.size() > 0) {
        // Each hidden target gets its own report: a root object from store, plus a child from
        // sharedState carrying the id and hidden reason, sent with a one-element id set.
        for (String animId : tracker.viewState.targetNames) {
          JSONObject mainJSON = jsonSurface.toJson(null);
          View activeView = tracker.viewState.namedViews.get(
              animId);
          ViewDataCollector jsonCollector = tracker.jsonBuilder.sharedState;
          String hiddenName = tracker.viewState.nameMap.get(animId);
          if (hiddenName != null) {
            JSONObject subJSON = jsonCollector.toJson(activeView);
            Guard.putId(subJSON, animId);
            Guard.putHiddenReason(subJSON, hiddenName);
            Guard.addChild(mainJSON, subJSON);
          }
          Guard.finish(mainJSON);
          HashSet<String> arraySet = new HashSet<>();
          arraySet.add(animId);
          JsonDataHolder controller = tracker.dispatcher;
          controller.owner.execute(
              new SendResultTask(controller, arraySet, mainJSON, timeNano));
        }
      }
      // All visible roots share one report: the tree is walked from the top in ANCESTOR mode, and
      // visit fills sub with the matching views.
      if (tracker.viewState.ignoredNames.size() > 0) {
        JSONObject sub = jsonSurface.toJson(null);
        tracker.dispatchView(null, jsonSurface, sub, ImpressionType.ANCESTOR);
        Guard.finish(sub);
        JsonDataHolder controller = tracker.dispatcher;
        HashSet<String> arraySet = tracker.viewState.ignoredNames;
        controller.owner.execute(
            new SendResultTask(controller, arraySet, sub, timeNano));
      } else {
        // With nothing visible, the dispatcher is asked for data instead of being sent a report.
        tracker.dispatcher.requestData();
      }
      // Clear all scratch state so the next flush starts with empty maps and reversed false.
      TransitionMaps viewState1 = tracker.viewState;
      viewState1.viewNames.clear();
      viewState1.viewChanges.clear();
      viewState1.namedViews.clear();
      viewState1.ignoredViews.clear();
      viewState1.ignoredNames.clear();
      viewState1.targetNames.clear();
      viewState1.nameMap.clear();
      viewState1.reversed = false;
      tracker.logFlushDuration(System.nanoTime() - tracker.lastFlushNanos);
    }
  };
  /**
   * Posts a flush, then schedules itself again after 200 ms; once stop() nulls pollHandler, the
   * chain ends at its next run.
   */
  private static final Runnable pollTask = new Runnable() {
    @Override
    public final void run() {
      if (pollHandler != null) {
        pollHandler.post(flushTask);
        pollHandler.postDelayed(pollTask, 200);
      }
    }
  };
  private long lastFlushNanos;
  private int viewCount;

  public List<Object> pendingObjects = new ArrayList<>();
  private TransitionMaps viewState = new TransitionMaps();
  private ServiceContainer jsonBuilder = new ServiceContainer();
  /**
   * Reports are handed to the dispatcher's owner as SendResultTask objects; the dispatcher is
   * built on a SerialExecutor.
   */
  JsonDataHolder dispatcher = new JsonDataHolder(new SerialExecutor());

  ViewImpressionTracker() {
  }

  private void logFlushDuration(long j) {
    if (pendingObjects.size() > 0) {
      for (Object obj : pendingObjects) {
        TimeUnit.NANOSECONDS.toMillis(j);
      }
    }
  }

  /**
   * Only the first call, or the first after stop(), begins polling: it flushes right away and
   * schedules the next poll 200 ms later.
   */
  public static void start() {
    if (pollHandler == null) {
      pollHandler = new Handler(Looper.getMainLooper());
      pollHandler.post(flushTask);
      pollHandler.postDelayed(pollTask, 200);
    }
  }

  /**
   * Removes pending pollTask posts and clears pollHandler; only pollTask callbacks are removed.
   */
  public static void stop() {
    Handler handler = pollHandler;
    if (handler != null) {
      handler.removeCallbacks(pollTask);
      pollHandler = null;
    }
  }

  /**
   * The traversal flag passed on is true only in ANCESTOR mode.
   */
  private void dispatchView(View view, ViewDataCollector jSONSurface,
      JSONObject jSONObject, int impressionCode) {
    jSONSurface.traverse(view, jSONObject, this, impressionCode == ImpressionType.ANCESTOR);
  }

  public static ViewImpressionTracker getInstance() {
    return INSTANCE;
  }

  /**
   * Called by the traversal for each view. Only on-screen views count: views on a visible root's
   * ancestor chain use ANCESTOR mode, views reached after a named root is found use DESCENDANT
   * mode, and all others are skipped without descending.
   */
  @Override
  public final void visit(View view, ViewDataCollector jSONSurface, JSONObject jSONObject) {
    boolean isVisibleOnScreen = ViewVisibility.getHiddenReason(view) == null;
    if (isVisibleOnScreen) {
      int impressionCode;
      if (viewState.ignoredViews.contains(view)) {
        impressionCode = ImpressionType.ANCESTOR;
      } else if (viewState.reversed) {
        impressionCode = ImpressionType.DESCENDANT;
      } else {
        impressionCode = ImpressionType.NONE;
      }
      if (impressionCode != ImpressionType.NONE) {
        JSONObject viewJson = jSONSurface.toJson(view);
        Guard.addChild(jSONObject, viewJson);
        boolean pollingStateInSubView = false;
        String pollingState;
        // A view listed in viewNames is a visible root: it gets its id, is removed so it matches
        // only once, and switches later views to DESCENDANT mode.
        if (viewState.viewNames.size() == 0) {
          pollingState = null;
        } else {
          pollingState = viewState.viewNames.get(view);
          if (pollingState != null) {
            viewState.viewNames.remove(view);
          }
        }
        if (pollingState != null) {
          Guard.putId(viewJson, pollingState);
          viewState.reversed = true;
          pollingStateInSubView = true;
        }
        // A named root is not descended here; any other view gets its recorded changes, which are
        // removed once used, and its children are visited in the same mode.
        if (!pollingStateInSubView) {
          TransitionMaps viewState = this.viewState;
          TransitionMaps.ViewChanges viewChanges = viewState.viewChanges.get(view);
          if (viewChanges != null) {
            viewState.viewChanges.remove(view);
          }
          if (viewChanges != null) {
            Guard.putChanges(viewJson, viewChanges);
          }
          dispatchView(view, jSONSurface, viewJson, impressionCode);
        }
        // Counts each view added to a report during this flush.
        viewCount++;
      }
    }
  }
}
