/*
 * Keeps one in-memory copy of a user profile (name parts, phonetic name parts, country and
 * language codes, time zone and three flags), loaded from an MMKV store when the instance is built
 * and written back on each effective change. Callers get the shared object from getInstance,
 * change it through setters, then call notifyObservers. Most setters only raise the dirty flag,
 * and notifyObservers is what delivers the change to weakly held observers and clears that flag.
 * Country and language reads can be overridden by values from ObbFileHelper, and a separate single
 * callback slot can be fired on demand.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UserProfile {

    /**
     * Compared case-insensitively with the stored countryCode in getFullName to decide whether
     * specialRegionFullName replaces the joined first and last name.
     */
    public static final String SPECIAL_REGION = StringDecoder.decode(Strings2.get(""));

    /**
     * The key constants are decoded once, at class load, and the setters pass them to the store as
     * the keys they write under.
     */
    private static final String autoSyncKey = StringDecoder.decode(Strings2.get(""));
    private static final String countryCodeKey = StringDecoder.decode(Strings2.get(""));
    private static final String languageCodeKey = StringDecoder.decode(Strings2.get(""));
    private static final String firstNameKey = StringDecoder.decode(Strings2.get(""));
    private static final String lastNameKey = StringDecoder.decode(Strings2.get(""));
    private static final String phoneticLastNameKey = StringDecoder.decode(Strings2.get(""));
    private static final String phoneticFirstNameKey = StringDecoder.decode(Strings2.get(""));
    private static final String specialRegionFullNameKey = StringDecoder.decode(Strings2.get(""));
    private static final String reservedKeyA = StringDecoder.decode(Strings2.get(""));
    private static final String reservedKeyB = StringDecoder.decode(Strings2.get(""));
    private static final String verifiedKey = StringDecoder.decode(Strings2.get(""));
    private static final String timeZoneKey = StringDecoder.decode(Strings2.get(""));
    private static final String syncedKey = StringDecoder.decode(Strings2.get(""));

    /**
     * Created lazily by getInstance; getFullName reads countryCode through this reference rather
     * than through this.
     */
    private static UserProfile instance;

    private Callback2 callback;

    /**
     * Observers are held weakly, so registering does not keep them alive. Entries whose referent
     * has been collected stay in the list and are skipped when iterating.
     */
    private List<WeakReference<Observer2>> observers = new ArrayList<>();

    /**
     * Must stay above the fields that read from it, because Java runs field initializers in
     * textual order and store would still be null for any field declared earlier.
     */
    private MMKV store = MMKV.mmkvWithID(StringDecoder.decode(Strings2.get("")));

    /**
     * Each string field starts from its persisted value, or "" when the key is absent, so the
     * setters' equals checks compare against what was last saved.
     */
    private String cachedFirstName =
            store.decodeString(StringDecoder.decode(Strings2.get("")), "");
    private String firstName =
            store.decodeString(StringDecoder.decode(Strings2.get("")), "");
    private String countryCode =
            store.decodeString(StringDecoder.decode(Strings2.get("")), "");
    private String languageCode =
            store.decodeString(StringDecoder.decode(Strings2.get("")), "");
    private String lastName =
            store.decodeString(StringDecoder.decode(Strings2.get("")), "");
    private String phoneticLastName =
            store.decodeString(StringDecoder.decode(Strings2.get("")), "");
    private String phoneticFirstName =
            store.decodeString(StringDecoder.decode(Strings2.get("")), "");
    private String specialRegionFullName =
            store.decodeString(StringDecoder.decode(Strings2.get("")), "");
    private String timeZone =
            store.decodeString(StringDecoder.decode(Strings2.get("")), "");
    private boolean autoSync = store.decodeBool(StringDecoder.decode(Strings2.get("")), false);
    private boolean synced = store.decodeBool(StringDecoder.decode(Strings2.get("")), false);
    private boolean verified = store.decodeBool(StringDecoder.decode(Strings2.get("")), false);

    /**
     * Raised by the name, country, language and autoSync setters when a value actually changes. It
     * is cleared only after notifyObservers has delivered the change.
     */
    private boolean dirty = false;

    private UserProfile(){
    }

    public String getPhoneticFirstName() {
        return phoneticFirstName;
    }

    public String getPhoneticLastName() {
        return phoneticLastName;
    }

    /**
     * When both parts are empty this returns "". If only one part is set, the separator is still
     * included, so a phonetic last name of "B" with an empty first name gives "B" + separator.
     */
    public String getPhoneticFullName() {
        return TextUtils.isEmpty(phoneticLastName) && TextUtils.isEmpty(phoneticFirstName) ?
               "" :
               phoneticLastName + StringDecoder.decode(Strings2.get("")) + phoneticFirstName;
    }

    public String getCountryCode() {
        // A non-empty override value takes precedence over the stored one
        String inscribed = ObbFileHelper.getString(StringDecoder.decode(Strings2.get("")));
        return !TextUtils.isEmpty(inscribed) ? inscribed : countryCode;
    }

    public String getLanguageCode() {
        // A non-empty override value takes precedence over the stored one
        String inscribed = ObbFileHelper.getString(StringDecoder.decode(Strings2.get("")));
        return !TextUtils.isEmpty(inscribed) ? inscribed : languageCode;
    }

    public interface Observer2 {
        void onProfileChanged(UserProfile userProfile);
    }

    public interface Callback2 {
        void onTrigger();
    }

    /**
     * Duplicates are detected with equals against live entries only, so adding the same observer
     * twice is a no-op. When notify is true, the new observer gets the current state at once,
     * whether or not the profile is dirty.
     */
    public void addObserver(Observer2 observer, boolean notify) {
        if (observer == null) {
            return;
        }
        for (WeakReference<Observer2> obsRef : observers) {
            Observer2 obs = obsRef.get();
            if (obs != null && obs.equals(observer)) {
                return;
            }
        }
        observers.add(new WeakReference<>(observer));
        if (notify) {
            observer.onProfileChanged(this);
        }
    }

    /**
     * With no observers registered, this returns before clearing dirty, so a pending change is
     * still delivered once an observer has been added and this is called again. For example,
     * setFirstName("A") followed by two calls notifies each live observer once, and the second
     * call does nothing.
     */
    public void notifyObservers() {
        if(observers == null || observers.size() == 0){
            return;
        }
        if (!dirty) {
            return;
        }
        for (WeakReference<Observer2> obsRef : observers) {
            Observer2 obs = obsRef.get();
            if (obs != null) {
                obs.onProfileChanged(this);
            }
        }
        dirty = false;
    }

    /**
     * The private constructor means this is the only way to obtain the profile. The first call
     * builds it, which loads every field from the store.
     */
    public static UserProfile getInstance() {
        if(instance != null){
            return instance;
        }
        instance = new UserProfile();
        return instance;
    }

    public void setAutoSync(boolean enable) {
        if (autoSync == enable) {
            return;
        }
        autoSync = enable;
        store.encode(autoSyncKey, enable);
        dirty = true;
    }

    public boolean getAutoSync() {
        return autoSync;
    }

    public boolean getSynced() {
        return synced;
    }

    /**
     * This flag only moves from false to true; no method here resets it. Setting it does not raise
     * dirty, so observers are not told.
     */
    public void markSynced() {
        synced = true;
        store.encode(syncedKey, true);
    }

    public boolean getVerified() {
        return verified;
    }

    public void markVerified() {
        verified = true;
        store.encode(verifiedKey, true);
    }

    /**
     * Null and empty input are both normalized to "" before the comparison. Calling
     * setFirstName(null) when the value is already "" therefore writes nothing and leaves dirty
     * unchanged.
     */
    public void setFirstName(String firstName) {
        if (TextUtils.isEmpty(firstName)) {
            firstName = "";
        }
        if (this.firstName.equals(firstName)) {
            return;
        }
        this.firstName = firstName;
        store.encode(firstNameKey, firstName);
        dirty = true;
    }

    public void setLastName(String lastName) {
        if (TextUtils.isEmpty(lastName)) {
            lastName = "";
        }
        if (this.lastName.equals(lastName)) {
            return;
        }
        this.lastName = lastName;
        store.encode(lastNameKey, lastName);
        dirty = true;
    }

    public void setPhoneticLastName(String phoneticLastName) {
        if (TextUtils.isEmpty(phoneticLastName)) {
            phoneticLastName = "";
        }
        if (this.phoneticLastName.equals(phoneticLastName)) {
            return;
        }
        this.phoneticLastName = phoneticLastName;
        store.encode(phoneticLastNameKey, phoneticLastName);
        dirty = true;
    }

    public void setPhoneticFirstName(String phoneticFirstName) {
        if (TextUtils.isEmpty(phoneticFirstName)) {
            phoneticFirstName = "";
        }
        if (this.phoneticFirstName.equals(phoneticFirstName)) {
            return;
        }
        this.phoneticFirstName = phoneticFirstName;
        store.encode(phoneticFirstNameKey, phoneticFirstName);
        dirty = true;
    }

    public void setCountryCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "";
        }
        if (this.countryCode.equals(countryCode)) {
            return;
        }
        this.countryCode = countryCode;
        store.encode(countryCodeKey, countryCode);
        dirty = true;
    }

    /**
     * Unlike the name setters, this one persists the new value without raising dirty, so a later
     * notifyObservers ignores this change.
     */
    public void setSpecialRegionFullName(String specialRegionFullName) {
        if (TextUtils.isEmpty(specialRegionFullName)) {
            specialRegionFullName = "";
        }
        if (this.specialRegionFullName.equals(specialRegionFullName)) {
            return;
        }
        this.specialRegionFullName = specialRegionFullName;
        store.encode(specialRegionFullNameKey, specialRegionFullName);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSpecialRegionFullName() {
        return specialRegionFullName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * The special-region name wins only when the country code matches SPECIAL_REGION and that name
     * is non-empty. Otherwise the order is first then last, the reverse of getPhoneticFullName,
     * and one empty part still leaves the separator in place.
     */
    public String getFullName() {
        if(SPECIAL_REGION.equalsIgnoreCase(instance.countryCode) &&
                !TextUtils.isEmpty(specialRegionFullName)) {
            return specialRegionFullName;
        }
        return TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)?"":
               firstName + StringDecoder.decode(Strings2.get("")) + lastName;
    }

    /**
     * Persists the value without raising dirty, so observers are not notified of time-zone
     * changes.
     */
    public void setTimeZone(String timeZone) {
        if (TextUtils.isEmpty(timeZone)) {
            timeZone = "";
        }
        if (this.timeZone.equals(timeZone)) {
            return;
        }
        this.timeZone = timeZone;
        store.encode(timeZoneKey, timeZone);
    }

    public void setLanguageCode(String languageCode) {
        if (TextUtils.isEmpty(languageCode)) {
            languageCode = "";
        }
        if (this.languageCode.equals(languageCode)) {
            return;
        }
        this.languageCode = languageCode;
        store.encode(languageCodeKey, languageCode);
        dirty = true;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void triggerCallback() {
        if (callback != null) {
            callback.onTrigger();
        }
    }

    /**
     * There is one slot, so each call replaces the previous callback. Passing null turns
     * triggerCallback into a no-op.
     */
    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }
}
