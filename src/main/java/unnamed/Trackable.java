/*
 * Interface for objects that expose an elapsed time, a start time, whether they are tracking, and
 * a count.
 */
package unnamed;

public interface Trackable {

	void setElapsedTime(long time);

	long getElapsedTime();

	boolean isTracking();

	long getStartTime();

	int getCount();
}
