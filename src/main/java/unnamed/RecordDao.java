/*
 * Room access to the rdm_record table: insert or update one RedeemRecord, and read every row once
 * or as LiveData that emits again when the table changes.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface RecordDao {
    @Insert
    void insert(RedeemRecord record);

    @Query("SELECT * FROM rdm_record")
    List<RedeemRecord> getAll();

    @Update
    int update(RedeemRecord record);

    @Query("SELECT * FROM rdm_record")
    LiveData<List<RedeemRecord>> observeAll();
}
