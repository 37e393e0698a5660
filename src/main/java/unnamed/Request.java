/*
 * State checks, comparison with another request, and pause, clear and recycle.
 */
package unnamed;

/**
 * 通用的请求接口
 */
public interface Request {

	void clear();

	boolean matches(Request other);

	boolean isRunning();

	boolean isComplete();

	boolean isCancelled();

	boolean isEmpty();

	void pause();

	boolean isPaused();

	void recycle();

}
