/*
 * Room access interface for inserting one token record and reading every row of the tokens_record
 * table.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TokenDao {

    @Insert
    void insert(TokensRecord record);

    @Query(value = "SELECT * FROM tokens_record")
    List<TokensRecord> getAll();
}
