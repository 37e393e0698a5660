/*
 * Android Handler that turns messages into calls on a MessageDispatcher held only weakly, so the
 * handler does not keep it alive. The post methods wrap JSON events or record lists in messages
 * keyed by a what code. handleMessage runs on the looper given at construction and routes codes 1
 * to 10 to the dispatcher or its identity. Codes 11 to 14 go through dispatchEvent, which chooses
 * an action by the type of msg.obj. Once the dispatcher has been collected, every message is
 * dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public class WeakMessageHandler extends Handler {
   /**
    * Only a weak reference is kept, so the dispatcher can be collected while messages are still
    * queued.
    */
   private WeakReference<MessageDispatcher> target;

   WeakMessageHandler(MessageDispatcher dispatcher, Looper looper) {
      super(looper);
      this.target = new WeakReference<>(dispatcher);
   }

   private void dispatchEvent(Message msg) {
      getPriority();
      // Codes 11 to 14 with no attached object are ignored.
      if (msg != null && msg.obj != null) {
         // Each code maps QueuedTask, TimedTask and ActivityTimer objects to one action apiece;
         // objects of any other type are ignored.
         int what = msg.what;
         byte id = 11;
         if (what == id) {
            Object obj = msg.obj;
            if (obj instanceof QueuedTask) {
               QueuedTask.enqueueByPriority((QueuedTask) obj);
            } else if (obj instanceof TimedTask) {
               ((TimedTask) obj).stop();
            } else if (obj instanceof ActivityTimer) {
               ((ActivityTimer) obj).trackResume();
            }
         } else if (msg.what == 13) {
            Object obj = msg.obj;
            if (obj instanceof QueuedTask) {
               QueuedTask.enqueueAtBack((QueuedTask) obj);
            } else if (obj instanceof TimedTask) {
               TimedTask.completeTask((TimedTask) obj);
            } else if (obj instanceof ActivityTimer) {
               ActivityTimer.onAppPaused((ActivityTimer) obj);
            }
         } else if (msg.what == 12) {
            Object obj = msg.obj;
            if (obj instanceof QueuedTask) {
               ((QueuedTask) obj).enqueue();
            } else if (obj instanceof TimedTask) {
               TimedTask.cancelTask((TimedTask) obj);
            } else if (obj instanceof ActivityTimer) {
               ActivityTimer.onAppClosed((ActivityTimer) obj);
            }
         } else if (msg.what == 14) {
            Object obj = msg.obj;
            if (obj instanceof QueuedTask) {
               QueuedTask.enqueueAtFront((QueuedTask) obj);
            } else if (obj instanceof TimedTask) {
               TimedTask.failTask((TimedTask) obj);
            } else if (obj instanceof ActivityTimer) {
               ActivityTimer.onAppResumed((ActivityTimer) obj);
            }
         }
      }
   }

   private static int getPriority() {
      return 1;
   }

   void postEvent2(JSONObject event) {
      Message message = Message.obtain();
      message.what = 2;
      message.obj = event;
      this.sendMessage(message);
   }

   void postItems6(List<ResponseRecord> records) {
      // A null or empty list sends nothing.
      if (records != null) {
         if (records.size() != 0) {
            Message message = Message.obtain();
            message.what = 6;
            message.obj = records;
            this.sendMessage(message);
         }
      }
   }

   void postEvent3(JSONObject event) {
      Message message = Message.obtain();
      message.what = 3;
      message.obj = event;
      this.sendMessage(message);
   }

   /**
    * This message carries no object; handleMessage answers it with scheduleNext.
    */
   void postEvent10() {
      Message message = Message.obtain();
      message.what = 10;
      this.sendMessage(message);
   }

   void postItems8(List<ResponseRecord> records) {
      if (records != null) {
         if (records.size() != 0) {
            Message message = Message.obtain();
            message.what = 8;
            message.obj = records;
            this.sendMessage(message);
         }
      }
   }

   void postEvent1(JSONObject event) {
      Message message = Message.obtain();
      message.what = 1;
      message.obj = event;
      this.sendMessage(message);
   }

   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // The weak reference is read once per message, so the same dispatcher serves every branch
      // below.
      MessageDispatcher dispatcher = this.target.get();
      if (dispatcher != null) {
         if (msg.what == 10) {
            dispatcher.scheduleNext();
         } else if (msg.what == 9) {
            // arg1 carries the value passed to postDelayedEvent.
            dispatcher.onTaskDone(msg.arg1);
         } else if (msg.what == 1) {
            // Codes 1, 2 and 3 each carry a JSONObject and differ only in the priority passed:
            // NONE, SINGLE or DOUBLE.
            dispatcher.recordEvent(Priority.NONE, (JSONObject) msg.obj);
         } else if (msg.what == 2) {
            dispatcher.recordEvent(Priority.SINGLE, (JSONObject) msg.obj);
         } else if (msg.what == 3) {
            dispatcher.recordEvent(Priority.DOUBLE, (JSONObject) msg.obj);
         } else if (msg.what == 4) {
            // Code 4 reads a long from the message's Bundle under a decoded key.
            dispatcher.getIdentity().saveTimestamp(
                  msg.getData().getLong(StringDecoder.decode(StringDecoder2.decode("HH0HTQ=="))));
         } else if (msg.what == 6) {
            // Codes 6 and 8 carry the lists sent by postItems6 and postItems8; code 7 carries one
            // record and code 5 an array of timestamps, neither of which this class posts.
            dispatcher.getIdentity().storeRecords((List) msg.obj);
         } else if (msg.what == 7) {
            dispatcher.getIdentity().storeRecord((ResponseRecord) msg.obj);
         } else if (msg.what == 5) {
            dispatcher.getIdentity().removeTimestamps((long[]) msg.obj);
         } else if (msg.what == 8) {
            dispatcher.getIdentity().updateRecords((List) msg.obj);
         } else {
            // Any code other than 11 to 14 is dropped here.
            if (msg.what != 11 && msg.what != 12) {
               if (msg.what != 13) {
                  if (msg.what != 14) {
                     return;
                  }
               }
            }
            dispatchEvent(msg);
         }
      }
   }

   void postDelayedEvent(int arg, long delayMillis) {
      // Removing pending code 9 messages first keeps at most one queued, so a later call replaces
      // an earlier one.
      this.removeMessages(9);
      // A negative delay is clamped to 0, so the message is sent without delay.
      delayMillis = Math.max(0L, delayMillis);
      Message message = Message.obtain();
      message.what = 9;
      message.arg1 = arg;
      this.sendMessageDelayed(message, delayMillis);
   }
}
