/*
 * Room DAO for the offer_record table: two full-table reads (one observed, one direct), an insert,
 * and an update matched by primary key.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SeptenaryDao {
    @Query("SELECT * FROM offer_record")
    LiveData<List<OfferRecord>> getAllLive();

    @Query("SELECT * FROM offer_record")
    List<OfferRecord> getAll();

    @Insert
    void insert(OfferRecord record);

    /**
     * Returns how many rows were changed, so 0 means that no row had this record's id.
     */
    @Update
    int update(OfferRecord record);
}
