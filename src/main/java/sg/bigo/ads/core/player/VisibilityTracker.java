/*
 * Starts the registered player view with the largest on-screen share of at least half and pauses
 * views below that threshold. Views are held weakly in a list guarded by the instance lock, and
 * cleared references are pruned during scans. While views remain and the screen is on,
 * checkVisibility reruns on the main looper every 500 ms. App resume and screen state 1 restart
 * the loop, and app stop and an emptied list stop it. One shared instance comes from
 * InstanceHolder, and its constructor queues an AdCoreRegistration task for itself.
 */
package sg.bigo.ads.core.player;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import sg.bigo.ads.api.core.AdCore;
import sg.bigo.ads.api.core.AdCore.AppStateListener;
import sg.bigo.ads.api.core.AdCoreRegistration;
import sg.bigo.ads.common.device.SystemInfo;
import sg.bigo.ads.common.device.SystemInfo.ScreenStateListener;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.ViewUtils;
import sg.bigo.ads.core.player.mediaplayer.PlayerView;

import unnamed.StringDecoder2;

public final class VisibilityTracker implements AppStateListener, ScreenStateListener {
   /**
    * Weak references let tracked players be collected; addView, removeView and checkVisibility
    * drop cleared entries.
    */
   private final ArrayList<WeakReference<View>> views = new ArrayList();
   /**
    * Posted checks run on the main thread; stopChecks also runs one directly on the caller's
    * thread.
    */
   @NonNull
   final Handler handler = new Handler(Looper.getMainLooper());
   // Re-checks every 500 ms while there are tracked players and the screen is on.
   private final Runnable visibilityChecker = new Runnable() {
      @Override
      public final void run() {
         if(!VisibilityTracker.this.checkVisibility()) {
            return;
         }

         // Rescheduled only while checkVisibility reports views present and an active screen;
         // otherwise the loop ends until restartChecks posts it again.
         VisibilityTracker.this.handler.postDelayed(this, 500L);
      }
   };
   /**
    * Ensures this tracker is added as a SystemInfo listener only once, on the first added view.
    */
   public boolean registered = false;

   private VisibilityTracker() {
      AdCore adCore = AdCore.getInstance();
      // Registration is posted with a 1 ms delay through TaskDispatcher rather than run inside the
      // constructor.
      TaskDispatcher.postDelayed(2, new AdCoreRegistration(adCore, this), 1L);
   }

   VisibilityTracker(byte unused) {
      this();
   }

   private synchronized void restartChecks() {
      // Clearing first keeps a single chain of checks alive instead of stacking a new 500 ms loop
      // on each call.
      this.stopChecks();
      AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
      this.handler.post(this.visibilityChecker);
   }

   private synchronized void stopChecks() {
      AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
      // Removes every pending callback on this handler, which here is only the checker, then
      // checks once directly so players match the current state; e.g. all are paused when the
      // screen is off.
      this.handler.removeCallbacksAndMessages((Object)null);
      this.checkVisibility();
   }

   @Override
   public final void onResume() {
      this.restartChecks();
      AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
   }

   @Override
   public final void onScreenStateChanged(int state) {
      // Only state 1 restarts the loop; otherwise the running loop ends on its next check once the
      // screen is not reported on.
      if(state == 1) {
         this.restartChecks();
      }

   }

   public final synchronized void addView(@NonNull PlayerView playerView) {
      // The scan prunes cleared references and stops at the first match, so a duplicate is only
      // logged.
      Iterator<WeakReference<View>> iterator = this.views.iterator();

      boolean alreadyAdded;
      while(true) {
         if(!iterator.hasNext()) {
            alreadyAdded = false;
            break;
         }

         View view = iterator.next().get();
         if(view == null) {
            iterator.remove();
         } else if(view == playerView) {
            alreadyAdded = true;
            break;
         }
      }

      if(alreadyAdded) {
         AdLogger.warn(StringDecoder2.decode(""), StringDecoder2.decode(""));
      } else {
         this.views.add(new WeakReference(playerView));
         AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + this.views.size());
         this.restartChecks();
         if(!this.registered) {
            this.registered = true;
            SystemInfo.addListener(this);
         }
      }

   }

   @Override
   public final void onStop() {
      AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
      this.stopChecks();
   }

   public final synchronized void removeView(@NonNull PlayerView playerView) {
      Iterator<WeakReference<View>> iterator = this.views.iterator();

      // Removes the matching view after pausing it, along with any cleared references, and scans
      // the whole list.
      while(iterator.hasNext()) {
         View view = iterator.next().get();
         if(view != null) {
            if(view != playerView) {
               continue;
            }

            ((PlayerView)view).pause();
         }

         iterator.remove();
      }

      AdLogger.print(0, 3, StringDecoder2.decode(""), (new StringBuilder(StringDecoder2.decode(""))).append(this.views.size()).toString());
      // With nothing left, pending checks are cancelled, and the direct check returns false at
      // once.
      if(this.views.isEmpty()) {
         this.stopChecks();
      }
   }

   // Keeps the most visible player (at least half on screen) running and pauses the others.
   final synchronized boolean checkVisibility() {
      if(this.views.isEmpty()) {
         return false;
      } else {
         Context context = AppContext.context;
         boolean screenActive;
         // Without an app context or with the screen off, no view qualifies, so every tracked
         // player is paused.
         if(context != null && SystemInfo.isScreenOn()) {
            screenActive = true;
         } else {
            screenActive = false;
         }

         View bestView = null;
         Iterator<WeakReference<View>> iterator = this.views.iterator();
         int maxPercent = 0;

         while(iterator.hasNext()) {
            View view = iterator.next().get();
            // A null from a cleared reference also fails this test and is dropped.
            if(!(view instanceof PlayerView)) {
               iterator.remove();
               AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
               continue;
            }

            if(context == null) {
               context = view.getContext();
            }

            Rect rect = new Rect();
            boolean visible = ViewUtils.getVisibleRect(view, rect);
            float visibleRatio = 0.0F;
            if(visible) {
               // E.g. a 400 x 300 view with a visible rect of 400 x 200 gives 80000 / 120000,
               // about 0.67, so percent is 66 and the view qualifies.
               float viewArea = view.getHeight() * 1.0F * view.getWidth();
               float visibleArea = rect.height() * 1.0F * rect.width();
               // A zero-size view keeps ratio 0 and is paused.
               if(viewArea <= 0.0F) {
                  AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
               } else {
                  visibleRatio = visibleArea / viewArea;
               }
            }

            int percent = (int)(100.0F * visibleRatio);
            if(percent >= maxPercent && percent >= 50 && screenActive) {
               // On a tie the earlier best is paused and the later view wins.
               if(percent == maxPercent) {
                  ((PlayerView)bestView).pause();
               } else {
                  maxPercent = percent;
               }

               bestView = view;
               continue;
            }

            ((PlayerView)view).pause();
         }

         if(bestView != null) {
            PlayerView player = (PlayerView)bestView;
            int playStatus = player.getPlayStatus();
            // The chosen player is started unless its play status is 2, 5 or 0.
            if(playStatus != 2 && playStatus != 5 && playStatus != 0) {
               player.start();
            }
         }

         return screenActive;
      }
   }

   /**
    * Holder-class idiom: the instance is built when getInstance first loads this class, and JVM
    * class initialization runs that only once.
    */
   public static final class InstanceHolder {
      private static final VisibilityTracker instance = new VisibilityTracker((byte)0);

      public static VisibilityTracker getInstance() {
         return instance;
      }
   }
}
