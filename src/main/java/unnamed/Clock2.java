package unnamed;

public interface Clock2 {
   long getTimeMillis();

   int getHour();

   int getMinute();

   int getSecond();

   long getNanoTime();

   long getEpochMillis();
}
