package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an instance ID from shared preferences, either stored directly or derived from a stored
 * public key.
 */
public class InstanceIdStore {
    private static final String legacyKeyName =
            StringDecoder2.decode("");
    /** Preference key of the Base64-encoded public key. */
    private static final String publicKeyPref =
            StringDecoder2.decode("");
    /** Preference key of a directly stored ID. */
    private static final String cachedIdPref =
            StringDecoder2.decode("");
    /** Prefix of per-scope preference keys. */
    private static final String keyPrefix =
            StringDecoder2.decode("");
    /** Separator between the scope and the suffix in a per-scope key. */
    private static final String keySeparator =
            StringDecoder2.decode("");
    /** JSON field holding the value in JSON-wrapped entries. */
    private static final String jsonValueField =
            StringDecoder2.decode("");
    /** Prefix marking JSON-wrapped stored values. */
    private static final String jsonValuePrefix =
            StringDecoder2.decode("");
    /** Key suffixes tried in order. */
    private static final String[] fallbackSuffixes = {
            StringDecoder2.decode(""),
            StringDecoder2.decode(""),
            StringDecoder2.decode(""),
            "",
    };

    @GuardedBy("iidPrefs")
    private final SharedPreferences prefs;
    private final String partitionId;

    public InstanceIdStore(@NonNull ComponentApp app) {
        prefs = app.getApplicationContext()
                .getSharedPreferences(
                        StringDecoder2.decode(""),
                        Context.MODE_PRIVATE);
        partitionId = resolveScope(app);
    }

    @Nullable
    private String readCachedId() {
        synchronized (prefs) {
            return prefs.getString(cachedIdPref, null);
        }
    }

    private String parseJsonValue(String json) {
        try {
            return new JSONObject(json).getString(jsonValueField);
        } catch (JSONException e) {
            return null;
        }
    }

    @Nullable
    private String deriveIdFromStoredKey() {
        synchronized (prefs) {
            String encoded = prefs.getString(publicKeyPref, null);
            if (encoded == null) {
                return null;
            }
            PublicKey publicKey = decodePublicKey(encoded);
            if (publicKey == null) {
                return null;
            }
            // Derive the ID from a digest of the key.
            return hashPublicKey(publicKey);
        }
    }

    /** Decodes a URL-safe Base64-encoded X509 public key stored under publicKeyPref. */
    @Nullable
    private PublicKey decodePublicKey(String base64Key) {
        try {
            byte[] keyBytes = Base64.decode(base64Key, Base64.URL_SAFE);
            KeyFactory keyFactory = KeyFactory.getInstance(
                    StringDecoder2.decode(""));
            return keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException e) {
            Log.w(StringDecoder2.decode(""),
                    StringDecoder2.decode("") + e);
            return null;
        }
    }

    /**
     * Hashes a public key and returns the first 8 digest bytes as URL-safe Base64. Returns null if
     * the digest algorithm is unavailable.
     */
    @Nullable
    private static String hashPublicKey(@NonNull PublicKey publicKey) {
        byte[] encoded = publicKey.getEncoded();
        try {
            MessageDigest digest =
                    MessageDigest.getInstance(StringDecoder2.decode(""));
            byte[] digestBytes = digest.digest(encoded);
            // Keep the low four bits of the first byte and set its high bits to 0111.
            digestBytes[0] = (byte) (((digestBytes[0] & 0xF) + 0x70) & 0xFF);
            return Base64.encodeToString(
                    digestBytes, 0, 8, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (NoSuchAlgorithmException e) {
            Log.w(StringDecoder2.decode(""),
                    StringDecoder2.decode(""));
            return null;
        }
    }

    /**
     * Resolves the scope: the app ID if set, else the project ID or, for prefixed project IDs, its
     * second segment.
     */
    private static String resolveScope(ComponentApp app) {
        String appId = app.getOptions().getApplicationId();
        if (appId != null) {
            return appId;
        }
        String projectId = app.getOptions().getProjectId();
        if (projectId.startsWith(StringDecoder2.decode(""))
                || projectId.startsWith(StringDecoder2.decode(""))) {
            String[] parts = projectId.split(StringDecoder2.decode(""));
            if (parts.length != 4) {
                return null;
            }
            String scope = parts[1];
            return scope.isEmpty() ? null : scope;
        }
        return projectId;
    }

    private String buildKey(@NonNull String scope, @NonNull String version) {
        return keyPrefix + scope + keySeparator + version;
    }

    /**
     * Reads the value stored for the scope, trying each key suffix in turn. Returns the first
     * non-empty value with any JSON wrapping unwrapped, or null when nothing is stored.
     */
    @Nullable
    public String getStoredValue() {
        synchronized (prefs) {
            for (String version : fallbackSuffixes) {
                String fullKey = buildKey(partitionId, version);
                String value = prefs.getString(fullKey, null);
                if (value != null && !value.isEmpty()) {
                    if (value.startsWith(jsonValuePrefix)) {
                        value = parseJsonValue(value);
                    }
                    return value;
                }
            }
            return null;
        }
    }

    /** Returns the directly stored ID, or one derived from the stored public key otherwise. */
    @Nullable
    public String getInstanceId() {
        synchronized (prefs) {
            String cached = readCachedId();
            if (cached != null) {
                return cached;
            }
            return deriveIdFromStoredKey();
        }
    }
}
