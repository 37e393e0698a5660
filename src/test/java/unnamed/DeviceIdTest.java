package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(ShadowEnvironment.addExternalDir("sdcard"), Environment.MEDIA_MOUNTED);
        ObbFileHelper.init(context);
        MMKV.initialize(context);
    }

    @Test
    public void theDeviceIdIsARandomUuidMadeOnceAndKept() {
        // the id's key is hidden (it reads ""), so the app's start may have stored another value under it,
        // as the date formatter does once, on the clock's first use
        TimeKeeper.instance.getCurrentMillis();
        MMKV.mmkvWithID(DeviceIdUtil.storeId).removeValueForKey(StringDecoder.decode(Strings2.decode("")));
        String id = DeviceIdUtil.getOrCreateDeviceId(context);
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, DeviceIdUtil.getOrCreateDeviceId(context));
    }
}
