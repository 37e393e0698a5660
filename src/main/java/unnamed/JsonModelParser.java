/*
 * Turns JSON into cache keys and tracked items. parseItemMap maps each valid entry of one array
 * field by its key, and parseItemList turns each element of an array into a TrackItem tagged with
 * a parent id. Both skip null and non-object elements, leave out entries their helper rejects, and
 * catch every exception. After an exception they print it and return whatever they had collected.
 * parseRecord reads scalar fields from a nested object and takes its label list and purchase group
 * from the outer object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonModelParser {
    /**
     * Returns an empty map when the array field is missing or is not an array, because
     * getJSONArray throws and the catch below swallows the exception.
     */
    public static final Map<String, CacheKey2> parseItemMap(JSONObject jsonObject) {
        IntrinsicChecks.checkNotNullParameter(jsonObject, StringDecoder2.decode(""));
        // LinkedHashMap keeps the array's order; a repeated key replaces the stored value but
        // keeps the position of its first occurrence.
        Map<String, CacheKey2> resultMap = new LinkedHashMap<>();

        try {
            JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder2.decode(""));
            if (jsonArray != null) {
                int i = 0;
                if (jsonArray.length() > 0) {//not empty
                    int length = jsonArray.length();//arr len
                    for (; i < length; i++) {//loop array
                        Object targetItem = jsonArray.get(i);//json item
                        if (targetItem != null) {
                            if (targetItem instanceof JSONObject) {
                                // parseEntry returns null for an empty key or a negative time, so
                                // such entries are skipped rather than stored.
                                CacheKey2 targetKey = parseEntry((JSONObject) targetItem);//cache key
                                if (targetKey != null) {
                                    String keyId = targetKey.getKey();//store key
                                    resultMap.put(keyId, targetKey);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Entries added before the exception stay in the returned map.
            e.printStackTrace();
        }

        return resultMap;
    }

    /**
     * A null array yields an empty list; parentId must be non-null and is copied into every item
     * built.
     */
    public static final List<TrackItem> parseItemList(JSONArray arr, String parentId) {
        IntrinsicChecks.checkNotNullParameter(parentId, StringDecoder2.decode(""));
        List<TrackItem> targetList = new ArrayList<>();

        try {
            if (arr != null) {
                int i = 0;
                if (arr.length() > 0) {//not empty
                    int length = arr.length();//arr length
                    for (; i < length; i++) {//loop array
                        Object obj = arr.get(i);//json obj at i
                        if (obj != null) {
                            if (obj instanceof JSONObject) {
                                // parseRecord returns null when the nested object is absent or the
                                // count and deadline checks fail; those elements are left out.
                                TrackItem targetItem = parseRecord((JSONObject) obj, parentId);//item
                                if (targetItem != null) {
                                    targetList.add(targetItem);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // As in parseItemMap, items parsed before the failure are still returned.
            e.printStackTrace();
        }

        return targetList;
    }

    /**
     * Both fields are optional: a missing key reads as an empty string and a missing time as 0.
     * For example, a key with no time gives a CacheKey2 with time 0.
     */
    private static CacheKey2 parseEntry(JSONObject jsonObject) {
        String targetKey = jsonObject.optString(StringDecoder2.decode(""), "");
        long targetTime = jsonObject.optLong(StringDecoder2.decode(""), 0L);
        boolean validKey = true;//is key valid

        boolean targetIsValid;
        IntrinsicChecks.checkNotNullExpressionValue(targetKey, StringDecoder2.decode(""));
        if (targetKey.length() > 0) targetIsValid = true;
        else targetIsValid = false;
        // A key is rejected when it is empty or its time is below zero; for example, time -5 gives
        // null.
        if (!targetIsValid || targetTime < 0) validKey = false;
        if (validKey) return new CacheKey2(targetKey, targetTime);
        return (CacheKey2) null;
    }

    /**
     * Builds one TrackItem or returns null. Scalars come from a nested object, while labels and
     * the purchase group come from jsonObject itself. Each missing value falls back to the default
     * given at its read.
     */
    private static TrackItem parseRecord(JSONObject jsonObject, String parentId) throws JSONException {
        TrackItem targetItem = null;//item result

        // Without this nested object nothing is read and null is returned, even if labels or a
        // group are present.
        JSONObject jsonObj = jsonObject.optJSONObject(StringDecoder2.decode(""));
        if (jsonObj != null) {
            String icnVal = jsonObj.optString(StringDecoder2.decode(""), "");
            String countLab = jsonObj.optString(StringDecoder2.decode(""), "");
            String countName = jsonObj.optString(StringDecoder2.decode(""), "");
            int countVal = jsonObj.optInt(StringDecoder2.decode(""), 0);
            String targetNote = jsonObj.optString(StringDecoder2.decode(""), "");
            String targetDesp = jsonObj.optString(StringDecoder2.decode(""), "");
            long targetStart = jsonObj.optLong(StringDecoder2.decode(""), 0L);
            double targetZoom = jsonObj.optDouble(StringDecoder2.decode(""), 0);
            // A NaN zoom is replaced with 0, so setRatio always gets a number.
            if (Double.isNaN(targetZoom)) targetZoom = 0d;
            long targetDeadline = jsonObj.optLong(StringDecoder2.decode(""), 0L);
            // A missing scale defaults to -1.0 and reaches setDelay as read.
            double targetScale = jsonObj.optDouble(StringDecoder2.decode(""), -1.0d);
            String targetHeader = jsonObj.optString(StringDecoder2.decode(""), "");
            String targetEmail = jsonObj.optString(StringDecoder2.decode(""), "");
            String targetAlias = jsonObj.optString(StringDecoder2.decode(""), StringDecoder2.decode(""));
            double targetCapacity = jsonObj.optDouble(StringDecoder2.decode(""), 1.0d);
            // A NaN capacity is reset to the 1.0 default, so setScale gets a number.
            if (!Double.isNaN(targetCapacity)) {
            } else targetCapacity = 1.0d;
            // The display value defaults to 3 when absent.
            long targetDisplayMillis = jsonObj.optLong(StringDecoder2.decode(""), 3L);
            List<TripleKey> targetLabels = new ArrayList<>();//label list

            // Labels are read from the outer object, not from jsonObj. optString without a
            // fallback returns an empty string for a missing name, so each TripleKey gets three
            // non-null strings.
            JSONArray labArr = jsonObject.optJSONArray(StringDecoder2.decode(""));
            if (labArr != null) {
                int i = 0;
                if (labArr.length() > 0) {//not empty
                    int length = labArr.length();//arr length
                    for (; i < length; i++) {//loop arr
                        Object labObj = labArr.get(i);
                        if (labObj != null) {
                            if (labObj instanceof JSONObject) {
                                Object companion = TripleKey.COMPANION;
                                JSONObject targetObj = (JSONObject) labObj;//lab obj
                                String countType = targetObj.optString(StringDecoder2.decode(""));
                                IntrinsicChecks.checkNotNullExpressionValue(countType, StringDecoder2.decode(""));
                                String labelVal = targetObj.optString(StringDecoder2.decode(""));
                                IntrinsicChecks.checkNotNullExpressionValue(labelVal, StringDecoder2.decode(""));
                                String alphaVal = targetObj.optString(StringDecoder2.decode(""));
                                IntrinsicChecks.checkNotNullExpressionValue(alphaVal, StringDecoder2.decode(""));
                                targetLabels.add(new TripleKey(countType, labelVal, alphaVal));//add lab
                            }
                        }
                    }
                }
            }

            ItemGroup targetGroup = null;//group
            // The group is optional. It is built only when its name is non-empty, and its record
            // list may still be empty.
            JSONObject groupJson = jsonObject.optJSONObject(StringDecoder2.decode(""));//group json
            if (groupJson != null) {
                String groupName = groupJson.optString(StringDecoder2.decode(""), "");//name
                List<PurchaseRecord> groupRecords = new ArrayList<>();//records
                JSONArray groupArr = groupJson.optJSONArray(StringDecoder2.decode(""));//arr
                if (groupArr != null) {
                    if (groupArr.length() > 0) {
                        int length = groupArr.length();//arr length
                        for (int i = 0; i < length; i++) {//loop
                            Object targetRecord = groupArr.get(i);
                            if (targetRecord != null) {
                                if (targetRecord instanceof JSONObject) {
                                    JSONObject recordObj = (JSONObject) targetRecord;
                                    String productId = recordObj.optString(StringDecoder2.decode(""));
                                    // A record without a timestamp reads as 0.
                                    long targetStamp = recordObj.optLong(StringDecoder2.decode(""));
                                    String recordDesp = recordObj.optString(StringDecoder2.decode(""));
                                    double targetConvert = recordObj.optDouble(StringDecoder2.decode(""), 0.0d);

                                    // A NaN conversion value becomes 0, matching the default used
                                    // when the field is missing.
                                    if (Double.isNaN(targetConvert)) targetConvert = 0.0d;
                                    targetConvert = Double.valueOf(targetConvert).doubleValue();
                                    String recordAlias = recordObj.optString(StringDecoder2.decode(""));
                                    String recordHeader = recordObj.optString(StringDecoder2.decode(""));
                                    String recordEmail = recordObj.optString(StringDecoder2.decode(""));
                                    String targetFrom = recordObj.optString(StringDecoder2.decode(""));
                                    String recordState = recordObj.optString(StringDecoder2.decode(""));
                                    String targetTo = recordObj.optString(StringDecoder2.decode(""));
                                    String recordKey = recordObj.optString(StringDecoder2.decode(""));
                                    IntrinsicChecks.checkNotNullExpressionValue(recordKey, StringDecoder2.decode(""));
                                    IntrinsicChecks.checkNotNullExpressionValue(productId, StringDecoder2.decode(""));
                                    IntrinsicChecks.checkNotNullExpressionValue(recordDesp, StringDecoder2.decode(""));
                                    IntrinsicChecks.checkNotNullExpressionValue(recordAlias, StringDecoder2.decode(""));
                                    IntrinsicChecks.checkNotNullExpressionValue(recordHeader, StringDecoder2.decode(""));
                                    IntrinsicChecks.checkNotNullExpressionValue(recordEmail, StringDecoder2.decode(""));
                                    IntrinsicChecks.checkNotNullExpressionValue(targetFrom, StringDecoder2.decode(""));
                                    IntrinsicChecks.checkNotNullExpressionValue(recordState, StringDecoder2.decode(""));
                                    IntrinsicChecks.checkNotNullExpressionValue(targetTo, StringDecoder2.decode(""));
                                    // The constructor takes recordKey first and productId second;
                                    // keep this argument order if fields are added.
                                    groupRecords.add(new PurchaseRecord(recordKey, productId, targetStamp, recordDesp, targetConvert, recordAlias, recordHeader, recordEmail, targetFrom, recordState, targetTo));
                                }
                            }
                        }
                        // Lists of zero or one record are left as they are, since there is nothing
                        // to order.
                        if (groupRecords.size() > 1) {//multi
                            CollectionUtils2.sort(groupRecords, new Comparator() {
                                @Override
                                public final int compare(Object t, Object t1) {
                                    PurchaseRecord lhs = (PurchaseRecord) t;//first
                                    PurchaseRecord rhs = (PurchaseRecord) t1;//second
                                    // Records are ordered by timestamp alone, so records with
                                    // equal timestamps are not ordered by any other field.
                                    return NaturalOrdering.compareNatural(lhs.getTimestamp(), rhs.getTimestamp());
                                }
                            });
                        }
                    }
                }

                IntrinsicChecks.checkNotNullExpressionValue(groupName, StringDecoder2.decode(""));
                // An empty group name leaves targetGroup null, and setConfig later receives null.
                if (groupName.length() > 0) {
                    targetGroup = new ItemGroup(groupName, groupRecords);
                }
            }

            int groupId = countVal;
            // The item needs a positive count and a non-negative targetDeadline. For example,
            // count 0 gives null, and count 4 with targetDeadline -1 also gives null.
            if (groupId > 0 && targetDeadline >= 0) {
                targetItem = new TrackItem(groupId);//new item
                // The parent id goes into the note, and every new item starts disabled.
                targetItem.setNote(parentId);
                targetItem.setEnabled(false);
                IntrinsicChecks.checkNotNullExpressionValue(targetNote, StringDecoder2.decode(""));
                targetItem.setLabel(targetNote);
                IntrinsicChecks.checkNotNullExpressionValue(countName, StringDecoder2.decode(""));
                targetItem.setName(countName);
                targetItem.setDelay(targetScale);
                IntrinsicChecks.checkNotNullExpressionValue(icnVal, StringDecoder2.decode(""));
                targetItem.setUrl(icnVal);
                IntrinsicChecks.checkNotNullExpressionValue(targetHeader, StringDecoder2.decode(""));
                targetItem.setDescription(targetHeader);
                IntrinsicChecks.checkNotNullExpressionValue(targetEmail, StringDecoder2.decode(""));
                targetItem.setSummary(targetEmail);
                // setStartTime gets the value held in targetDeadline, the one checked above, and
                // setDeadline gets targetStart.
                targetItem.setStartTime(targetDeadline);
                targetItem.setDeadline(targetStart);
                targetItem.setRatio(targetZoom);
                IntrinsicChecks.checkNotNullExpressionValue(countLab, StringDecoder2.decode(""));
                targetItem.setSubtitle(countLab);
                IntrinsicChecks.checkNotNullExpressionValue(targetDesp, StringDecoder2.decode(""));
                targetItem.setTitle(targetDesp);
                IntrinsicChecks.checkNotNullExpressionValue(targetAlias, StringDecoder2.decode(""));
                // The filter uses the decoded fallback when its field is absent, not an empty
                // string.
                targetItem.setFilter(targetAlias);
                targetItem.setItems(targetLabels);
                targetItem.setScale(targetCapacity);
                targetItem.setConfig(targetGroup);
                targetItem.setDuration(targetDisplayMillis);
            }
        }

        return targetItem;
    }
}
