package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * The events waiting to be uploaded, one queue per priority. peekItems takes a batch out for
 * upload; a batch that failed is put back with storeRecords; the time of the last upload is kept.
 */
public final class DownloadQueue {
    private final LinkedList<ResponseRecord> none = new LinkedList<>();
    private final LinkedList<ResponseRecord> single = new LinkedList<>();
    private final LinkedList<ResponseRecord> doubled = new LinkedList<>();
    private long lastTimestamp;
    private long nextId = 1;

    private LinkedList<ResponseRecord> queue(Priority priority) {
        if (priority == Priority.DOUBLE) {
            return doubled;
        }
        if (priority == Priority.SINGLE) {
            return single;
        }
        return none;
    }

    public synchronized int countItems(Priority priority) {
        return queue(priority).size();
    }

    public synchronized void enqueue(Priority priority, JSONObject json) {
        ResponseRecord record = new ResponseRecord(priority, json);
        record.setStartTime(nextId++);
        queue(priority).add(record);
    }

    /** Takes up to max records of this priority out of the queue. */
    public synchronized List<ResponseRecord> peekItems(Priority priority, int max) {
        LinkedList<ResponseRecord> q = queue(priority);
        List<ResponseRecord> batch = new ArrayList<>();
        while (batch.size() < max && !q.isEmpty()) {
            batch.add(q.poll());
        }
        return batch;
    }

    public synchronized void storeRecord(ResponseRecord record) {
        if (record != null) {
            queue(record.getStatus()).addFirst(record);
        }
    }

    /** Puts records back (a failed upload) in front of their queues. */
    public synchronized void storeRecords(List<ResponseRecord> records) {
        if (records == null) {
            return;
        }
        for (int i = records.size() - 1; i >= 0; i--) {
            storeRecord(records.get(i));
        }
    }

    /** Records whose content changed stay where they are: their queues hold the same objects. */
    public synchronized void updateRecords(List<ResponseRecord> records) {
        if (records == null) {
            return;
        }
        for (ResponseRecord record : records) {
            LinkedList<ResponseRecord> q = queue(record.getStatus());
            if (!q.contains(record)) {
                q.add(record);
            }
        }
    }

    public synchronized void saveTimestamp(long timestamp) {
        lastTimestamp = timestamp;
    }

    public synchronized long getLastTimestamp() {
        return lastTimestamp;
    }

    /** Drops the records with these ids. */
    public synchronized void removeTimestamps(long[] ids) {
        if (ids == null) {
            return;
        }
        Set<Long> drop = new HashSet<>();
        for (long id : ids) {
            drop.add(id);
        }
        for (LinkedList<ResponseRecord> q : new LinkedList[]{none, single, doubled}) {
            Iterator<ResponseRecord> it = q.iterator();
            while (it.hasNext()) {
                if (drop.contains(it.next().getStartTime())) {
                    it.remove();
                }
            }
        }
    }
}
