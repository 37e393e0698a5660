/*
 * Room DAO for LimitRecord rows in limit_record; Room generates the code, and delete and update
 * return how many rows they changed.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface LimitRecordDao {
    // 声明一个插入方法
    @Insert
    void insert(LimitRecord record);

    // 声明一个查询所有数据的方法
    @Query("SELECT * FROM limit_record")
    List<LimitRecord> getAll();

    // 声明一个删除方法
    @Delete
    int delete(LimitRecord record);

    // 声明一个更新方法
    @Update
    int update(LimitRecord record);
}
