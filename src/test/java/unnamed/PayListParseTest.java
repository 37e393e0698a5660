package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The list answer of the pay API (manual payouts) becomes one ResourceKey per JSON object; other entries are skipped. */
public class PayListParseTest {
    @Test
    public void listAnswerMapsEachObject() throws Exception {
        // The answer's keys are hidden strings, which read as empty.
        CacheEntry<ResourceKey> entry = new ResultListParser().parse("{\"\":[{\"\":\"7\"},3,{\"\":\"8\"}]}");
        assertEquals(Arrays.asList(new ResourceKey("7", "7", "7", 7), new ResourceKey("8", "8", "8", 8)), entry.getItems());
    }
}
