/*
 * Report callback that adds request parameters when a report starts and enriches the response
 * record's JSON on success. onStart writes session fields, a network type and a count or index
 * between builder.enable and builder.disable, and onEnd stamps the current date. onSuccess takes a
 * KeyValueStore from the provider's session store and takes one of two paths. One copies every
 * stored value into the record JSON; the other builds or extends a nested device-info object from
 * typed store values and the screen size. JSON errors along the way are printed and swallowed, so
 * a failed put only drops that one field.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter extends ReportCallback {

    /**
     * Supplies the session store, context and data source read in onStart and onSuccess; it is set
     * once by the constructor.
     */
    AppComponents2 provider;

    public DeviceInfoReporter(AppComponents2 provider)
    {
        this.provider = provider;
    }

    /**
     * Leaves an existing key untouched; otherwise it copies the first matching typed value,
     * checking string, then number, then boolean, then date. Dates are converted to milliseconds
     * by JsonPutHelper.toMillis. If the store holds the key under none of these types, nothing is
     * added.
     */
    private void fillMissingField(JSONObject deviceInfo, KeyValueStore kvStore, String key)
    {
        alwaysOne();

        if(deviceInfo.has(key))
        {
            return;
        }

        if(kvStore.hasString(key))
        {
            try {
                deviceInfo.put(key, kvStore.getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if(kvStore.hasNumber(key))
        {
            try {
                deviceInfo.put(key, kvStore.getNumber(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if(kvStore.hasBoolean(key))
        {
            try {
                deviceInfo.put(key, kvStore.getBoolean(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if(kvStore.hasDate(key))
        {
            try {
                deviceInfo.put(key, JsonPutHelper.toMillis(kvStore.getDate(key)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Falls back to a new JSONObject when the record has no JSON. The visitor puts each stored
     * value only when its key is absent, so values already in the record win, and a key visited
     * twice keeps its first value.
     */
    private void addMissingValues(final ResponseRecord record, final KeyValueStore kvStore)
    {
        alwaysOne();
        final JSONObject result;

        JSONObject tempResult = record.getJson();
        result = (tempResult==null) ? new JSONObject():tempResult;

        // Copy every stored value whose key is not yet present
        kvStore.visitAll(new KeyValueStore.ValueVisitor() {
            @Override
            public void onNumber(String key, Number value) {
                try {
                    if(!result.has(key))
                        result.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBoolean(String key, Boolean value) {
                try {
                    if(!result.has(key))
                        result.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDate(String key, Date value) {
                try {
                    // Unlike fillMissingField, this puts the Date object itself rather than its
                    // milliseconds.
                    if(!result.has(key))
                        result.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onString(String key, String value) {
                try {
                    if(!result.has(key))
                        result.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static int alwaysOne()
    {
        return 1;
    }

    private void collectDeviceInfo(ResponseRecord record, KeyValueStore kvStore)
    {
        alwaysOne();
        JSONObject deviceInfo = null;
        try {
            // getJSONObject throws JSONException when the key is missing or does not hold an
            // object; that exception is caught and leaves deviceInfo null, so a fresh object is
            // used below.
            deviceInfo = record.getJson().getJSONObject(StringDecoder.decode(StringDecoder2.decode("")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(deviceInfo==null)
        {
            deviceInfo = new JSONObject();
        }

        // Copy stored values for keys that are still missing
        fillMissingField(deviceInfo, kvStore, StringDecoder.decode(StringDecoder2.decode("")));
        fillMissingField(deviceInfo, kvStore, StringDecoder.decode(StringDecoder2.decode("")));
        fillMissingField(deviceInfo, kvStore, StringDecoder.decode(StringDecoder2.decode("")));
        fillMissingField(deviceInfo, kvStore, StringDecoder.decode(StringDecoder2.decode("")));
        fillMissingField(deviceInfo, kvStore, StringDecoder.decode(StringDecoder2.decode("")));
        fillMissingField(deviceInfo, kvStore, StringDecoder.decode(StringDecoder2.decode("")));
        fillMissingField(deviceInfo, kvStore, StringDecoder.decode(StringDecoder2.decode("")));

        // The do/while(false) lets break skip the put when the stored value is not a String.
        // Unlike fillMissingField, this put overwrites any existing entry.
        do {
            try {
                Object value = kvStore.getValue(StringDecoder.decode(StringDecoder2.decode("")));
                if (!(value instanceof String))
                    break;

                deviceInfo.put(StringDecoder.decode(StringDecoder2.decode("")), (String)value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (false);

        do {
            try {
                Object value = kvStore.getValue(StringDecoder.decode(StringDecoder2.decode("")));
                if (!(value instanceof String))
                    break;

                deviceInfo.put(StringDecoder.decode(StringDecoder2.decode("")), (String)value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (false);

        try {
            // A missing value reads as 0. Only exactly 1 becomes true, so a stored 2 is sent as
            // false, and the result always overwrites the entry.
            int intValue = kvStore.getInt(StringDecoder.decode(StringDecoder2.decode("")), 0);
            deviceInfo.put(StringDecoder.decode(StringDecoder2.decode("")), intValue == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Accepts a String or any Number, for example an Integer or a Double, and stores it
        // unchanged. Any other type, or a missing value, skips the put.
        do {
            try {
                Object value = kvStore.getValue(StringDecoder.decode(StringDecoder2.decode("")));
                if (!((value instanceof String) || (value instanceof Number)))
                    break;

                deviceInfo.put(StringDecoder.decode(StringDecoder2.decode("")), value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (false);

        do {
            try {
                Object value = kvStore.getValue(StringDecoder.decode(StringDecoder2.decode("")));
                if (!((value instanceof String) || (value instanceof Number)))
                    break;

                deviceInfo.put(StringDecoder.decode(StringDecoder2.decode("")), value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (false);

        do {
            try {
                Object value = kvStore.getValue(StringDecoder.decode(StringDecoder2.decode("")));
                if (!((value instanceof String) || (value instanceof Number)))
                    break;

                deviceInfo.put(StringDecoder.decode(StringDecoder2.decode("")), value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (false);

        fillMissingField(deviceInfo, kvStore, StringDecoder.decode(StringDecoder2.decode("")));
        fillMissingField(deviceInfo, kvStore, StringDecoder.decode(StringDecoder2.decode("")));
        fillMissingField(deviceInfo, kvStore, StringDecoder.decode(StringDecoder2.decode("")));

        // Width and height come from the system display metrics in pixels and always overwrite
        // existing entries.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        try {
            deviceInfo.put(StringDecoder.decode(StringDecoder2.decode("")), metrics.widthPixels);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            deviceInfo.put(StringDecoder.decode(StringDecoder2.decode("")), metrics.heightPixels);
        } catch (Exception e) {
            e.printStackTrace();
        }

        fillMissingField(deviceInfo, kvStore, StringDecoder.decode(StringDecoder2.decode("")));
        fillMissingField(deviceInfo, kvStore, StringDecoder.decode(StringDecoder2.decode("")));
        fillMissingField(deviceInfo, kvStore, StringDecoder.decode(StringDecoder2.decode("")));
        try {
            // Writes the object back under its key, which attaches it when it was newly created
            // above.
            record.getJson().put(StringDecoder.decode(StringDecoder2.decode("")), deviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for every handle and response without inspecting them.
     */
    @Override
    public boolean handleError(int handle, String response) {
        return true;
    }

    @Override
    public void onSuccess(ResponseRecord record, JSONObject responseJson) {
        // When the store is null, the record is left unchanged.
        KeyValueStore kvStore = provider.getSessionStore().getIcon();

        if(kvStore!=null)
        {
            // If the record JSON has neither of the two keys, stored values are copied flat into
            // it. Otherwise the nested device-info object is filled.
            if(!record.getJson().has(StringDecoder.decode(StringDecoder2.decode(""))) && !record.getJson().has(StringDecoder.decode(StringDecoder2.decode("")))) {
                addMissingValues(record, kvStore);
            }
            else
                collectDeviceInfo(record, kvStore);
        }
    }

    @Override
    public void onStart(ParamBuilder builder) {
        // All parameter puts fall between builder.enable and builder.disable.
        OfferInfo sessionStore = provider.getSessionStore();
        builder.enable();

        // The enabled flag is sent as the number 1 or 0.
        builder.putNumber(StringDecoder.decode(StringDecoder2.decode("")), sessionStore.isEnabled() ? 1 : 0);
        builder.putString(StringDecoder.decode(StringDecoder2.decode("")), sessionStore.getUrl());
        builder.putNumber(StringDecoder.decode(StringDecoder2.decode("")), sessionStore.getRewardType());
        // The value is the concatenation of three decoded strings.
        builder.putString(StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode(""))+StringDecoder.decode(StringDecoder2.decode(""))+ StringDecoder.decode(StringDecoder2.decode("")));
        builder.putNumber(StringDecoder.decode(StringDecoder2.decode("")), NetworkUtils.getNetworkType(provider.getContext()));
        builder.putNumber(StringDecoder.decode(StringDecoder2.decode("")), sessionStore.getId());
        builder.putNumber(StringDecoder.decode(StringDecoder2.decode("")), sessionStore.getState());
        int code = provider.getDataSource().getCount();
        int overrideCode = provider.getDataSource().getIndex();

        // A non-negative override code replaces the default one
        if (overrideCode > -1)
            code = overrideCode;

        // The value -1 means there is nothing to send. For example, count 5 with index -1 sends 5,
        // and count 5 with index 2 sends 2. Count -1 with index -1 omits the parameter.
        if(code != -1) {
            builder.putNumber(StringDecoder.decode(StringDecoder2.decode("")), code);
        }
        builder.disable();
    }

    @Override
    public void onEnd(ParamBuilder builder) {

        // Stamps the time at which the report ends as a Date.
        builder.putDate(StringDecoder.decode(StringDecoder2.decode("")), new Date());
    }
}
