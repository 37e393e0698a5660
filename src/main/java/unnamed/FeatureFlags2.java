/*
 * Holds settings parsed from a JSON object that onItemParsed receives as a JsonPagedList item:
 * three combined booleans, an enabled switch, a limit, an offset and a maximum level. The getters
 * return the values from the most recent non-null parse. Before any parse they return false for
 * the combined flags, true for enabled, 0 for limit and offset, and 15 for the level.
 */
package unnamed;

import org.json.JSONObject;

public class FeatureFlags2 extends JsonPagedList{
    boolean anyEnabled = false, groupEnabled = false, pairEnabled = false;
    boolean enabled = true;
    int limit, offset;
    int maxLevel = 15;

    private static int getUnit(){
        return 1;
    }

    private static int ensureReady(){
        return 1;
    }

    public boolean isAnyEnabled(){
        ensureReady();
        return anyEnabled;
    }

    public boolean isGroupEnabled(){
        getUnit();
        return  groupEnabled;
    }

    public boolean isPairEnabled(){
        getUnit();
        return pairEnabled;
    }

    @Override
    public void onItemParsed(int index, JSONObject obj){
        // A null object leaves every field at its previous value.
        if (obj != null) {
            // optInt falls back to 2 when a key is missing or not numeric, so a missing key never
            // counts as set. Only the value 1 does.
            int firstFlag = obj.optInt(StringDecoder.decode(StringDecoder2.decode("")), 2), secondFlag = obj.optInt(StringDecoder.decode(StringDecoder2.decode("")), 2), thirdFlag = obj.optInt(StringDecoder.decode(StringDecoder2.decode("")), 2), fourthFlag = obj.optInt(StringDecoder.decode(StringDecoder2.decode("")), 2), fifthFlag = obj.optInt(StringDecoder.decode(StringDecoder2.decode("")), 2);

            // True when at least one of the five values is exactly 1.
            anyEnabled = firstFlag == 1 || secondFlag == 1|| thirdFlag == 1 || fourthFlag == 1 || fifthFlag == 1;

            groupEnabled = obj.optInt(StringDecoder.decode(StringDecoder2.decode("")), 2) == 1 || obj.optInt(StringDecoder.decode(StringDecoder2.decode("")), 2) == 1 || obj.optInt(StringDecoder.decode(StringDecoder2.decode("")), 2) == 1;

            pairEnabled = obj.optInt(StringDecoder.decode(StringDecoder2.decode("")), 2) == 1 || obj.optInt(StringDecoder.decode(StringDecoder2.decode("")), 2) == 1;

            // The fallback here is 1, so a missing key keeps enabled true.
            enabled = obj.optInt(StringDecoder.decode(StringDecoder2.decode("")), 1) == 1;
            // -100 is the fallback for limit and offset when their keys are missing.
            limit = obj.optInt(StringDecoder.decode(StringDecoder2.decode("")), -100);
            offset = obj.optInt(StringDecoder.decode(StringDecoder2.decode("")), -100);
            // Falls back to the current maxLevel, so a missing key keeps the last value, which is
            // 15 at first.
            maxLevel = obj.optInt(StringDecoder.decode(StringDecoder2.decode("")), maxLevel);
        }
    }

    public boolean isEnabled(){
        ensureReady();
        return enabled;
    }

    @Override
    public String toString(){
        // Joins decoded labels with the field values; enabled and maxLevel are not included.
        return StringDecoder.decode(StringDecoder2.decode("")) + anyEnabled + StringDecoder.decode(StringDecoder2.decode("")) + groupEnabled + StringDecoder.decode(StringDecoder2.decode("")) + pairEnabled + StringDecoder.decode(StringDecoder2.decode("")) + limit + StringDecoder.decode(StringDecoder2.decode("")) + offset + "}";
    }

    public int getMaxLevel(){
        ensureReady();
        return maxLevel;
    }

}
