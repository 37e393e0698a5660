/*
 * Turns one ad's playback progress and player events into tracker URL dispatches and report
 * events. sendTrackers, flushTrackers and onProgress remove list entries as they handle them, so
 * each entry fires at most once. sendTracker and sendTrackers set a tracker's primary flag, and a
 * tracker with that flag is skipped later unless hasExtra is set. onProgress is called repeatedly
 * with the current position and percentage. It drains the ad's progress and offset trackers and
 * two private threshold lists, reporting each threshold once. The finished flag, set by
 * flushTrackers for one event name, makes reportStartEvents do nothing.
 */
package sg.bigo.ads.core.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import sg.bigo.ads.api.core.RichAdItem;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.net.NetClient;
import sg.bigo.ads.common.http.TaskExecutor;
import sg.bigo.ads.common.net.request.HttpRequest;
import sg.bigo.ads.common.net.request.UrlRequest;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.core.cache2.AdSlot;
import sg.bigo.ads.core.report2.AdEventReporter;
import sg.bigo.ads.core.session.AdSessionWrapper;
import sg.bigo.ads.core.xml.AdMaterial;
import sg.bigo.ads.core.xml.RankedTextItem;
import sg.bigo.ads.core.xml.TextItem;
import sg.bigo.ads.core.xml.WeightedValue;

import unnamed.ActionDispatcher;
import unnamed.Checks2;
import unnamed.FrameTicker;
import unnamed.Guard;
import unnamed.StringDecoder2;

public final class ProgressReporter {
   public final AdMaterial ad;
   @NonNull
   private final AdSlot eventSender;
   @Nullable
   public AdSessionWrapper progressListener;
   public boolean started;
   /**
    * Set by flushTrackers for one particular decoded event name; once true, reportStartEvents
    * sends nothing.
    */
   private boolean finished = false;
   public boolean skipped;
   public boolean muted;
   public boolean paused;
   /** The video was paused by the player and not resumed yet. */
   public boolean wasPaused;
   public boolean completed;
   public boolean ready = false;
   /**
    * Percentage thresholds still to be reported, in ascending order; onProgress removes each one
    * once it is reached.
    */
   private final List<Integer> progressSteps = new ArrayList<>(4);
   /**
    * Playback-time thresholds in milliseconds still to be reported; 2000 to 10000 map to event
    * types 11 to 15.
    */
   private final List<Integer> timeSteps = new ArrayList<>(5);

   public ProgressReporter(@NonNull AdMaterial ad, @NonNull AdSlot eventSender) {
      this.ad = ad;
      this.eventSender = eventSender;
      this.progressSteps.add(0);
      this.progressSteps.add(25);
      this.progressSteps.add(50);
      this.progressSteps.add(75);
      this.timeSteps.add(2000);
      this.timeSteps.add(3000);
      this.timeSteps.add(5000);
      this.timeSteps.add(8000);
      this.timeSteps.add(10000);
   }

   // Fills the URL's macros with the current formatted time and a random eight-digit number.
   private static String expandMacros(String url) {
      // An empty URL yields "", which callers treat as nothing to send.
      if(StringUtils.isEmpty((CharSequence)url)) {
         return "";
      }

      String timestamp = (new SimpleDateFormat(StringDecoder2.decode(""), Locale.getDefault())).format(new Date());
      String withTimestamp = StringUtils.replace(url, StringDecoder2.decode(""), timestamp, true);
      // Math.random() is in [0, 1), so the value runs from 10000000 to 99999999.
      String randomNumber = "" + ((int)(Math.random() * 9.0E7) + 10000000);
      return StringUtils.replace(withTimestamp, StringDecoder2.decode(""), randomNumber, true);
   }

   /**
    * Sends each URL straight through NetClient on the compute executor, without macro expansion
    * and without setting primary, so the same list can be sent again; a null list and null entries
    * are skipped.
    */
   public static void sendTrackingUrls(List<TextItem> trackers) {
      if(trackers != null) {
         Iterator iterator = trackers.iterator();

         while(iterator.hasNext()) {
            TextItem tracker = (TextItem)iterator.next();
            if(tracker != null) {
               String url = tracker.value;
               // A tracker whose primary flag is set is sent only if hasExtra is also true;
               // sendTrackers and sendTracker use the same check.
               if(!StringUtils.isEmpty((CharSequence)url) && (!tracker.primary || tracker.hasExtra)) {
                  HttpRequest request = new HttpRequest(new UrlRequest(url));
                  request.executor = TaskExecutor.getComputeExecutor();
                  NetClient.execute(request, null);
               } else {
                  AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
               }
            }
         }
      }

   }

   /**
    * Passes the item's own report params and extras along with the event type; onProgress uses it
    * for the time and percentage thresholds.
    */
   public static void reportEvent(RichAdItem item, int eventType) {
      AdEventReporter.reportItemWithTime(item, eventType, item.getReportParams(), item.getReportExtras());
   }

   public final void reportStartEvents() {
      // Start trackers are skipped once flushTrackers has marked the reporter finished.
      if(!this.finished) {
         this.flushTrackers(this.ad.startTrackers, StringDecoder2.decode(""));
      }

   }

   /**
    * Expands macros, substitutes value for one placeholder and dispatches through the slot, then
    * removes every entry, sent or not, so the list must be modifiable and ends empty.
    */
   public final void sendTrackers(String value, @Nullable List<TextItem> trackers) {
      if(trackers != null) {
         Iterator iterator = trackers.iterator();

         while(iterator.hasNext()) {
            TextItem tracker = (TextItem)iterator.next();
            String url = tracker.value;
            if(!StringUtils.isEmpty((CharSequence)url) && (!tracker.primary || tracker.hasExtra)) {
               url = expandMacros(url);
               String finalUrl;
               if(StringUtils.isEmpty((CharSequence)url)) {
                  finalUrl = "";
               } else {
                  finalUrl = StringUtils.replace(url, StringDecoder2.decode(""), value, false);
               }

               // Marked before the empty check, so a tracker whose URL came out empty also counts
               // as handled.
               tracker.primary = true;
               if(!StringUtils.isEmpty((CharSequence)finalUrl)) {
                  this.eventSender.dispatch(StringDecoder2.decode(""), finalUrl, StringDecoder2.decode(""));
                  AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(finalUrl)));
               }
            } else {
               AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
            }

            iterator.remove();
         }
      }

   }

   /**
    * Unlike sendTrackers it leaves the tracker in its list; onProgress and flushTrackers remove it
    * themselves.
    */
   public final void sendTracker(@NonNull TextItem tracker, String eventName) {
      String url = tracker.value;
      if(!StringUtils.isEmpty((CharSequence)url) && (!tracker.primary || tracker.hasExtra)) {
         url = expandMacros(url);
         // Set before the empty check, so a URL that expands to nothing is not tried again unless
         // hasExtra is true.
         tracker.primary = true;
         if(StringUtils.isEmpty((CharSequence)url)) {
            return;
         }

         this.eventSender.dispatch(eventName, url, StringDecoder2.decode(""));
         AdLogger.print(0, 3, StringDecoder2.decode(""), (new StringBuilder(StringDecoder2.decode(""))).append(eventName).append(StringDecoder2.decode(""))
          .append(url).toString());
      } else {
         AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
      }

   }

   // progress[0] is the playback position in milliseconds, progress[2] the played percentage.
   public final void onProgress(@Nullable int[] progress, RichAdItem item) {
      if(progress != null && progress.length > 2) {
         int position = progress[0];
         int percent = progress[2];
         // Progress trackers fire once percent reaches their weight; e.g. at 30 percent a tracker
         // weighted 25 fires and one weighted 50 waits for a later call.
         Iterator iterator = this.ad.progressTrackers.iterator();

         while(iterator.hasNext()) {
            WeightedValue tracker = (WeightedValue)iterator.next();
            if(percent >= tracker.weight) {
               this.sendTracker(tracker, StringDecoder2.decode(""));
               iterator.remove();
            }
         }

         // Offset trackers compare the position in milliseconds with their rank.
         iterator = this.ad.offsetTrackers.iterator();

         while(iterator.hasNext()) {
            RankedTextItem tracker = (RankedTextItem)iterator.next();
            if(position >= tracker.rank) {
               this.sendTracker(tracker, StringDecoder2.decode(""));
               iterator.remove();
            }
         }

         // Every threshold already passed is reported in list order; e.g. a first call at position
         // 5500 reports 11, 12 and 13 and leaves 8000 and 10000.
         Iterator stepIterator = this.timeSteps.iterator();

         while(stepIterator.hasNext()) {
            int step = ((Integer)stepIterator.next()).intValue();
            if(position >= step) {
               int eventType;
               switch(step) {
               case 2000:
                  eventType = 11;
                  break;
               case 3000:
                  eventType = 12;
                  break;
               case 5000:
                  eventType = 13;
                  break;
               case 8000:
                  eventType = 14;
                  break;
               case 10000:
                  eventType = 15;
                  break;
               default:
                  eventType = step;
               }

               reportEvent(item, eventType);
               stepIterator.remove();
            }
         }

         // Percentages 0, 25, 50 and 75 map to event types 2, 3, 4 and 5, and the last three also
         // pass the matching state to the session listener; a jump straight to 60 percent reports
         // 2, 3 and 4 in one call.
         stepIterator = this.progressSteps.iterator();

         while(stepIterator.hasNext()) {
            int step = ((Integer)stepIterator.next()).intValue();
            if(percent >= step) {
               if(step != 0) {
                  AdSessionWrapper listener;
                  if(step != 25) {
                     if(step != 50) {
                        if(step == 75) {
                           step = 5;
                           listener = this.progressListener;
                           if(listener != null) {
                              listener.reportState(AdSessionWrapper.EventType.TYPE_THREE);
                           }
                        }
                     } else {
                        step = 4;
                        listener = this.progressListener;
                        if(listener != null) {
                           listener.reportState(AdSessionWrapper.EventType.TYPE_TWO);
                        }
                     }
                  } else {
                     step = 3;
                     listener = this.progressListener;
                     if(listener != null) {
                        listener.reportState(AdSessionWrapper.EventType.TYPE_ONE);
                     }
                  }
               } else {
                  // At 0 percent the listener's dispatcher, if present, gets a JSON event with the
                  // ad duration, the volume (0 when muted, otherwise 1) and the FrameTicker
                  // progress, and the listener is marked ready.
                  AdSessionWrapper listener = this.progressListener;
                  if(listener != null) {
                     float duration = this.ad.duration;
                     float volume;
                     if(this.muted) {
                        volume = 0.0F;
                     } else {
                        volume = 1.0F;
                     }

                     ActionDispatcher dispatcher = listener.listener;
                     if(dispatcher != null) {
                        // A duration of zero or less throws IllegalArgumentException out of
                        // onProgress before anything is sent to the view.
                        if(duration <= 0.0F) {
                           throw new IllegalArgumentException(StringDecoder2.decode(""));
                        }

                        ActionDispatcher.requireUnitRange(volume);
                        Checks2.checkState(dispatcher.view);
                        JSONObject event = new JSONObject();
                        Guard.put(event, StringDecoder2.decode(""), duration);
                        Guard.put(event, StringDecoder2.decode(""), volume);
                        float level = FrameTicker.getInstance().progress;
                        Guard.put(event, StringDecoder2.decode(""), level);
                        dispatcher.view.bridge.callJs(StringDecoder2.decode(""), event);
                        listener.ready = true;
                        listener.logMessage((new StringBuilder(StringDecoder2.decode(""))).append(duration).append(StringDecoder2.decode("")).append(volume).toString());
                     }
                  }

                  step = 2;
               }

               // step now holds the event type, not the threshold.
               reportEvent(item, step);
               stepIterator.remove();
            }
         }
      }

   }

   /**
    * Sends and removes every tracker and returns true if the list held at least one; sent is set
    * in the loop update, so it stays false for an empty list.
    */
   public final boolean flushTrackers(@NonNull List<? extends TextItem> trackers, String eventName) {
      Iterator iterator = trackers.iterator();

      boolean sent;
      for(sent = false; iterator.hasNext(); sent = true) {
         // Matching one decoded event name marks the reporter finished, which stops later
         // reportStartEvents calls.
         if(eventName.equals(StringDecoder2.decode(""))) {
            this.finished = true;
         }

         this.sendTracker((TextItem)iterator.next(), eventName);
         iterator.remove();
      }

      return sent;
   }

   /** The ad was clicked: its click trackers are sent. */
   public final void onClick() {
      this.flushTrackers(this.ad.clickTrackers, StringDecoder2.decode(""));
   }

   public final void reportEndEvents() {
      this.flushTrackers(this.ad.endTrackers, StringDecoder2.decode(""));
   }
}
