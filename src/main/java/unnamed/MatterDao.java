/*
 * Room data access for the matter table: reads all rows once or as LiveData that emits again when
 * the table changes, inserts a row, and updates a row, returning the number of rows changed.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MatterDao {
    @Query("SELECT * FROM matter")
    LiveData<List<MatterEntity>> getAllLive();

    @Insert
    void insert(MatterEntity item);

    @Update
    int update(MatterEntity item);

    @Query("SELECT * FROM matter")
    List<MatterEntity> getAll();

}
