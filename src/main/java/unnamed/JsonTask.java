/*
 * Base for AsyncTask jobs that work with a JSON object through an accessor and report completion
 * to an optional listener. runOn executes the task on the given executor. When the background
 * result is delivered, it is cast to String and the listener, if set, is notified without
 * receiving it.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class JsonTask extends AsyncTask {
   protected final JsonAccessor accessor;
   JsonTask.Callback2 listener;

   public JsonTask(JsonTask.JsonAccessor accessor) {
      this.accessor = accessor;
   }

   public final void runOn(ThreadPoolExecutor executor) {
      this.executeOnExecutor(executor);
   }

   @Override
   protected void onPostExecute(Object result) {
      // The background result must be a String or null, or this cast throws.
      this.notifyListener((String)result);
   }

   protected void notifyListener(String result) {
      JsonTask.Callback2 l = this.listener;
      if (l != null) {
         l.onComplete();
      }

   }

   public interface Callback2 {
      void onComplete();
   }

   public interface JsonAccessor {
      JSONObject getJson();

      void setJson(JSONObject json);
   }
}
