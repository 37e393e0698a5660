/*
 * Checks the package installer once per second for a session belonging to a given package,
 * starting after a two-second delay. All checks share one Timer and a map of pending tasks keyed
 * by package name. If a session is found before the timeout, the task removes itself and sends a
 * request with the elapsed seconds and the extra value. If the timeout passes first, the task
 * removes itself without sending anything. Only one task per package can be pending at a time.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInstaller;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Watches for a package installer session of a package and reports once one appears.
 */
public final class Tracker {

	private static final String TAG = StringDecoder2.decode("");
	private static Timer timer;

	public static Timer getTimer() {
		return timer;
	}

	/**
	 * Pending tasks keyed by package name; finish removes an entry, which lets track schedule that
	 * package again.
	 */
	private static final HashMap<String, TrackerHub> tasks = new HashMap<>();

	public static HashMap getTasks() {
		return tasks;
	}

	public final boolean hasSession(Context context, String pkg) {
		try {
			for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller()
					.getAllSessions()) {
				// Sessions without a package name are skipped; any Throwable from the installer
				// query is printed and treated as no session.
				if (session.getAppPackageName() != null && session.getAppPackageName().equals(pkg)) {
					return true;
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	public final void track(Context context, int id, String packageName, String extra) {
		if (tasks.containsKey(packageName)) {
			AppLog2.debugMulti(StringDecoder2.decode(""), TAG,
					StringDecoder2.decode("") + packageName);
		} else {
			// A timeout of 120000 ms, which is two minutes, after which run stops checking.
			Tracker.TrackerHub hub = new Tracker.TrackerHub(120000L, context, id, packageName, extra);
			if (timer == null) {
				timer = new Timer();
			}

			Timer currentTimer = timer;
			if (currentTimer != null) {
				// The first check runs after 2000 ms and then every 1000 ms, so roughly 119 checks
				// fit before the timeout.
				currentTimer.schedule(hub, 2000L, 1000L);
				tasks.put(packageName, hub);
				if (AppLog.isEnabled()) {
					AppLog2.debugMulti(StringDecoder2.decode(""), TAG,
							StringDecoder2.decode("") + id + StringDecoder2.decode("") + packageName
									+ StringDecoder2.decode("") + extra);
				}
			}
		}
	}

	private Tracker() {
	}

	public static final Tracker INSTANCE = new Tracker();

	private static final class TrackerHub extends TimerTask {

		private AtomicLong startTime;
		private final Context context;
		private final int id;
		private final String packageName;
		private final String extra;
		private boolean finished;
		private final long timeoutMillis;

		/**
		 * Sets finished, cancels this task and purges the timer so the cancelled task leaves its
		 * queue; any exception here is swallowed.
		 */
		private final void finish() {
			this.finished = true;

			try {
				Tracker.getTasks().remove(this.packageName);
				this.cancel();
				Timer currentTimer = Tracker.getTimer();
				if (currentTimer != null) {
					currentTimer.purge();
				}
			} catch (Exception e) {
			}

		}

		@Override
		public void run() {
			// Clamped at zero, so a clock that moves backwards cannot give a negative elapsed
			// time.
			long elapsed = MathOps.maxLong(System.currentTimeMillis() - this.startTime.get(), 0L);
			if (elapsed >= this.timeoutMillis) {
				this.finish();
				if (AppLog.isEnabled()) {
					AppLog2.debugMulti(StringDecoder2.decode(""),
							StringDecoder2.decode(""),
							StringDecoder2.decode("") + this.timeoutMillis / 1000.0F
									+ StringDecoder2.decode("") + this.id
									+ StringDecoder2.decode("") + this.packageName
									+ StringDecoder2.decode("") + this.extra);
				}
				return;
			}
			// finished stops a run that was already queued before finish cancelled the task.
			if (!this.finished && Tracker.INSTANCE.hasSession(this.context, this.packageName)) {
				this.finish();
				// The elapsed time is sent in seconds, so 5300 ms becomes 5.3.
				RequestFactoryKt.createRequest(StringDecoder2.decode("")).setId(this.id)
						.addParam(StringDecoder2.decode(""), String.valueOf(elapsed / 1000.0F))
						.addParam(StringDecoder2.decode(""), this.extra).send();
				if (AppLog.isEnabled()) {
					AppLog2.debugMulti(StringDecoder2.decode(""),
							StringDecoder2.decode(""),
							StringDecoder2.decode("") + this.id
									+ StringDecoder2.decode("") + this.packageName
									+ StringDecoder2.decode("") + this.extra);
				}
			}
		}

		public TrackerHub(long timeout,
				Context context,
				int id,
				String packageName,
				String extra) {
			super();
			this.timeoutMillis = timeout;
			this.context = context;
			this.id = id;
			this.packageName = packageName;
			this.extra = extra;
			// The start time is taken when the task is built, not at its first run, so the 2000 ms
			// delay counts toward the timeout.
			this.startTime = new AtomicLong(0L);
			this.startTime.set(System.currentTimeMillis());
		}
	}
}
