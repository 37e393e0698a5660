/*
 * Room access to the auto_pay table. It offers newest-first reads by create_time, either observed
 * through LiveData or fetched as a plain list, plus single and batch inserts and a batch update.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AutoPayDao {
	@Query("SELECT * FROM auto_pay ORDER By create_time DESC")
	LiveData<List<PayItem>> observeAll();

	@Query("SELECT * FROM auto_pay ORDER By create_time DESC")
	List<PayItem> getAll();
	
	@Insert
	void insert(PayItem autoPay);
	
	@Insert
	void insertAll(List<PayItem> autoPayList);
	
	/**
	 * Returns how many of the given rows Room matched and updated.
	 */
	@Update()
	int updateAll(List<PayItem> autoPayList);
}
