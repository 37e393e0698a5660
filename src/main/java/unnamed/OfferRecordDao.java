/*
 * Room DAO over the cpl_offer_record table that updates one CplOfferRecord and reads all rows,
 * either once or as observable LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface OfferRecordDao {
    @Update
    int updateOffer(CplOfferRecord offer);

    @Query("SELECT * FROM cpl_offer_record")
    LiveData<List<CplOfferRecord>> getAllLive();

    @Query("SELECT * FROM cpl_offer_record")
    List<CplOfferRecord> getAll();
}
