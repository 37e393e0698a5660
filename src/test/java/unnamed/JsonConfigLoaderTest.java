package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class JsonConfigLoaderTest {

    @Test
    public void readsBothShippedSettingsFromRawAndKeepsThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject secondary = JsonConfigLoader.getSecondaryConfig(context);
        JSONObject primary = JsonConfigLoader.getDefaultConfig(context);
        assertNotNull(secondary);
        assertNotNull(primary);
        String shipped = FileCopier.readAll(context.getResources().openRawResource(ResourceIds7.resIdPrimary), "");
        assertEquals(new JSONObject(shipped).toString(), secondary.toString());
        // the section the callers read (hidden key) is there, and the second read comes from the cache
        assertNotNull(secondary.optJSONObject(StringDecoder.decode(StringDecoder2.decode(""))));
        assertSame(secondary, JsonConfigLoader.loadSecondaryConfig(context));
    }

    /** A settings section that is no object leaves the ids and addresses unread, and the manager is still made. */
    @Test
    public void aSettingsSectionThatIsNoObjectStillMakesTheConfigManager() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject secondary = JsonConfigLoader.getSecondaryConfig(context);
        String key = StringDecoder.decode(StringDecoder2.decode(""));
        Object section = secondary.get(key);
        secondary.put(key, 1);
        ReflectionHelpers.setStaticField(ConfigManager2.class, "instance", null); // the app's start made one
        try {
            assertEquals(0, ConfigManager2.getInstance(context).idArray.length);
        } finally {
            secondary.put(key, section);
        }
    }
}
