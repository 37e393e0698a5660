package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchCounterTest {

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // a device whose shared storage is mounted (the app's obb folder exists)
        ShadowEnvironment.setExternalStorageState(ShadowEnvironment.addExternalDir("sdcard"), Environment.MEDIA_MOUNTED);
        // the first steps of AppInitializer.init
        ObbFileHelper.init(context);
        MMKV.initialize(context);
    }

    @Test
    public void eachNewCounterReadsTheStoredCountAndKeepsItPlusOne() {
        new LaunchCounter();
        new LaunchCounter();
        new LaunchCounter();
        MMKV store = MMKV.mmkvWithID(StringDecoder.decode(StringDecoder2.decode("")));
        assertEquals(3, store.getInt(StringDecoder.decode(StringDecoder2.decode("")), 0));
    }
}
