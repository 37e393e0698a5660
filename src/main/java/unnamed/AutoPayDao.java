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
	LiveData<List<AutoPay>> observeAll();

	@Query("SELECT * FROM auto_pay ORDER By create_time DESC")
	List<AutoPay> getAll();
	
	@Insert
	void insert(AutoPay autoPay);
	
	@Insert
	void insertAll(List<AutoPay> autoPayList);
	
	@Update()
	int updateAll(List<AutoPay> autoPayList);
}
