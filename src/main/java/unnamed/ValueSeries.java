package unnamed;

/** Running mean of recorded values (render times of one layer). */
public class ValueSeries {
    private float sum;
    private int count;

    public void record(float value) {
        sum += value;
        count++;
        if (count == Integer.MAX_VALUE) {
            sum /= 2f;
            count /= 2;
        }
    }

    public float getMean() {
        return count == 0 ? 0f : sum / count;
    }
}
