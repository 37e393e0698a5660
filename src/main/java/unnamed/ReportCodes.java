/*
 * Maps string keys to integer report codes and writes codes into an Intent as extras. codeMap
 * gives one standalone key 1000, the keys of nameArrayA 1001 and those of nameArrayB 1002. getCode
 * answers -1 for any other key. KeyNames holds both arrays plus keyList, and CodeLookup numbers
 * keyList positions into two maps offset by 1000 and 2000. ReportCodes' static initializer reads
 * KeyNames, so KeyNames is initialized first.
 */
package unnamed;

import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportCodes {
    public static final String KEY_ZERO = l9P_N.v1uBHa_y("");
    public static final String KEY_ONE = l9P_N.v1uBHa_y("");
    public static final String KEY_TWO = l9P_N.v1uBHa_y("");
    public static final String KEY_THREE = l9P_N.v1uBHa_y("");
    public static final String KEY_FOUR = l9P_N.v1uBHa_y("");
    public static final ReportCodes INSTANCE;
    /**
     * Insertion-ordered; a key put twice keeps its last code.
     */
    private static final Map<String, Integer> codeMap;

    private ReportCodes() {
    }

    static {
        ReportCodes instance = new ReportCodes();
        INSTANCE = instance;
        Map<String, Integer> linkedHashMap = new LinkedHashMap<>();
        codeMap = linkedHashMap;
        // Must run after codeMap is assigned above, since initCodeMap writes into it.
        instance.initCodeMap();
    }

    private final void initCodeMap() {
        KeyNames keyNames = KeyNames.INSTANCE;
        String[] nameArray = keyNames.getNameArrayB();
        String[] nameArray2 = keyNames.getNameArrayA();
        // The B loop runs before the A loop, so a key present in both arrays ends with 1001. A
        // standalone key that also appears in an array is overwritten by that array's code.
        codeMap.put(l9P_N.v1uBHa_y(""), 1000);
        for (String it : nameArray) {
            codeMap.put(it, 1002);
        }
        for (String it2 : nameArray2) {
            codeMap.put(it2, 1001);
        }
    }

    /**
     * A key absent from the map yields -1, which putReportExtras treats as "no code".
     */
    public final int getCode(String adStatus) {
        Integer num = codeMap.get(adStatus);
        return num != null ? num.intValue() : -1;
    }

    public static final class KeyNames {
        public static final String NAME_1 = l9P_N.v1uBHa_y("");
        public static final String NAME_2 = l9P_N.v1uBHa_y("");
        public static final String NAME_3 = l9P_N.v1uBHa_y("");
        public static final String NAME_4 = l9P_N.v1uBHa_y("");
        public static final String NAME_5 = l9P_N.v1uBHa_y("");
        public static final String NAME_6 = l9P_N.v1uBHa_y("");
        public static final String NAME_7 = l9P_N.v1uBHa_y("");
        public static final String NAME_8 = l9P_N.v1uBHa_y("");
        public static final String NAME_9 = l9P_N.v1uBHa_y("");
        public static final String NAME_10 = l9P_N.v1uBHa_y("");
        public static final String NAME_11 = l9P_N.v1uBHa_y("");
        public static final KeyNames INSTANCE;
        private static final String[] nameArrayA;
        private static final String[] nameArrayB;
        /**
         * Eleven entries in order: one standalone key, then nameArrayA's five, then nameArrayB's
         * five. CodeLookup derives its codes from these positions.
         */
        private static final List<String> keyList;

        private KeyNames() {
        }

        public final String[] getNameArrayA() {
            return nameArrayA;
        }

        public final List<String> getKeyList() {
            return keyList;
        }

        public final String[] getNameArrayB() {
            return nameArrayB;
        }

        static {
            KeyNames instance = new KeyNames();
            INSTANCE = instance;
            nameArrayA = new String[]{l9P_N.v1uBHa_y(""),
                    l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""),
                    l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y("")};
            nameArrayB = new String[]{l9P_N.v1uBHa_y(""),
                    l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""),
                    l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y("")};
            // Starts as a mutable one-element list so the two arrays can be appended in order.
            List list = CollectionHelpers.mutableListOf(new String[]{l9P_N.v1uBHa_y("")});
            CollectionHelpers.addAll(list, nameArrayA);
            CollectionHelpers.addAll(list, nameArrayB);
            keyList = list;
        }
    }

    public static final class IntentExtras {
        public static final String EXTRA_1 = l9P_N.v1uBHa_y("");
        public static final String EXTRA_2 = l9P_N.v1uBHa_y("");
        public static final String EXTRA_3 = l9P_N.v1uBHa_y("");
        public static final String EXTRA_4 = l9P_N.v1uBHa_y("");
        public static final String EXTRA_5 = l9P_N.v1uBHa_y("");
        public static final String EXTRA_6 = l9P_N.v1uBHa_y("");
        public static final String EXTRA_7 = l9P_N.v1uBHa_y("");
        public static final String EXTRA_8 = l9P_N.v1uBHa_y("");
        public static final String EXTRA_9 = l9P_N.v1uBHa_y("");
        public static final String EXTRA_10 = l9P_N.v1uBHa_y("");
        public static final String EXTRA_11 = l9P_N.v1uBHa_y("");
        public static final String EXTRA_12 = l9P_N.v1uBHa_y("");
        public static final IntentExtras INSTANCE;

        private IntentExtras() {
        }

        static {
            IntentExtras instance = new IntentExtras();
            INSTANCE = instance;
        }

        /**
         * EXTRA_1 is always set to true. Only when result matches the specific value are code and
         * the flag 1 added under two further keys. EXTRA_4 is written only for a real code, so a
         * -1 from getCode leaves it unset.
         */
        public final void putReportExtras(Intent intentInner, int code, String result) {
            intentInner.putExtra(EXTRA_1, true);
            if (IntrinsicChecks.areEqual(result, l9P_N.v1uBHa_y(""))) {
                intentInner.putExtra(l9P_N.v1uBHa_y(""), code);
                intentInner.putExtra(l9P_N.v1uBHa_y(""), 1);
            }
            if (code != -1) {
                intentInner.putExtra(EXTRA_4, code);
            }
        }
    }

    public static final class CodeLookup {
        public static final CodeLookup INSTANCE;
        private static final Map<String, Integer> mapA;
        private static final Map<String, Integer> mapB;

        private CodeLookup() {
        }

        static {
            CodeLookup instance = new CodeLookup();
            INSTANCE = instance;
            Map<String, Integer> linkedHashMap = new LinkedHashMap<>();
            mapA = linkedHashMap;
            Map<String, Integer> linkedHashMap2 = new LinkedHashMap<>();
            mapB = linkedHashMap2;
            instance.buildMaps();
        }

        public static int getCodeADefault(CodeLookup codeLookup, String key, int defaultValue, int mask, Object marker) {
            // Bit 2 of mask replaces the caller's default with 9547, and marker is ignored. For
            // example, mask 2 calls getCodeA(key, 9547), while mask 0 passes defaultValue through.
            return codeLookup.getCodeA(key, (mask & 2) != 0 ? 9547 : defaultValue);
        }

        /**
         * Unknown keys return defaultValue instead of a fixed sentinel.
         */
        public final int getCodeA(String adStatus, int defaultValue) {
            Integer num = mapA.get(adStatus);
            return num != null ? num.intValue() : defaultValue;
        }

        // Each key's code is its 1-based position in the key list, offset by 1000 or 2000
        private final void buildMaps() {
            // Example: keyList index 0 maps to 1001 in mapA and 2001 in mapB, and index 10 maps to
            // 1011 and 2011. If a key repeats in the list, its later position wins.
            for (IndexedElement entry : (Iterable<IndexedElement>) CollectionHelpers.withIndex(KeyNames.INSTANCE.getKeyList())) {
                ((Map) mapA).put(entry.getValue(), entry.getIndex() + 1 + 1000);
                ((Map) mapB).put(entry.getValue(), entry.getIndex() + 1 + 2000);
            }
        }

        public static int getCodeBDefault(CodeLookup codeLookup, String key, int defaultValue, int mask, Object marker) {
            // Same defaulting rule as getCodeADefault, but bit 2 substitutes 7547.
            return codeLookup.getCodeB(key, (mask & 2) != 0 ? 7547 : defaultValue);
        }

        public final int getCodeB(String adStatus, int defaultValue) {
            // Unknown keys return defaultValue; known keys always fall in 2001 to 2011.
            Integer num = mapB.get(adStatus);
            return num != null ? num.intValue() : defaultValue;
        }
    }
}
