/*
 * Keeps a per-device identifier in shared preferences and produces an encrypted, hex-encoded form
 * of it, using a key delivered by Firebase Remote Config. getUuidSimple creates and stores a
 * random UUID once. getUuid extends that UUID to "uuid:md5" and caches the result. getEncryptUuid
 * runs the extended value through a cipher with the stored key and caches the hex output.
 * initRemoteConfig drives the flow, and it must store the key through setUniqueKey before
 * getEncryptUuid can return anything but null.
 */
package letest.ncertbooks.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import letest.ncertbooks.result.utils.SharedPrefUtil;

/**
 * Encrypts the device UUID with a key taken from remote config.
 */

public class CryptoUtil {

    /**
     * Preference key for the cached "uuid:md5" string built by getUuid.
     */
    public static final String UNIQUE_UUID_MD5 = "unique_uuid_md5";
    /**
     * Preference key for the hex ciphertext written by getEncryptUuid.
     */
    public static final String UNIQUE_UUID_ENCRYPT = "unique_uuid_encrypt";
    public static final String UNIQUE_UUID = "unique_uuid";
    public static final String UNIQUE_KEY = "unique_key";

    /**
     * Returns the last stored ciphertext, or null until getEncryptUuid has succeeded at least
     * once.
     */
    public static String getUuidEncrypt(Context context) {
        return SharedPrefUtil.getSharedPreference(context).getString(UNIQUE_UUID_ENCRYPT, null);
    }

    public static void setUuidEncrypt(Context context, String uuid) {
        SharedPrefUtil.getSharedPreference(context).edit().putString(UNIQUE_UUID_ENCRYPT, uuid).commit();
    }

    /**
     * Returns the cached value when present. Otherwise it builds the value from the simple UUID
     * plus a colon and its 32-character uppercase MD5 hex, so a 36-character UUID becomes a
     * 69-character string. If the hash comes back empty, the bare UUID is returned and nothing is
     * cached, so the next call tries again.
     */
    public static String getUuid(Context context) {
        String uuid = SharedPrefUtil.getSharedPreference(context).getString(UNIQUE_UUID_MD5, null);
        if (TextUtils.isEmpty(uuid) && context != null) {
            uuid = getUuidSimple(context);
            String md5 = md5(uuid);
            if (!TextUtils.isEmpty(md5)) {
                uuid = uuid + ":" + md5;
                SharedPrefUtil.getSharedPreference(context).edit().putString(UNIQUE_UUID_MD5, uuid).commit();
            }
        }
        return uuid;
    }

    /**
     * Generates a random UUID only when none is stored and persists it, so later calls return the
     * same value; with a null context generation is skipped and the lookup result is returned as
     * is.
     */
    public static String getUuidSimple(Context context) {
        String uuid = SharedPrefUtil.getSharedPreference(context).getString(UNIQUE_UUID, null);
        if (TextUtils.isEmpty(uuid) && context != null) {
            uuid = UUID.randomUUID().toString();
            SharedPrefUtil.getSharedPreference(context).edit().putString(UNIQUE_UUID, uuid).commit();

        }
        return uuid;
    }

    public static String getUniqueKey(Context context) {
        return SharedPrefUtil.getSharedPreference(context).getString(UNIQUE_KEY, null);
    }

    /**
     * Empty keys and null contexts are ignored, so a blank remote value never overwrites a key
     * stored earlier.
     */
    public static void setUniqueKey(Context context, String key) {
        if (!TextUtils.isEmpty(key) && context != null) {
            SharedPrefUtil.getSharedPreference(context).edit().putString(UNIQUE_KEY, key).commit();
        }
    }

    /**
     * Fetches remote config, stores its "auth_key" value, encrypts the UUID and then notifies the
     * listener; all of this runs in the task's completion callback, after this method has already
     * returned.
     */
    public static void initRemoteConfig(final Context context, final onRemoteConfigLoad listener) {

        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetches made within an hour of the last one reuse the cached values instead of
        // contacting the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful() && context != null && mFirebaseRemoteConfig != null) {

                            String auhKey = mFirebaseRemoteConfig.getString("auth_key");
                            // The listener fires only when a non-empty key arrived; a failed fetch
                            // or a blank "auth_key" leaves it uncalled.
                            if (!TextUtils.isEmpty(auhKey)) {
                                setUniqueKey(context, auhKey);
                                // The key must be saved first because getEncryptUuid reads it back
                                // from preferences.
                                getEncryptUuid(context);
                                if (listener != null)
                                    listener.onRemoteConfigLoad();
                            }
                        }
                    }
                });
    }

    /**
     * Returns the hex ciphertext of getUuid under the stored key and caches it via setUuidEncrypt.
     * It returns null when the context is null, no key is stored, or any cipher step throws; in
     * that case the cached value is left unchanged. Calling getUuid in the guard may create and
     * persist the identifier as a side effect.
     */
    public static String getEncryptUuid(Context context) {
        String eUuid = null;

        if (context != null && !TextUtils.isEmpty(getUniqueKey(context)) && !TextUtils.isEmpty(getUuid(context))) {
            try {
                Cipher cipher = Cipher.getInstance("ARC4/ECB/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(getUniqueKey(context).getBytes(), "AES"));
                byte[] data = cipher.doFinal(getUuid(context).getBytes("UTF-8"));
                // Hex doubles the length, because each ciphertext byte becomes two characters.
                eUuid = toHexString(data);
                setUuidEncrypt(context, eUuid);
            } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return eUuid;
    }

    public static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() here uses the platform default charset, while encryption uses UTF-8.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            return toHexString(messageDigest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; getUuid then skips caching.
        return "";
    }

    public static String toHexString(byte[] raw) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[raw.length * 2];
        for (int j = 0; j < raw.length; j++) {
            // Masking turns the signed byte into 0..255. For example, byte -1 gives 255, and
            // 255/16 = 15 and 255%16 = 15 are written as "FF"; 0x1A gives 1 and 10, written as
            // "1A".
            int v = raw[j] & 0xFF;
            hexChars[j * 2] = hexArray[v / 16];
            hexChars[j * 2 + 1] = hexArray[v % 16];
        }
        return new String(hexChars);
    }

    /**
     * Callback trigger when remote config load.
     */
    public interface onRemoteConfigLoad {
        /**
         * Called after each successful load that delivered a key, once the encrypted UUID has been
         * refreshed.
         */
        void onRemoteConfigLoad();
    }
}
