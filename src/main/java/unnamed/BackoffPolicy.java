/*
 * Tracks consecutive failed server responses and decides when the next request may go out.
 * updateBackoff sorts each status: a final one clears the count, and any other raises failureCount
 * and sets backoffEndTimeMillis from calculateBackoffMillis. isRequestAllowed compares that end
 * time with randomizer.v1uBHa_y(), which updateBackoff also uses as the current time. All state is
 * read and written under the instance lock.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.util.concurrent.TimeUnit;

class BackoffPolicy {

    private static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24L);

    private synchronized void resetFailures() {
        this.failureCount = 0;
    }

    private static boolean isResponseFinal(int status) {
        // Statuses 2xx, 401 and 404 count as final; 400 or 503 do not.
        return (status >= 200 && status < 300) || status == 401 || status == 404;
    }

    @GuardedBy("this")
    private long backoffEndTimeMillis;

    // 한도
    private static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30L);

    // 첫번째에서 연이은 n번의 실패 횟수를 기록하고 있다.
    @GuardedBy("this")
    private int failureCount;

    private final com.google.firebase.installations.d_ randomizer = com.google.firebase.installations.d_.g_3ahy0a();

    // 현재 상태 질의용 메서드
    public synchronized boolean isRequestAllowed() {
        return failureCount == 0 || this.randomizer.v1uBHa_y() > backoffEndTimeMillis;
    }

    // 서버쪽에서 반환한 status에 따라 백오프 상태 결정
    public synchronized void updateBackoff(int status) {
        if (isResponseFinal(status)) {
            resetFailures();
        } else {
            // 만약 상태가 non-final라면 실패 횟수를 증가시키고 백오프 end 시간을 결정한다.
            failureCount++;
            // failureCount is raised first, so the first failure computes with exponent 1.
            long backoffMillis = calculateBackoffMillis(status);
            long currentTimeMillis = this.randomizer.v1uBHa_y();
            backoffEndTimeMillis = currentTimeMillis + backoffMillis;
        }
    }

    // 백오프 시간을 산출하는 코드로 표준적인 Exponential backoff 코드이다.
    private synchronized long calculateBackoffMillis(int status) {
        if (!isRetryableStatus(status)) {
            // A non-final status that is not retryable, such as 400, blocks requests for 24 hours.
            return ONE_DAY_MILLIS;
        }
        else {
            int exponent = this.failureCount;
            double exponentialWait = Math.pow(2.0d, exponent);
            double randomMillis = this.randomizer.d_();
            exponentialWait = exponentialWait + randomMillis;

            // Example: failureCount 3 gives 8 plus the d_() value, and the sum is capped at
            // 1,800,000 ms.
            return (long) Math.min(exponentialWait, MAX_BACKOFF_MILLIS);
        }
    }

    private static boolean isRetryableStatus(int status) {
        return status == 429 || status >= 500 && status < 600;
    }
}
